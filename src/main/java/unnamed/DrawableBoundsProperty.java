/*
 * Exposes a drawable's top-left corner as a PointF property. get reads the corner, and set moves
 * the bounds there while keeping width and height. Both calls share one scratch Rect.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableBoundsProperty extends Property {
    public Rect tempBounds;
    public DrawableBoundsProperty(Class type, String name) {
        super(type, name);
        this.tempBounds = new Rect();
    }
    @Override
    public Object get(Object obj) {
        ((Drawable) obj).copyBounds(this.tempBounds);
        return new PointF(this.tempBounds.left, this.tempBounds.top);
    }
    @Override
    public void set(Object obj, Object value) {
        Drawable drawable = (Drawable) obj;
        PointF pointF = (PointF) value;
        drawable.copyBounds(this.tempBounds);
        // Coordinates are rounded; for example, (10.6, 3.2) moves the corner to (11, 3).
        this.tempBounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(this.tempBounds);
    }
}

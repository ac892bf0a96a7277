package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A Property to animate along a curved Path. The x and y values are set based on a Path
 * and values between 0 and 1.
 */
public class PathPointProperty<T> extends Property<T, Float> {

    public final Property<T, PointF> pointProperty;

    public float fraction;
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final PointF currentPoint = new PointF();

    public PathPointProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        pointProperty = property;

        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return fraction;
    }

    @Override
    public void set(T object, Float value) {
        fraction = value;
        pathMeasure.getPosTan(pathLength * value, position, null);
        currentPoint.x = position[0];
        currentPoint.y = position[1];
        pointProperty.set(object, currentPoint);
    }
}

package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds the Toast that RingtoneActivity shows on its own on API 25.
 */
public class CustomToast {
    /**
     * The wrapped Toast; callers show or cancel it through this field.
     */
    public final Toast toast;

    public CustomToast(Toast toast) {
        this.toast = toast;
    }

    /**
     * Builds the Toast with the platform's makeText and wraps it, so call sites keep the usual
     * makeText shape.
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        return new CustomToast(Toast.makeText(context, text, duration));
    }
}

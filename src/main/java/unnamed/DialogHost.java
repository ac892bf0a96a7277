package unnamed;

/**
 * Base of the app's own dialogs; owners hear through DismissListener when one goes away.
 */
public class DialogHost {

    /**
     * Gets the dialog that went away, so one listener can serve several dialogs.
     */
    public interface DismissListener {
        void onDismiss(DialogHost dialog);
    }
}

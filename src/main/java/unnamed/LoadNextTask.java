package unnamed;

/**
 * After a network failed: tries the next one of the priority list.
 */
public class LoadNextTask implements Runnable {
    public final AdSwitcher.BaseListener listener;

    public LoadNextTask(AdSwitcher.BaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The switcher may be gone by the time this runs, and then nothing happens.
        if (listener.switcher != null) {
            listener.switcher.manager.loadNextNetwork();
        }
    }
}

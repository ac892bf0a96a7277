package unnamed;

/**
 * After a show found no ad: loads again from the first network of the priority list.
 */
public class ShowRetryTask implements Runnable {
    public final InterstitialManager manager;

    public ShowRetryTask(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Resetting the index first makes the load start at the top of the list.
        manager.retryIndex = 0;
        manager.loadNextNetwork();
    }
}

package unnamed;

/**
 * Listener handed to a controller's interstitial switcher with setAdState.
 */
public interface AdLoadListener {
}

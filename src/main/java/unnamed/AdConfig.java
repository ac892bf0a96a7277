package unnamed;

/**
 * One inline ad request: its style container and the callback told of the result.
 */
public class AdConfig {
    /** Delay, in ms, that the back paths pass (halved and negated) to the interstitial. */
    public static int adDelay = 1000;

    /**
     * Copied from the builder at build(); changing the builder afterwards does not change these
     * two fields.
     */
    public final AdContainer container;
    public final InlineAdCallback listener;
    /** The builder this request was made with. */
    public final AdConfigItem builder;
    /** Networks this request leaves out. */
    public Exclusions exclusions;

    public AdConfig(AdConfigItem b) {
        this.builder = b;
        this.container = b.container;
        this.listener = b.listener;
    }

    public AdContainer getContainer() {
        return container;
    }

    public InlineAdCallback getCallback() {
        return listener;
    }

    /**
     * Always DEFAULT, whatever the builder held.
     */
    public AdNetwork getAdNetwork() {
        return AdNetwork.DEFAULT;
    }

    public static class AdConfigItem {
        public AdContainer container;
        public InlineAdCallback listener;

        public AdConfigItem setDefaultListener(InlineAdCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same as setDefaultListener; a second call replaces the first listener.
         */
        public AdConfigItem setCallback(InlineAdCallback listener) {
            return setDefaultListener(listener);
        }

        public AdConfigItem setContainer(AdContainer container) {
            this.container = container;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }

    public static class Exclusions {
        public final java.util.List<AdNetwork> networks = new java.util.ArrayList<>();
    }
}

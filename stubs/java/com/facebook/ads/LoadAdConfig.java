// Stand-in for Facebook Audience Network's load configuration (ad listener carried into loadAd).
package com.facebook.ads;

public final class LoadAdConfig {
    public final AdListener adListener;

    public LoadAdConfig(AdListener adListener) {
        this.adListener = adListener;
    }

    public static final class Builder {
        public AdListener adListener;

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(adListener);
        }
    }
}

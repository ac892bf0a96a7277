// Stand-in for the AdMob mediation adapter (only its class is named, as the extras' key).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

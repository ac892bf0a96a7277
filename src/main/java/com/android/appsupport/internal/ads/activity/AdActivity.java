/*
 * Routes ad load, show and lifecycle events from an activity to an ad controller. onCreate builds
 * the controller through createAdController, which subclasses override to pick a different one,
 * and every other method checks for a null controller first. Views that receive ads are registered
 * in adViews, and that map goes to the controller on resume, pause and destroy. Full-screen
 * requests either go straight to the controller or, when an ad type is set and the ad can show,
 * first through an AdDialogFragment whose task finishes the request.
 */
package com.android.appsupport.internal.ads.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdCallback;
import unnamed.InlineAdCallback;
import unnamed.AdConfig;
import unnamed.AdConstants;
import unnamed.AdContainer;
import unnamed.AdControllerImpl;
import unnamed.AdDialogFragment;
import unnamed.AdDisplayListener;
import unnamed.AdInstance;
import unnamed.AdLoadListener;
import unnamed.AdNetwork;
import unnamed.AdRenderer;
import unnamed.AdSwitcher;
import unnamed.DefaultAdController;
import unnamed.FinishAdCallback;
import unnamed.Preconditions;
import unnamed.PromoActivity;
import unnamed.ShowAdForNetworksTask;
import unnamed.ShowAdTask;
import unnamed.ShowAdWithFlagTask;

public class AdActivity extends PromoActivity {

    /**
     * Being static, it is shared by all instances and bound to the looper of the thread that first
     * initializes this class.
     */
    public static final Handler handler = new Handler();

    /**
     * Null until onCreate calls createAdController. Several methods cast it to AdControllerImpl,
     * so a controller of another type makes them throw ClassCastException.
     */
    public AdDisplayListener adController;

    /**
     * Keyed by String.valueOf(hashCode()), so registering the same view again replaces its entry
     * instead of adding a second one.
     */
    public final Map<String, ViewGroup> adViews = new ConcurrentHashMap<>();

    /**
     * Loads a small inline ad into the view with neither a container nor a callback.
     */
    public void setMonetizeView(ViewGroup adContainer) {
        loadAd(adContainer, (AdContainer) null);
    }

    public void showMonetizeAd(ViewGroup adContainer) {
        showAd(adContainer, (AdContainer) null);
    }

    public void loadAd(ViewGroup adContainer, AdContainer container) {
        loadAdWithExtras(adContainer, container, null);
    }

    public void showAd(ViewGroup adContainer, AdContainer container) {
        showAdWithExtras(adContainer, container, null);
    }

    /**
     * Both container and callback may be null, as the overloads above pass; the builder carries
     * whatever is set into the request.
     */
    public void loadAdWithExtras(ViewGroup adContainer, AdContainer container,
                                 InlineAdCallback adCallback) {
        final AdConfig adRequest = new AdConfig.AdConfigItem()
                .setContainer(container)
                .setCallback(adCallback)
                .build();
        loadAdRequest(adContainer, adRequest);
    }

    public void showAdWithExtras(ViewGroup adContainer, AdContainer container,
                                 InlineAdCallback adCallback) {
        final AdConfig adRequest = new AdConfig.AdConfigItem()
                .setContainer(container)
                .setCallback(adCallback)
                .build();
        showAdRequest(adContainer, adRequest);
    }

    /**
     * A null view is skipped, yet the caller still goes on to the controller. Failures from key
     * lookup, tagging or map insertion are swallowed, and the view is still registered when the
     * key is null.
     */
    public final void registerAdView(ViewGroup adView, AdConfig adRequest) {
        if (adView != null) {
            try {
                final String adKey = AdRenderer.getAdKey(adRequest);
                if (adKey != null) {
                    try {
                        // Tags the container with the request's ad key.
                        adView.setTag(268435457, adKey);
                    } catch (Throwable ignored) {
                    }
                }
                adViews.put(String.valueOf(adView.hashCode()), adView);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The display check runs before registration, so an activity without a display never adds the
     * view to adViews. A null request throws through Preconditions before anything else.
     */
    public void loadAdRequest(ViewGroup adView, AdConfig adRequest) {
        Preconditions.checkNotNull(adRequest, "adRequest must not be null");
        if (AdRenderer.isDisplayMissing(this)) {
            AdRenderer.logAdError(adView, adRequest.getAdNetwork(),
                    "AdActivity => adDisplay must not be null. The Ad will be display if you set it");
            return;
        }
        registerAdView(adView, adRequest);
        if (adController != null) {
            adController.showSmallAd(adView, adRequest);
        } else {
            AdRenderer.logAdError(adView, adRequest.getAdNetwork(), "AdActivity => invalid ad request.");
        }
    }

    /**
     * Same steps as loadAdRequest, but the controller is asked for a large ad.
     */
    public void showAdRequest(ViewGroup adView, AdConfig adRequest) {
        Preconditions.checkNotNull(adRequest, "adRequest must not be null");
        if (AdRenderer.isDisplayMissing(this)) {
            AdRenderer.logAdError(adView, adRequest.getAdNetwork(),
                    "AdActivity => adDisplay must not be null. The Ad will be display if you set it");
            return;
        }
        registerAdView(adView, adRequest);
        if (adController != null) {
            adController.showLargeAd(adView, adRequest);
        } else {
            AdRenderer.logAdError(adView, adRequest.getAdNetwork(), "AdActivity => invalid ad request.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createAdController();
    }

    @Override
    public void onResume() {
        // In each lifecycle hook here the controller acts before the superclass call.
        if (adController != null) {
            adController.resumeAds(false, adViews);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (adController != null) {
            adController.destroyAds(false, adViews);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.pauseAds(false, adViews);
        }
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adController != null) {
            adController.saveAdState(false, outState);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (adController != null) {
            adController.restoreAdState(false, savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * onCreate calls this after super.onCreate, so the base activity setup has already run; every
     * controller in these activities gets the same true flag and null listener.
     */
    public void createAdController() {
        adController = new DefaultAdController(this);
        adController.setAdState(true, (AdLoadListener) null);
    }

    public boolean isTransparent() {
        return false;
    }

    public boolean allowsRetry() {
        return true;
    }

    /**
     * The dialog is skipped, and the controller shows the ad directly, when the ad for this
     * priority isn't ready, the ad type is 0 or below, or the instance can't show. Only when all
     * three pass does ShowAdWithFlagTask receive the dialog's result. With no controller the
     * callback fails at once.
     */
    public void showAdWithCallback(final AdCallback adCallback, final int priority) {
        if (adController == null) {
            if (adCallback != null) {
                adCallback.onFailed();
            }
            return;
        }
        if (!isAdReady(priority) || getAdType() <= 0 || !canShowAd()) {
            ((AdControllerImpl) adController).showAd(adCallback, priority);
            return;
        }
        showAdDialog(new ShowAdWithFlagTask(this, adCallback, priority));
    }

    /**
     * Same as showAdWithCallback but without the readiness check; the network list goes to the
     * controller or to the dialog task.
     */
    public void showSplashAd(final AdCallback adCallback, final List<AdNetwork> networks) {
        if (adController == null) {
            if (adCallback != null) {
                adCallback.onFailed();
            }
            return;
        }
        if (getAdType() <= 0 || !canShowAd()) {
            ((AdControllerImpl) adController).showAdForNetworks(adCallback, networks);
            return;
        }
        showAdDialog(new ShowAdForNetworksTask(this, adCallback, networks));
    }

    /**
     * Wraps this activity in a FinishAdCallback and runs the priority flow of showAdWithCallback.
     */
    public void performBack(final int priority) {
        showAdWithCallback(new FinishAdCallback(this), priority);
    }

    public void showInterstitial(final AdCallback adCallback) {
        // Passing true keeps the dialog path open.
        runAction(adCallback, true);
    }

    /**
     * With fromCallback false the dialog is always skipped and the ad instance, cast to
     * AdSwitcher, shows the ad directly. A missing instance fails the callback, just as a missing
     * controller does.
     */
    public void runAction(final AdCallback adCallback, final boolean fromCallback) {
        if (adController == null) {
            if (adCallback != null) {
                adCallback.onFailed();
            }
            return;
        }
        if (!fromCallback || getAdType() <= 0 || !canShowAd()) {
            final AdInstance adInstance = ((AdControllerImpl) adController).adInstance;
            if (adInstance != null) {
                ((AdSwitcher) adInstance).showAd(adCallback, fromCallback);
            } else {
                if (adCallback != null) {
                    adCallback.onFailed();
                }
            }
            return;
        }
        showAdDialog(new ShowAdTask(this, adCallback));
    }

    public void showAdDialog(final AdDialogFragment.AdDialogListener dialogListener) {
        showAdDialogAt(dialogListener, getAdType());
    }

    /**
     * When the activity is invalid, or showing the dialog throws (for instance after the state is
     * saved), the listener gets null at once, so the waiting task always receives a result.
     */
    public void showAdDialogAt(final AdDialogFragment.AdDialogListener dialogListener, final int style) {
        if (AdRenderer.isInvalidActivity(this)) {
            dialogListener.onResult(null);
        } else {
            try {
                final AdDialogFragment dialog = new AdDialogFragment();
                dialog.listener = dialogListener;
                dialog.loadAdStyle = style;
                dialog.show(getSupportFragmentManager(),
                        AdDialogFragment.class.getSimpleName());
            } catch (Throwable t) {
                dialogListener.onResult(null);
            }
        }
    }

    /**
     * Subclasses may override this; a value of 0 or below makes the show methods above skip the
     * dialog.
     */
    public int getAdType() {
        return AdConstants.DEFAULT_AD_TYPE;
    }

    public boolean isAdLoaded() {
        if (adController != null) {
            final AdInstance adInstance = ((AdControllerImpl) adController).adInstance;
            return adInstance != null && adInstance.isAdLoaded();
        }
        return false;
    }

    /**
     * False when there is no controller or no ad instance; otherwise the instance, cast to
     * AdSwitcher, decides for the given priority.
     */
    public boolean isAdReady(int priority) {
        if (adController != null) {
            final AdInstance adInstance = ((AdControllerImpl) adController).adInstance;
            return adInstance != null && ((AdSwitcher) adInstance).isAdReady(priority);
        }
        return false;
    }

    /**
     * Unlike canShowAd(), this asks the controller about a given type and priority rather than the
     * current instance.
     */
    public boolean canShowAd(int adType, int priority) {
        return adController != null && ((AdControllerImpl) adController).isAvailable(adType, priority);
    }

    public boolean canShowAd() {
        if (adController != null) {
            final AdInstance adInstance = ((AdControllerImpl) adController).adInstance;
            return adInstance != null && adInstance.canShow();
        }
        return false;
    }
}

/*
 * Holds static helpers for three jobs: starting ad loads for several ad networks, binding loaded
 * native ads into inflated layouts, and adapting widget, text and focus-geometry behaviour across
 * API levels. Each load method checks the context, the target and the unit id, and then wires a
 * network-specific listener onto a loader before starting the request. Failures go to
 * AdRenderer.notifyAdFailed, or through AdErrorLogger.showErrorMessage when something throws.
 * AdMob and DFP requests are built by buildAdRequest or buildPublisherAdRequest, which ask
 * isAdPersonalizationAllowed whether to add a non-personalized flag. The bind methods do the
 * rendering: they look up views by id, fill or hide them, apply the container's styling and
 * register the views with the ad object. Reflective handles used by the compatibility helpers are
 * kept in static fields with companion fetched flags and are reused after the first lookup
 * attempt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormatSymbols;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.support.v4.text.PrecomputedTextCompat;
import android.support.v4.widget.TintableImageSourceView;

import com.android.appsupport.internal.ads.widget.ApIconView;
import com.android.internal.madsupport.model.NativeMAdDetails;
import com.android.internal.madsupport.widget.NativeAdView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AdUtils {
	/**
	 * Reflective handle to LayoutInflater's mFactory2 field, set by forceSetFactory2. It stays
	 * null if the field could not be found.
	 */
	public static Field layoutInflaterFactory2Field;

	/**
	 * Becomes true after the first lookup attempt, whether or not it succeeded, so a missing field
	 * is not searched for again on later calls.
	 */
	public static boolean layoutInflaterFactory2FieldFetched;

	/**
	 * Reflective handle to CompoundButton's mButtonDrawable field, used by getButtonDrawable below
	 * API 23. It is reset to null after an access failure.
	 */
	public static Field buttonDrawableField;

	/**
	 * Becomes true once getButtonDrawable has tried the field lookup, so the lookup is not
	 * repeated.
	 */
	public static boolean buttonDrawableFieldFetched;

	/**
	 * Reflective handle to PopupWindow.setWindowLayoutType(int), used by setWindowLayoutType below
	 * API 23.
	 */
	public static Method setWindowLayoutTypeMethod0;

	/**
	 * Becomes true after the first attempt to find setWindowLayoutType. A failed lookup leaves the
	 * method null for good.
	 */
	public static boolean setWindowLayoutTypeMethod0Fetched;

	/**
	 * Reflective handle to PopupWindow's mOverlapAnchor field, used only on API 21 and 22 by
	 * setOverlapAnchor.
	 */
	public static Field popupOverlapAnchorField;

	/**
	 * Becomes true after setOverlapAnchor's first lookup attempt, successful or not.
	 */
	public static boolean popupOverlapFetched;

	/**
	 * Ids that newAdRequestBuilder registers as test devices on each AdRequest it creates. A null
	 * or empty list adds none, and null entries are skipped.
	 */
	public static List<String> testDeviceIds;

	/**
	 * Turns an ad error code into a readable message with the code appended. Codes 0 to 3 are the
	 * standard AdMob failures, while 9001 and 9002 are custom codes raised in this program
	 * (loadAdmBanner passes 9002 for an empty unit id). For example, 3 gives "No fill, errorCode=
	 * 3".
	 */
	public static java.lang.String errorCodeMessage(int errorCode) {
		switch (errorCode) {
			case 0:
				return AdErrorLogger.concatStringInt("Internal error, errorCode= ", errorCode);
			case 1:
				return AdErrorLogger.concatStringInt(" Invalid ad request, errorCode= ", errorCode);
			case 2:
				return AdErrorLogger.concatStringInt("Network error, errorCode= ", errorCode);
			case 3:
				return AdErrorLogger.concatStringInt("No fill, errorCode= ", errorCode);
			case 9001:
				return AdErrorLogger.concatStringInt("Ad Timed out, customErrorCode= ", errorCode);
			case 9002:
				return AdErrorLogger.concatStringInt("Ad unit Id is empty or null, customErrorCode= ", errorCode);
		}

		// Any code not matched above, such as 4 or -1, falls through to the generic message with
		// the raw code attached.
		return AdErrorLogger.concatStringInt("Unknown error, errorCode= ", errorCode);
	}

	/**
	 * Starts from newAdRequestBuilder, so any configured test devices are already added before the
	 * consent check runs.
	 */
	public static com.google.android.gms.ads.AdRequest buildAdRequest(Context context) {
		AdRequest.Builder adRequestBuilder = newAdRequestBuilder();

		// A null context skips the consent check entirely, so the request is built as personalized
		// by default.
		if (context != null) {
			boolean isAdPersonalizationAllowed = isAdPersonalizationAllowed(context);

			if (!isAdPersonalizationAllowed) {
				Bundle extras = new Bundle();
				// The "npa" = "1" extra, attached to the AdMob adapter, asks AdMob to serve only
				// non-personalized ads for this request.
				extras.putString("npa", "1");

				adRequestBuilder.addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras);
			}
		}

		return adRequestBuilder.build();
	}

	/**
	 * Builds the DFP counterpart of buildAdRequest with the same consent rule. Test device ids are
	 * not added here, because the builder comes from AdRenderer rather than newAdRequestBuilder.
	 */
	public static com.google.android.gms.ads.doubleclick.PublisherAdRequest buildPublisherAdRequest(Context context) {
		PublisherAdRequest.Builder publisherRequestBuilder = AdRenderer.createPublisherRequestBuilder();

		if (context != null) {
			boolean isAdPersonalizationAllowed = isAdPersonalizationAllowed(context);

			// Same rule as for AdRequest: the non-personalized extra is added only when
			// isAdPersonalizationAllowed returns false.
			if (!isAdPersonalizationAllowed) {
				Bundle extras = new Bundle();
				extras.putString("npa", "1");

				publisherRequestBuilder.addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras);
			}
		}

		return publisherRequestBuilder.build();
	}

	/**
	 * Creates a fresh AdRequest builder on each call, with the test device ids from testDeviceIds
	 * already registered.
	 */
	public static AdRequest.Builder newAdRequestBuilder() {
		AdRequest.Builder builder = new AdRequest.Builder();
		List<String> testDevices = AdUtils.testDeviceIds;

		// The list is read once into a local for the guard, but the loop iterates the static field
		// itself. Replacing the list between the two reads would therefore be seen by the loop.
		if (testDevices != null && testDevices.size() > 0) {
			for (String deviceId : AdUtils.testDeviceIds) {
				if (deviceId == null) {
					continue;
				}
				builder.addTestDevice(deviceId);
			}
		}

		return builder;
	}

	/**
	 * Returns false only when the user is in the EEA and the stored consent is not personalized.
	 */
	public static boolean isAdPersonalizationAllowed(Context context) {
		// Starts as true, so any early exit, swallowed exception or missing preference leaves ads
		// personalized.
		boolean allowed = true;

		if (context != null) {
			// any unexpected failure keeps the current result
			try {
				// The EEA flag and the consent index are each read from a separate getPreferences
				// call, and each read has its own fallback on failure.
				boolean inEea;

				try {
					SharedPreferences prefs = ListUtils.getPreferences(context);

					// A missing preferences object or a missing key counts as outside the EEA,
					// which keeps personalization allowed.
					inEea = prefs != null && prefs.getBoolean("consent_location_in_eea", false);
				} catch (Throwable e) {
					e.printStackTrace();
					inEea = false;
				}

				if (inEea) {
					// The stored int is treated as an ordinal into ConsentStatus.values(), so
					// reordering that enum would change how saved values are read.
					ConsentStatus[] statuses = ConsentStatus.values();
					int statusIndex;

					try {
						SharedPreferences prefs = ListUtils.getPreferences(context);

						if (prefs != null) {
							// -1 is the marker for no stored consent. A missing key, null
							// preferences or a failed read all produce -1.
							statusIndex = prefs.getInt("consent_personalized_eea", -1);
						} else {
							statusIndex = -1;
						}
					} catch (Throwable e) {
						e.printStackTrace();
						statusIndex = -1;
					}

					// Only an in-range index that maps to something other than PERSONALIZED turns
					// personalization off. For example, -1 or an index equal to statuses.length
					// keeps allowed true.
					if (statusIndex > -1 && statusIndex < statuses.length && statuses[statusIndex] != ConsentStatus.PERSONALIZED) {
						allowed = false;
					}
				}
			} catch (Throwable ignored) {
			}
		}

		return allowed;
	}

	/**
	 * Requests a DFP native ad that can arrive as either a content ad or an app-install ad, using
	 * the shared dfpNativeUnitId. The result is bound into target by whichever listener fires.
	 */
	public static void loadDfpNativeAdvance(Context context, ViewGroup target, NativeAdSize nativeSize, AdContainer container, InlineAdCallback adCallback) {
		String unitId = AdConstants.dfpNativeUnitId;

		try {
			if (context != null && target != null && !TextUtils.isEmpty(unitId)) {
				// hasValidId is a second gate after the emptiness test. A non-empty id that fails
				// it is reported as unused, and no request is made.
				boolean validUnitId = AdsInitializer.hasValidId(AdConstants.dfpNativeUnitId);

				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "DFP (NativeAdvance): UnitId is not used");
					return;
				}

				AdLoadRequester.AdLoaderBuilder builder = new AdLoadRequester.AdLoaderBuilder(context, unitId);

				// Both listeners receive the same container, target, callback and size, so either
				// ad format renders into the same target.
				builder.setContentAdLoadedListener(new NativeContentAdListener(container, target, adCallback, context, nativeSize));
				builder.setAppInstallAdLoadedListener(new NativeAppInstallBinder(container,
						target, adCallback, context, nativeSize));
				builder.setRequestOptions(AdConstants.requestOptions);
				// loadCallback is assigned before the builder's own adListener is registered on
				// the underlying loader builder.
				builder.loadCallback = new AdmNativeAdListener(target, adCallback);
				builder.builder.withAdListener(builder.adListener);

				AdLoadRequester loader = builder.createRequester();

				// DFP loads need a PublisherAdRequest, so the request goes through
				// buildPublisherAdRequest and loadPublisherAd rather than loadAd.
				com.google.android.gms.ads.doubleclick.PublisherAdRequest publisherRequest = buildPublisherAdRequest(context);

				loader.loadPublisherAd(publisherRequest);
			} else {
				// Reached when the context or target is null, or when the unit id is empty.
				AdRenderer.notifyAdFailed(target, adCallback, "DFP (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			// Any throwable from building or starting the load is reported to adCallback with this
			// prefix and the exception.
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("ADM (NativeUnified): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Requests a DFP native ad in the unified format, rendered by NativeAdRenderer, with the same
	 * validation and failure reporting as loadDfpNativeAdvance.
	 */
	public static void loadDfpNativeUnified(Context context, ViewGroup target, NativeAdSize nativeSize, AdContainer container, InlineAdCallback adCallback) {
		String unitId = AdConstants.dfpNativeUnitId;

		try {
			if (context != null && target != null && !TextUtils.isEmpty(unitId)) {
				boolean validUnitId = AdsInitializer.hasValidId(unitId);

				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "DFP (NativeUnified): UnitId is not used");
					return;
				}

				AdLoadRequester.AdLoaderBuilder builder = new AdLoadRequester.AdLoaderBuilder(context, unitId);

				// The listener is kept on the builder and also passed to forUnifiedNativeAd, so
				// the builder holds the same instance that receives the ad.
				builder.unifiedNativeAdLoadedListener = new NativeAdRenderer(container, target, adCallback, context, nativeSize);
				builder.builder.forUnifiedNativeAd(builder.unifiedNativeAdLoadedListener);
				builder.setRequestOptions(AdConstants.requestOptions);
				// Unlike the other native loaders in this class, which use AdmNativeAdListener,
				// this path uses NativeAdListener for load events.
				builder.loadCallback = new NativeAdListener(target, adCallback);
				builder.builder.withAdListener(builder.adListener);

				AdLoadRequester loader = builder.createRequester();

				// DFP requires a PublisherAdRequest, built with the same consent rule as the AdMob
				// path.
				PublisherAdRequest publisherRequest = buildPublisherAdRequest(context);

				loader.loadPublisherAd(publisherRequest);
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "DFP (NativeUnified): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("DFP (NativeUnified): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an AdMob banner at the fixed 300x250 medium-rectangle size without a container, so no
	 * container styling is passed on.
	 */
	public static void loadMediumRectangle(Context context, ViewGroup target, InlineAdCallback adCallback) {
		com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;

		AdUtils.loadAdmBanner(context, target, size, null, adCallback);
	}

	/**
	 * Loads an AdMob smart banner, whose width follows the screen, without a container.
	 */
	public static void loadSmartBanner(Context context, ViewGroup target, InlineAdCallback adCallback) {
		com.google.android.gms.ads.AdSize size = com.google.android.gms.ads.AdSize.SMART_BANNER;

		AdUtils.loadAdmBanner(context, target, size, null, adCallback);
	}

	/**
	 * AdMob counterpart of loadDfpNativeAdvance: it uses admNativeUnitId and a plain AdRequest.
	 * Content and app-install formats are both accepted.
	 */
	public static void loadAdmNativeAdvance(Context context, ViewGroup target, NativeAdSize nativeSize, AdContainer container, InlineAdCallback adCallback) {
		String unitId = AdConstants.admNativeUnitId;

		try {
			if (context != null && target != null && !TextUtils.isEmpty(unitId)) {
				boolean validUnitId = AdsInitializer.hasValidId(unitId);

				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "ADM (NativeAdvance): UnitId is not used");
					return;
				}

				AdLoadRequester.AdLoaderBuilder builder = new AdLoadRequester.AdLoaderBuilder(context, unitId);

				builder.setContentAdLoadedListener(new NativeContentAdListener(container, target, adCallback, context, nativeSize));
				builder.setAppInstallAdLoadedListener(new NativeAppInstallBinder(container, target, adCallback, context, nativeSize));
				builder.setRequestOptions(AdConstants.requestOptions);
				builder.loadCallback = new AdmNativeAdListener(target, adCallback);
				builder.builder.withAdListener(builder.adListener);

				AdLoadRequester loader = builder.createRequester();

				// A plain AdRequest goes with loadAd. A PublisherAdRequest is used only on the DFP
				// paths.
				com.google.android.gms.ads.AdRequest request = buildAdRequest(context);

				loader.loadAd(request);
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "ADM (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("ADM (NativeUnified): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads a unified-format AdMob native ad from admNativeUnitId and renders it through
	 * NativeAdRenderer.
	 */
	public static void loadAdmNativeUnified(Context context, ViewGroup target, NativeAdSize nativeSize, AdContainer container, InlineAdCallback adCallback) {
		try {
			// Reads the static unit id directly at each use instead of caching it in a local, so
			// all three reads see the field's current value.
			if (context != null && target != null && !TextUtils.isEmpty(AdConstants.admNativeUnitId)) {
				boolean validUnitId = AdsInitializer.hasValidId(AdConstants.admNativeUnitId);

				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "ADM (NativeUnified): UnitId is not used");
					return;
				}

				AdLoadRequester.AdLoaderBuilder builder = new AdLoadRequester.AdLoaderBuilder(context, AdConstants.admNativeUnitId);

				builder.unifiedNativeAdLoadedListener = new NativeAdRenderer(container, target, adCallback, context, nativeSize);
				builder.builder.forUnifiedNativeAd(builder.unifiedNativeAdLoadedListener);
				builder.setRequestOptions(AdConstants.requestOptions);
				builder.loadCallback = new AdmNativeAdListener(target, adCallback);
				builder.builder.withAdListener(builder.adListener);

				AdLoadRequester loader = builder.createRequester();

				com.google.android.gms.ads.AdRequest request = buildAdRequest(context);

				loader.loadAd(request);
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "ADM (NativeUnified): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("ADM (NativeUnified): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an AdMob banner of the given size into target through an AdmBannerLoader, whose adView
	 * receives the size, the unit id and the listener.
	 */
	public static void loadAdmBanner(Context context, ViewGroup target, com.google.android.gms.ads.AdSize size, AdContainer container, InlineAdCallback adCallback) {
		try {
			if (context != null && target != null && !TextUtils.isEmpty(AdConstants.admBannerUnitId)) {
				// This branch reports the failure without returning early, and control falls out
				// through the if/else.
				if (!AdsInitializer.hasValidId(AdConstants.admBannerUnitId)) {
					AdRenderer.notifyAdFailed(target, adCallback, "ADM (Banner): UnitId is not used");
				} else {
					AdmBannerLoader loader = new AdmBannerLoader(context);

					// Size and unit id are set on the ad view before loadAd. AdMob banners need
					// both in place before a request is made.
					loader.adView.setAdSize(size);

					String unitId = AdConstants.admBannerUnitId;

					loader.adView.setAdUnitId(unitId);
					loader.setRequestOptions(AdConstants.requestOptions);
					// BannerAdListener receives the loader itself along with the container and
					// target, so it can reach the loaded ad view.
					loader.loadCallback = new BannerAdListener(loader, container, target, adCallback);
					loader.adView.setAdListener(loader.adListener);

					AdRequest request = buildAdRequest(context);

					// Reads the id back from the view. If it is empty, the failure goes through
					// the same adListener with custom code 9002, which errorCodeMessage describes
					// as an empty or null unit id.
					if (TextUtils.isEmpty(loader.adView.getAdUnitId())) {
						Logger.log("The Ad unit Id or placement Id must not be empty and null");
						loader.adListener.onAdFailedToLoad(9002);
					} else {
						loader.adView.loadAd(request);
						// The loader is notified only after loadAd has been called on the view.
						loader.onLoadRequested();
					}
				}
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "ADM (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("ADM (Banner): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an Audience Network banner at height 50 using fanBanner50PlacementId.
	 */
	public static void loadNativeBanner250(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
		String unitId = AdConstants.fanBanner50PlacementId;

		com.facebook.ads.AdSize size = com.facebook.ads.AdSize.BANNER_HEIGHT_50;

		AdUtils.loadFanBanner(context, target, unitId, size, container, adCallback);
	}

	/**
	 * Loads an Audience Network 250-high rectangle banner using fanBannerPlacementId.
	 */
	public static void loadNativeMediumRectangle(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
		String unitId = AdConstants.fanBannerPlacementId;
		com.facebook.ads.AdSize size = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;

		AdUtils.loadFanBanner(context, target, unitId, size, container, adCallback);
	}

	/**
	 * Decides whether rectToCheck is a better focus candidate than the current best one.
	 */
	public static boolean isBestFocusCandidate(int direction, Rect sourceRect, Rect rectToCheck, Rect mBestCandidateRect) {
		// Both rectangles are first tested for overlap with the source on the axis perpendicular
		// to the move.
		boolean isCandidateOverlap = isInDirectionOverlap(direction, sourceRect, rectToCheck);
		boolean isMBestOverlap = isInDirectionOverlap(direction, sourceRect, mBestCandidateRect);

		// Returns false unless the candidate overlaps that axis and the current best does not. An
		// overlapping candidate is preferred over a non-overlapping best, subject to the checks
		// below.
		if (!isMBestOverlap && isCandidateOverlap) {
			boolean bestIsBeyond;

			// Direction codes are the View focus constants: 17 left, 33 up, 66 right, 130 down.
			// Any other value throws.
			if (direction != 17) {
				if (direction != 33) {
					if (direction != 66) {
						if (direction != 130) {
							throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
						}
						// For down (130), the best lies wholly beyond the source when the source's
						// bottom is at or above the best's top.
						bestIsBeyond = sourceRect.bottom <= mBestCandidateRect.top;
					} else {
						bestIsBeyond = sourceRect.right <= mBestCandidateRect.left;
					}
				} else {
					bestIsBeyond = sourceRect.top >= mBestCandidateRect.bottom;
				}
			} else {
				bestIsBeyond = sourceRect.left >= mBestCandidateRect.right;
			}

			// If the non-overlapping best is not wholly past the source in the direction of
			// travel, the overlapping candidate wins outright.
			if (!bestIsBeyond) {
				return true;
			}

			// For left and right moves an overlapping candidate always wins here. For up and down
			// it wins only if it is closer than the best's far edge.
			if (direction != 17 && direction != 66) {
				int majorAxisDistance = getDirectionalGap(direction, sourceRect, rectToCheck);
				int farEdgeDistance;

				if (direction != 17) {
					if (direction != 33) {
						if (direction != 66) {
							if (direction != 130) {
								throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
							}
							// Distance from the source's bottom edge to the best's bottom edge,
							// measured in the down direction.
							farEdgeDistance = mBestCandidateRect.bottom - sourceRect.bottom;
						} else {
							farEdgeDistance = mBestCandidateRect.right - sourceRect.right;
						}
					} else {
						farEdgeDistance = sourceRect.top - mBestCandidateRect.top;
					}
				} else {
					farEdgeDistance = sourceRect.left - mBestCandidateRect.left;
				}

				// Compares the gap to the candidate with the distance to the best's far edge,
				// floored at 1. For example, moving down with source bottom 100, candidate top 120
				// and best bottom 300 gives 20 < 200, so the candidate wins.
				return majorAxisDistance < Math.max(1, farEdgeDistance);
			}

			return true;
		}

		return false;
	}

	/**
	 * Scores a focus distance with the major axis weighted 13 times in squared terms. Major 2 and
	 * minor 3 give 13*2*2 + 3*3 = 61, so travel along the direction costs far more than sideways
	 * offset.
	 */
	public static int getWeightedDistance(int majorAxisDistance, int minorAxisDistance) {
		return minorAxisDistance * minorAxisDistance + majorAxisDistance * 13 * majorAxisDistance;
	}

	/**
	 * Returns true when r2's extent on the axis perpendicular to the direction overlaps r1's. For
	 * left and right moves the vertical extents are compared, and for up and down the horizontal
	 * ones. Because the comparisons are strict, edges that only touch still count as overlapping.
	 */
	public static boolean isInDirectionOverlap(int direction, Rect r1, Rect r2) {
		boolean isVerticalOverlap;

		boolean isCandidateOverlap;

		if (direction == 17) {
			isVerticalOverlap = r2.bottom < r1.top;
			isCandidateOverlap = r2.top > r1.bottom;

		} else if (direction == 66) {
			isVerticalOverlap = r2.bottom < r1.top;
			isCandidateOverlap = r2.top > r1.bottom;

		} else if (direction == 33) {
			isVerticalOverlap = r2.right < r1.left;
			isCandidateOverlap = r2.left > r1.right;
		} else if (direction == 130) {
			isVerticalOverlap = r2.right < r1.left;
			isCandidateOverlap = r2.left > r1.right;
		} else {
			throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		}

		// Both flags mark r2 as lying wholly to one side of r1 on the cross axis, so overlap means
		// neither flag is set.
		return !isVerticalOverlap && !isCandidateOverlap;
	}

	/**
	 * Returns true when dest lies further along the direction than source. For down (130) this
	 * means dest's bottom is below source's bottom, and dest's top is either below source's top or
	 * at or below source's bottom. For example, source 0..100 and dest 50..150 give true.
	 */
	public static boolean isBeyondDirection(Rect source, Rect dest, int direction) {
		if (direction != 17) {
			if (direction != 33) {
				if (direction != 66) {
					if (direction == 130) {
						int sourceTop = source.top;
						int destTop = dest.top;

						// The negated expression is equivalent to (source.top < dest.top ||
						// source.bottom <= dest.top) && source.bottom < dest.bottom.
						return !((sourceTop >= destTop && source.bottom > destTop) || source.bottom >= dest.bottom);
					} else {
						throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
					}
				} else {
					int sourceLeft = source.left;
					int destLeft = dest.left;

					// Same test as the down case, applied horizontally for a right move.
					return !((sourceLeft >= destLeft && source.right > destLeft) || source.right >= dest.right);
				}
			} else {
				int sourceBottom = source.bottom;
				int destBottom = dest.bottom;

				// Mirror of the down case for an up move: dest's top must be above source's top,
				// and dest's bottom must be above source's bottom or at or above source's top.
				return !((sourceBottom <= destBottom && source.top < destBottom) || source.top <= dest.top);
			}
		} else {
			int sourceRight = source.right;
			int destRight = dest.right;

			return !((sourceRight <= destRight && source.left < destRight) || source.left <= dest.left);
		}
	}

	/**
	 * Returns the empty space between r1's leading edge and r2's facing edge in the given
	 * direction, clamped to zero.
	 */
	public static int getDirectionalGap(int direction, Rect r1, Rect r2) {
		int gap;
		if (direction != 17) {
			if (direction != 33) {
				if (direction != 66) {
					if (direction == 130) {
						gap = r2.top - r1.bottom;
					} else {
						throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
					}
				} else {
					gap = r2.left - r1.right;
				}
			} else {
				gap = r1.top - r2.bottom;
			}
		} else {
			gap = r1.left - r2.right;
		}
		// Overlapping rectangles give a negative raw gap, which becomes 0. For example, moving
		// left with r1.left 100 and r2.right 80 gives 20, while r2.right 120 gives 0.
		return Math.max(0, gap);
	}

	/**
	 * Returns the absolute distance between the two rectangles' centres on the cross axis.
	 * Vertical centres are compared for left and right moves, and horizontal centres for up and
	 * down.
	 */
	public static int getDirectionalCenterDistance(int direction, Rect r1, Rect r2) {
		int diff;
		if (direction != 17) {
			if (direction != 33) {
				if (direction != 66) {
					if (direction == 130) {
						// Centres use integer division, so a rectangle of width 5 starting at 10
						// has centre 12.
						diff = Math.abs((r1.left + r1.width() / 2) - (r2.left + r2.width() / 2));
					} else {
						throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
					}
				} else {
					diff = Math.abs((r1.top + r1.height() / 2) - (r2.top + r2.height() / 2));
				}
			} else {
				diff = Math.abs((r1.left + r1.width() / 2) - (r2.left + r2.width() / 2));
			}
		} else {
			diff = Math.abs((r1.top + r1.height() / 2) - (r2.top + r2.height() / 2));
		}
		return diff;
	}

	/**
	 * Starts a native-type load through loadNativeAdByType. The boolean parameter is passed on as
	 * typeBanner.
	 */
	public static void loadNativeTypeNative(Context context, ViewGroup target, boolean type, AdContainer container, InlineAdCallback adCallback) {
		loadNativeAdByType(context, target, NativeAdType.TYPE_NATIVE, type, container, adCallback);
	}

	/**
	 * Loads an Audience Network native banner in the 50-high layout type.
	 */
	public static void loadNativeBanner50(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
		NativeBannerAdView.Type type = NativeBannerAdView.Type.HEIGHT_50;

		AdUtils.loadFanNativeBanner(context, target, type, container, adCallback);
	}

	/**
	 * Same as loadNativeTypeNative but with TYPE_BANNER, which also makes loadNativeAdByType pass
	 * isBanner as true to the task.
	 */
	public static void loadNativeBanner(Context context, ViewGroup target, boolean type, AdContainer container, InlineAdCallback adCallback) {
		loadNativeAdByType(context, target, NativeAdType.TYPE_BANNER, type, container, adCallback);
	}

	/**
	 * Loads an Audience Network banner of the given size and placement id into target. admSize is
	 * the container handed to the listener.
	 */
	public static void loadFanBanner(Context ctx, ViewGroup target, String unitId, AdSize size, AdContainer admSize, InlineAdCallback adCallback) {
		try {
			if (ctx != null && target != null && !TextUtils.isEmpty(unitId)) {

				boolean validUnitId = AdsInitializer.hasValidId(unitId);
				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "FAN (Banner): Placement Id is not used");
					return;
				}

				FanBannerLoader fanBannerLoader = new FanBannerLoader(ctx, unitId, size);
				fanBannerLoader.setRequestOptions(AdConstants.requestOptions);
				fanBannerLoader.loadCallback = new FanBannerListener(fanBannerLoader, admSize, target, adCallback);

				// The listener is attached in one of two ways, chosen by the loader's flag:
				// wrapped in a load config that the loader keeps, or set directly on the ad view.
				if (fanBannerLoader.useLoadAdConfig) {
					fanBannerLoader.loadAdConfig = fanBannerLoader.adView.buildLoadAdConfig().withAdListener(fanBannerLoader.adListener).build();
				} else {
					fanBannerLoader.adView.setAdListener(fanBannerLoader.adListener);
				}

				// load() runs only after the listener route is set up, so load events always have
				// a receiver.
				fanBannerLoader.load();
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "FAN (Banner): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("FAN (Banner): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an Audience Network native banner from fanNativeBannerPlacementId. The listener later
	 * renders it in the requested layout type.
	 */
	public static void loadFanNativeBanner(Context context, ViewGroup target, NativeBannerAdView.Type type, AdContainer container, InlineAdCallback adCallback) {
		try {
			if (context != null && target != null && !TextUtils.isEmpty(AdConstants.fanNativeBannerPlacementId)) {
				if (!AdsInitializer.hasValidId(AdConstants.fanNativeBannerPlacementId)) {
					AdRenderer.notifyAdFailed(target, adCallback, "FAN (NativeBanner): Placement Id is not used");
				} else {
					FanNativeBannerLoader loader = new FanNativeBannerLoader(context, AdConstants.fanNativeBannerPlacementId);

					loader.setRequestOptions(AdConstants.requestOptions);
					// The listener gets the loader and the layout type, and uses them when the
					// banner arrives to build and bind the view.
					loader.loadCallback = new FanNativeBannerListener(target, adCallback, container, context, type, loader);

					// As in loadFanBanner, the listener is either packaged into a load config or
					// set directly on the NativeBannerAd before load() is called.
					if (loader.useLoadAdConfig) {
						loader.loadAdConfig = loader.nativeBannerAd.buildLoadAdConfig().withAdListener(loader.adListener).build();
					} else {
						loader.nativeBannerAd.setAdListener(loader.adListener);
					}

					loader.load();
				}
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "FAN (NativeBanner): The Context or ViewGroup or Ad Unit Id must not be null");
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("FAN (NativeBanner-ex): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an ad through NativeMAdTask on a background pool instead of a network SDK. Results and
	 * errors reach target through MAdLoadCallback.
	 */
	public static void loadNativeAdByType(Context context, ViewGroup target, NativeAdType nativeType, boolean typeBanner, AdContainer container, InlineAdCallback adCallback) {
		try {
			if (context != null && target != null && nativeType != null) {
				if (context == null) {
					throw new NullPointerException("ctx must not be null");
				}

				// isBanner is derived from nativeType, while typeBanner is the caller's separate
				// flag. Both are passed to the task.
				boolean isBanner = nativeType == NativeAdType.TYPE_BANNER;

				MAdLoadCallback callbacks = new MAdLoadCallback(container, target, adCallback, context, nativeType);

				if (nativeType == null) {
					throw new NullPointerException("NativeType must not be null");
				}

				try {
					NativeMAdTask task = new NativeMAdTask(context, callbacks, nativeType, isBanner, typeBanner, null);
					// AsyncTask.THREAD_POOL_EXECUTOR runs the task's background work on a shared
					// pool, so tasks can run in parallel rather than in series.
					java.util.concurrent.Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
					Void[] params = new Void[0];

					task.executeOnExecutor(executor, params);
				} catch (Throwable e) {
					// If the task cannot be created or started, the error goes through the same
					// callbacks object a running task would use.
					callbacks.onAdError(e.getMessage());
				}
			} else {
				// Unlike the network loaders, no unit id is checked here; only the context, target
				// and type must be present.
				AdRenderer.notifyAdFailed(target, adCallback, "MAD: The Context or ViewGroup must not be null");
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("MAD:");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Loads an Audience Network native ad from fanCustomNativePlacementId. FanNativeAdListener
	 * receives the loader so it can bind the ad when it arrives.
	 */
	public static void loadFanCustomNative(Context context, ViewGroup target, AdContainer container, InlineAdCallback adCallback) {
		try {
			if (context != null && target != null && !TextUtils.isEmpty(AdConstants.fanCustomNativePlacementId)) {

				boolean validUnitId = AdsInitializer.hasValidId(AdConstants.fanCustomNativePlacementId);

				if (!validUnitId) {
					AdRenderer.notifyAdFailed(target, adCallback, "FAN (CustomNative): Placement Id is not used");
					return;
				}

				FanNativeAdLoader loader = new FanNativeAdLoader(context, AdConstants.fanCustomNativePlacementId);

				loader.setRequestOptions(AdConstants.requestOptions);
				// The listener is attached through setNativeAdListener before load() is called, so
				// load events always have a receiver.
				loader.setNativeAdListener(new FanNativeAdListener(container, target, adCallback, context, loader));
				loader.load();
			} else {
				AdRenderer.notifyAdFailed(target, adCallback, "FAN (CustomNative): The Context or ViewGroup or Ad Unit Id must not be null"

				);
			}
		} catch (Throwable e) {
			StringBuilder adErrorMessage = AdErrorLogger.newBuilderWith("FAN Throwable (CustomNative): ");

			AdErrorLogger.showErrorMessage(e, adErrorMessage, target, adCallback);
		}
	}

	/**
	 * Binds a unified AdMob native ad with its media view into adView. Each field is registered
	 * with the ad view, then filled or hidden, then styled, and the ad is attached last.
	 */
	public static void bindUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView, AdContainer container) {
		MediaView mediaView = (MediaView) adView.findViewById(AdViewIds.native_ad_media);
		TextView headlineView = (TextView) adView.findViewById(AdViewIds.native_ad_headline);
		TextView ctaView = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);
		TextView bodyView = (TextView) adView.findViewById(AdViewIds.native_ad_body);
		ImageView iconView = (ImageView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView priceView = (TextView) adView.findViewById(AdViewIds.native_ad_price);
		RatingBar ratingBar = (RatingBar) adView.findViewById(AdViewIds.native_ad_stars);
		TextView storeView = (TextView) adView.findViewById(AdViewIds.native_ad_store);
		TextView advertiserView = (TextView) adView.findViewById(AdViewIds.native_ad_advertiser);

		// Asset views are registered before setNativeAd, so the SDK knows which views carry which
		// asset when the ad is attached.
		adView.setMediaView(mediaView);
		adView.setHeadlineView(headlineView);
		adView.setBodyView(bodyView);
		adView.setCallToActionView(ctaView);
		adView.setIconView(iconView);
		adView.setPriceView(priceView);
		adView.setStarRatingView(ratingBar);
		adView.setStoreView(storeView);
		adView.setAdvertiserView(advertiserView);

		com.google.android.gms.ads.formats.NativeAd.Image icon = unifiedNativeAd.getIcon();

		java.util.List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifiedNativeAd.getImages();

		// Without an icon, the first content image is used instead. With neither, null is passed
		// on to setImageOrHide.
		if (icon == null) {
			if (images != null && !images.isEmpty()) {
				icon = images.get(0);
			} else {
				icon = null;
			}
		}

		AdRenderer.setImageOrHide(iconView, icon);

		String headline = unifiedNativeAd.getHeadline();

		AdRenderer.setTextOrHide(headlineView, headline);

		String body = unifiedNativeAd.getBody();

		AdRenderer.setTextOrHide(bodyView, body);

		String cta = unifiedNativeAd.getCallToAction();

		AdRenderer.setTextOrHide(ctaView, cta);

		String advertiser = unifiedNativeAd.getAdvertiser();

		AdRenderer.setTextOrHide(advertiserView, advertiser);

		String price = unifiedNativeAd.getPrice();

		AdRenderer.setTextOrHide(priceView, price);

		String store = unifiedNativeAd.getStore();

		// The store name goes through setTextWithParens rather than setTextOrHide.
		AdRenderer.setTextWithParens(storeView, store);

		Double rating = unifiedNativeAd.getStarRating();

		// A missing star rating becomes 0.0f before setRatingOrHide receives it.
		float starRating = rating == null ? 0.0f : (float) rating.doubleValue();

		AdRenderer.setRatingOrHide(ratingBar, starRating);

		// Media sizing comes from the container first, then the shared styling, which receives
		// null for views this format does not have.
		AdRenderer.applyMediaViewSize(container, mediaView);
		AdRenderer.applyStyle(container, adView, iconView, headlineView, advertiserView, priceView, storeView, null, bodyView

				, ctaView);

		// setNativeAd comes after all assets are set. The ad is also kept on the view under tag
		// key 268435456.
		adView.setNativeAd(unifiedNativeAd);
		adView.setTag(268435456, unifiedNativeAd);
	}

	/**
	 * Variant of bindUnifiedNativeAd without a media view. The body is shown only when typeBanner
	 * is true, and no tag is stored on the view.
	 */
	public static void bindUnifiedNativeAdContent(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView, boolean typeBanner, AdContainer container) {
		TextView headlineView = (TextView) adView.findViewById(AdViewIds.native_ad_headline);
		TextView ctaView = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);
		TextView bodyView = (TextView) adView.findViewById(AdViewIds.native_ad_body);
		ImageView iconView = (ImageView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView priceView = (TextView) adView.findViewById(AdViewIds.native_ad_price);
		RatingBar ratingBar = (RatingBar) adView.findViewById(AdViewIds.native_ad_stars);
		TextView storeView = (TextView) adView.findViewById(AdViewIds.native_ad_store);
		TextView advertiserView = (TextView) adView.findViewById(AdViewIds.native_ad_advertiser);

		adView.setHeadlineView(headlineView);
		adView.setBodyView(bodyView);
		adView.setCallToActionView(ctaView);
		adView.setIconView(iconView);
		adView.setPriceView(priceView);
		adView.setStarRatingView(ratingBar);
		adView.setStoreView(storeView);
		adView.setAdvertiserView(advertiserView);

		NativeAd.Image icon = unifiedNativeAd.getIcon();

		List<NativeAd.Image> images = unifiedNativeAd.getImages();

		if (icon == null) {
			if (images != null && !images.isEmpty()) {
				icon = images.get(0);
			} else {
				icon = null;
			}
		}

		AdRenderer.setImageOrHide(iconView, icon);

		AdRenderer.setTextOrHide(headlineView, unifiedNativeAd.getHeadline());

		AdRenderer.setTextOrHide(ctaView, unifiedNativeAd.getCallToAction());

		// When typeBanner is false, null is passed for the body so the body view is treated as
		// having no text.
		AdRenderer.setTextOrHide(bodyView, typeBanner ? unifiedNativeAd.getBody() : null);

		AdRenderer.setTextOrHide(advertiserView, unifiedNativeAd.getAdvertiser());

		AdRenderer.setTextOrHide(priceView, unifiedNativeAd.getPrice());

		AdRenderer.setTextWithParens(storeView, unifiedNativeAd.getStore());

		Double rating = unifiedNativeAd.getStarRating();

		float starRating = rating == null ? 0.0f : (float) rating.doubleValue();

		AdRenderer.setRatingOrHide(ratingBar, starRating);

		AdRenderer.applyStyle(container, adView, iconView, headlineView, advertiserView, priceView, storeView, null, bodyView

				, ctaView);

		adView.setNativeAd(unifiedNativeAd);
	}

	/**
	 * Binds an AdMob app-install ad with its media view. It has no advertiser field, so applyStyle
	 * receives null in that position.
	 */
	public static void bindAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView view, AdContainer admSize) {
		TextView headlineView = (TextView) view.findViewById(AdViewIds.native_ad_headline);
		MediaView mediaView = (MediaView) view.findViewById(AdViewIds.native_ad_media);
		TextView bodyView = (TextView) view.findViewById(AdViewIds.native_ad_body);
		TextView ctaView = (TextView) view.findViewById(AdViewIds.native_ad_call_to_action);
		ImageView iconView = (ImageView) view.findViewById(AdViewIds.native_ad_icon);
		TextView priceView = (TextView) view.findViewById(AdViewIds.native_ad_price);
		RatingBar ratingBar = (RatingBar) view.findViewById(AdViewIds.native_ad_stars);
		TextView storeView = (TextView) view.findViewById(AdViewIds.native_ad_store);

		view.setMediaView(mediaView);
		view.setHeadlineView(headlineView);
		view.setBodyView(bodyView);
		view.setCallToActionView(ctaView);
		view.setIconView(iconView);
		view.setPriceView(priceView);
		view.setStarRatingView(ratingBar);
		view.setStoreView(storeView);

		// Same fallback as the unified path: the first content image takes the icon's place when
		// the ad has no icon.
		com.google.android.gms.ads.formats.NativeAd.Image icon = appInstallAd.getIcon();

		java.util.List<com.google.android.gms.ads.formats.NativeAd.Image> images = appInstallAd.getImages();

		if (icon == null) {
			if (images != null && !images.isEmpty()) {
				icon = images.get(0);
			} else {
				icon = null;
			}
		}

		AdRenderer.setImageOrHide(iconView, icon);

		String headline = appInstallAd.getHeadline();

		AdRenderer.setTextOrHide(headlineView, headline);

		String body = appInstallAd.getBody();

		AdRenderer.setTextOrHide(bodyView, body);

		String cta = appInstallAd.getCallToAction();

		AdRenderer.setTextOrHide(ctaView, cta);

		String price = appInstallAd.getPrice();

		AdRenderer.setTextOrHide(priceView, price);

		String store = appInstallAd.getStore();

		AdRenderer.setTextWithParens(storeView, store);

		Double rating = appInstallAd.getStarRating();

		float starRating = rating == null ? 0.0f : (float) rating.doubleValue();

		AdRenderer.setRatingOrHide(ratingBar, starRating);

		// Media view sizing comes from admSize before the common styling is applied.
		AdRenderer.applyMediaViewSize(admSize, mediaView);
		AdRenderer.applyStyle(admSize, view, iconView, headlineView, null, priceView, storeView, null, bodyView

				, ctaView);

		view.setNativeAd(appInstallAd);
		// The ad object is kept on the view under tag key 268435456 after being attached.
		view.setTag(268435456, appInstallAd);
	}

	/**
	 * App-install variant without a media view. The body is filled only when typeBanner is true.
	 */
	public static void bindAppInstallAdContent(NativeAppInstallAd appInstallAd, NativeAppInstallAdView view, AdContainer admSize, boolean typeBanner) {
		ImageView iconView = (ImageView) view.findViewById(AdViewIds.native_ad_icon);
		TextView headlineView = (TextView) view.findViewById(AdViewIds.native_ad_headline);
		TextView priceView = (TextView) view.findViewById(AdViewIds.native_ad_price);
		RatingBar ratingBar = (RatingBar) view.findViewById(AdViewIds.native_ad_stars);
		TextView storeView = (TextView) view.findViewById(AdViewIds.native_ad_store);
		TextView bodyView = (TextView) view.findViewById(AdViewIds.native_ad_body);
		TextView ctaView = (TextView) view.findViewById(AdViewIds.native_ad_call_to_action);

		view.setHeadlineView(headlineView);
		view.setBodyView(bodyView);
		view.setCallToActionView(ctaView);
		view.setIconView(iconView);
		view.setPriceView(priceView);
		view.setStarRatingView(ratingBar);
		view.setStoreView(storeView);

		com.google.android.gms.ads.formats.NativeAd.Image icon = appInstallAd.getIcon();

		java.util.List<com.google.android.gms.ads.formats.NativeAd.Image> images = appInstallAd.getImages();

		if (icon == null) {
			if (images != null && !images.isEmpty()) {
				icon = images.get(0);
			} else {
				icon = null;
			}
		}

		AdRenderer.setImageOrHide(iconView, icon);

		String headline = appInstallAd.getHeadline();

		AdRenderer.setTextOrHide(headlineView, headline);

		String cta = appInstallAd.getCallToAction();

		AdRenderer.setTextOrHide(ctaView, cta);

		String price = appInstallAd.getPrice();

		AdRenderer.setTextOrHide(priceView, price);

		// A false typeBanner passes null, so the body is handled as absent.
		AdRenderer.setTextOrHide(bodyView, typeBanner ? appInstallAd.getBody() : null);

		String store = appInstallAd.getStore();

		AdRenderer.setTextWithParens(storeView, store);

		Double rating = appInstallAd.getStarRating();

		float starRating = rating == null ? 0.0f : (float) rating.doubleValue();

		AdRenderer.setRatingOrHide(ratingBar, starRating);

		AdRenderer.applyStyle(admSize, view, iconView, headlineView, null, priceView, storeView, null, bodyView

				, ctaView);

		view.setNativeAd(appInstallAd);
		view.setTag(268435456, appInstallAd);
	}

	/**
	 * Binds an AdMob content ad. Its logo fills the view with id native_ad_icon, and the
	 * advertiser takes the argument position that the store takes in the install-ad binders.
	 */
	public static void bindContentAd(NativeContentAd contentAd, NativeContentAdView adView, AdContainer admSize) {
		TextView headlineView = (TextView) adView.findViewById(AdViewIds.native_ad_headline);
		MediaView mediaView = (MediaView) adView.findViewById(AdViewIds.native_ad_media);
		TextView bodyView = (TextView) adView.findViewById(AdViewIds.native_ad_body);
		TextView ctaView = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);
		ImageView logoView = (ImageView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView advertiserView = (TextView) adView.findViewById(AdViewIds.native_ad_advertiser);

		adView.setMediaView(mediaView);
		adView.setHeadlineView(headlineView);
		adView.setBodyView(bodyView);
		adView.setCallToActionView(ctaView);
		adView.setLogoView(logoView);
		adView.setAdvertiserView(advertiserView);

		// A content ad has a logo rather than an icon. The first content image is used when the
		// logo is missing.
		com.google.android.gms.ads.formats.NativeAd.Image logo = contentAd.getLogo();

		java.util.List<com.google.android.gms.ads.formats.NativeAd.Image> images = contentAd.getImages();

		if (logo == null) {
			if (images != null && !images.isEmpty()) {
				logo = images.get(0);
			} else {
				logo = null;
			}
		}

		AdRenderer.setImageOrHide(logoView, logo);

		String headline = contentAd.getHeadline();

		AdRenderer.setTextOrHide(headlineView, headline);

		String cta = contentAd.getCallToAction();

		AdRenderer.setTextOrHide(ctaView, cta);

		String advertiser = contentAd.getAdvertiser();

		AdRenderer.setTextOrHide(advertiserView, advertiser);

		String body = contentAd.getBody();

		AdRenderer.setTextOrHide(bodyView, body);

		// Media sizing and styling are applied before setNativeAd. No tag is stored for content
		// ads.
		AdRenderer.applyMediaViewSize(admSize, mediaView);
		AdRenderer.applyStyle(admSize, adView, logoView, headlineView, null, null, advertiserView, null, bodyView

				, ctaView);

		adView.setNativeAd(contentAd);
	}

	/**
	 * Content-ad variant without a media view, showing the body only when typeBanner is true.
	 */
	public static void bindContentAdContent(NativeContentAd contentAd, NativeContentAdView adView, AdContainer admSize, boolean typeBanner) {
		TextView headlineView = (TextView) adView.findViewById(AdViewIds.native_ad_headline);
		TextView bodyView = (TextView) adView.findViewById(AdViewIds.native_ad_body);
		TextView ctaView = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);
		ImageView logoView = (ImageView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView advertiserView = (TextView) adView.findViewById(AdViewIds.native_ad_advertiser);

		adView.setHeadlineView(headlineView);
		adView.setBodyView(bodyView);
		adView.setCallToActionView(ctaView);
		adView.setLogoView(logoView);
		adView.setAdvertiserView(advertiserView);

		com.google.android.gms.ads.formats.NativeAd.Image logo = contentAd.getLogo();

		java.util.List<com.google.android.gms.ads.formats.NativeAd.Image> images = contentAd.getImages();

		if (logo == null) {
			if (images != null && !images.isEmpty()) {
				logo = images.get(0);
			} else {
				logo = null;
			}
		}

		AdRenderer.setImageOrHide(logoView, logo);

		String headline = contentAd.getHeadline();

		AdRenderer.setTextOrHide(headlineView, headline);

		String cta = contentAd.getCallToAction();

		AdRenderer.setTextOrHide(ctaView, cta);

		String advertiser = contentAd.getAdvertiser();

		AdRenderer.setTextOrHide(advertiserView, advertiser);

		// A false typeBanner passes null for the body.
		AdRenderer.setTextOrHide(bodyView, typeBanner ? contentAd.getBody() : null);

		AdRenderer.applyStyle(admSize, adView, logoView, headlineView, null, null, advertiserView, null, bodyView

				, ctaView);

		adView.setNativeAd(contentAd);
	}

	/**
	 * Binds a NativeMAdDetails ad into the MAd layout with an icon, title, body and call to
	 * action, then registers the clickable views with the callbacks.
	 */
	public static void bindMadAdView(NativeAdView adView, NativeMAdDetails mAdDetails, AdContainer admSize, MAdLoadCallback callbacks) {
		ImageView mAdIconView = (ImageView) adView.findViewById(MadViewIds.mad_ad_icon);
		TextView mAdTitleView = (TextView) adView.findViewById(MadViewIds.mad_ad_title);
		TextView mAdBodyView = (TextView) adView.findViewById(MadViewIds.mad_ad_body);
		TextView mAdCTAView = (TextView) adView.findViewById(MadViewIds.mad_ad_cta);

		// The icon bitmap comes from AdRenderer's cache keyed on the details' icon, using the ad
		// view's context.
		Bitmap icon = AdRenderer.getCachedBitmap(adView.getContext(), mAdDetails.getIcon());

		mAdIconView.setImageBitmap(icon);

		// A missing title or body clears the view to an empty string, so stale text from an
		// earlier bind is not shown.
		mAdTitleView.setText(mAdDetails.hasTitle() ? ArrayUtils.toDisplayText(mAdDetails.getTitle()) : "");

		mAdBodyView.setText(mAdDetails.hasBody() ? ArrayUtils.toDisplayText(mAdDetails.getBody()) : "");

		// The call-to-action text is set only when present. Otherwise the view keeps whatever text
		// it already had.
		if (mAdDetails.hasCta()) {
			mAdCTAView.setText(ArrayUtils.toDisplayText(mAdDetails.getCta()));
		}

		// The size normally applied to a media view is applied to the icon here, since this layout
		// has no media view.
		AdRenderer.applyMediaViewSize(admSize, mAdIconView);

		AdRenderer.applyStyle(admSize, adView, mAdIconView, mAdTitleView, null, null, null, null, mAdBodyView

				, mAdCTAView);

		// Only the icon, title and CTA handle clicks. The body is not in the list.
		java.util.List<View> clickables = java.util.Arrays.asList(new View[] { (View) mAdIconView, (View) mAdTitleView, (View) mAdCTAView });

		adView.setClickableViews(clickables, mAdDetails, callbacks);
	}

	/**
	 * Like bindMadAdView, but also fills the MAd media view with the cover bitmap and makes it
	 * clickable.
	 */
	public static void bindMadAdViewWithMedia(NativeAdView adView, NativeMAdDetails mAdDetails, AdContainer admSize, MAdLoadCallback callbacks) {
		ImageView mAdIconView = (ImageView) adView.findViewById(MadViewIds.mad_ad_icon);
		com.android.internal.madsupport.widget.MediaView mAdMediaView = (com.android.internal.madsupport.widget.MediaView) adView.findViewById(MadViewIds.mad_media_view);
		TextView mAdTitleView = (TextView) adView.findViewById(MadViewIds.mad_ad_title);
		TextView mAdBodyView = (TextView) adView.findViewById(MadViewIds.mad_ad_body);
		TextView mAdCTAView = (TextView) adView.findViewById(MadViewIds.mad_ad_cta);

		Bitmap icon = AdRenderer.getCachedBitmap(adView.getContext(), mAdDetails.getIcon());

		mAdIconView.setImageBitmap(icon);

		// The recycler flag is true only when a container exists and marks its ad as recyclable. A
		// null container gives false.
		mAdMediaView.setAdRecycler(admSize != null && admSize.adRecyclable);

		Bitmap image = AdRenderer.getCachedBitmap(adView.getContext(), mAdDetails.getCover());

		// The cover image is handed to the ad view together with the media view and details,
		// rather than set on the media view directly.
		adView.setMediaView(mAdMediaView, image, mAdDetails);

		mAdTitleView.setText(mAdDetails.hasTitle() ? ArrayUtils.toDisplayText(mAdDetails.getTitle()) : "");

		mAdBodyView.setText(mAdDetails.hasBody() ? ArrayUtils.toDisplayText(mAdDetails.getBody()) : "");

		if (mAdDetails.hasCta()) {
			mAdCTAView.setText(ArrayUtils.toDisplayText(mAdDetails.getCta()));
		}

		AdRenderer.applyMediaViewSize(admSize, mAdIconView);

		AdRenderer.applyStyle(admSize, adView, mAdIconView, mAdTitleView, null, null, null, null, mAdBodyView

				, mAdCTAView);

		// The media view is added to the clickable set along with the icon, title and CTA.
		java.util.List<View> clickables = java.util.Arrays.asList(new View[] { (View) mAdIconView, (View) mAdMediaView, (View) mAdTitleView, (View) mAdCTAView });

		adView.setClickableViews(clickables, mAdDetails, callbacks);
	}

	/**
	 * Binds an Audience Network native ad into adView, adds its ad-options view, then registers
	 * the clickable views for interaction.
	 */
	public static void bindFacebookNativeAd(Context ctx, com.facebook.ads.NativeAd nativeAd, ViewGroup target, View adView, AdContainer admSize) {
		// Any earlier registration of this ad is cleared first, so binding the same ad again does
		// not leave it tied to the old views.
		nativeAd.unregisterView();

		ApIconView nativeAdIcon = (ApIconView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView nativeAdTitle = (TextView) adView.findViewById(AdViewIds.native_ad_title);
		com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(AdViewIds.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adView.findViewById(AdViewIds.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView.findViewById(AdViewIds.native_ad_body);
		TextView sponsoredLabel = (TextView) adView.findViewById(AdViewIds.native_ad_sponsored_label);
		TextView nativeAdCallToAction = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);

		NativeAdLayout nativeAdLayout;
		// The options view needs a NativeAdLayout. target is used when it is one, otherwise the
		// layout is looked up inside adView by id.
		if (target instanceof NativeAdLayout) {
			nativeAdLayout = (NativeAdLayout) target;
		} else {
			nativeAdLayout = (NativeAdLayout) adView.findViewById(AdViewIds.native_ad_layout);
		}

		LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(AdViewIds.ad_choices_container);

		AdOptionsView adOptionsView = new AdOptionsView(ctx, nativeAd, nativeAdLayout);

		// Clearing the container before adding at index 0 keeps exactly one options view, even
		// when the same layout is bound again.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		String sponsoredTranslation = nativeAd.getSponsoredTranslation();

		boolean hasText = !TextUtils.isEmpty(sponsoredTranslation);

		// The sponsored label is replaced only by a non-empty translation. Otherwise the label
		// keeps its existing text.
		if (hasText) {
			sponsoredLabel.setText(sponsoredTranslation);
		}

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

		String callToAction = nativeAd.getAdCallToAction();

		nativeAdCallToAction.setText(callToAction);

		boolean hasMediaView = nativeAd.hasCallToAction();

		// INVISIBLE keeps the CTA's space in the layout when the ad has no call to action, unlike
		// the GONE (8) used by the banner binder.
		nativeAdCallToAction.setVisibility(hasMediaView ? View.VISIBLE : View.INVISIBLE);

		AdRenderer.applyMediaViewSize(admSize, nativeAdMedia);

		// The icon colour is applied only when a container exists and enables it. A failure to set
		// the colour is ignored, so binding continues.
		boolean iconEnabled = admSize != null && admSize.iconColorEnabled;

		if (iconEnabled) {

			try {
				adOptionsView.setIconColor(admSize.iconColor);
			} catch (Throwable e) {
			}
		}

		AdRenderer.applyStyle(admSize, adView, nativeAdIcon, nativeAdTitle, sponsoredLabel, null, null, nativeAdSocialContext, nativeAdBody

				, nativeAdCallToAction);

		java.util.List<View> clickableViews = java.util.Arrays.asList(new View[] { (View) nativeAdIcon, (View) nativeAdMedia, (View) nativeAdTitle, (View) nativeAdCallToAction });

		// The ad is registered with adView, its media and icon views, and the list of views that
		// should accept clicks.
		nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews

		);

		// The ad is kept on the view under tag key 268435456.
		adView.setTag(268435456, nativeAd);
	}

	/**
	 * Binds an Audience Network native banner into adView. The body appears only for the
	 * HEIGHT_120 type, and the ad is registered with its icon and clickable views.
	 */
	public static void bindFacebookNativeBannerAd(Context ctx, NativeBannerAd nativeBannerAd, NativeBannerAdView.Type type, ViewGroup target, View adView, AdContainer admSize) {
		// Clears any previous view registration of this banner before the views are rebound.
		nativeBannerAd.unregisterView();

		TextView nativeAdTitle = (TextView) adView.findViewById(AdViewIds.native_ad_title);
		TextView nativeAdSocialContext = (TextView) adView.findViewById(AdViewIds.native_ad_social_context);
		TextView sponsoredLabel = (TextView) adView.findViewById(AdViewIds.native_ad_sponsored_label);
		ApIconView nativeAdIcon = (ApIconView) adView.findViewById(AdViewIds.native_ad_icon);
		TextView nativeAdCallToAction = (TextView) adView.findViewById(AdViewIds.native_ad_call_to_action);
		TextView nativeAdBody = (TextView) adView.findViewById(AdViewIds.native_ad_body);

		NativeAdLayout nativeAdLayout;
		if (target instanceof NativeAdLayout) {
			nativeAdLayout = (NativeAdLayout) target;
		} else {
			nativeAdLayout = (NativeAdLayout) adView.findViewById(AdViewIds.native_ad_layout);
		}

		LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(AdViewIds.ad_choices_container);

		AdOptionsView adOptionsView = new AdOptionsView(ctx, nativeBannerAd, nativeAdLayout);

		// Removes any earlier options view so rebinding leaves a single one at index 0.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		String sponsoredTranslation = nativeBannerAd.getSponsoredTranslation();

		boolean hasText = !TextUtils.isEmpty(sponsoredTranslation);

		if (hasText) {
			sponsoredLabel.setText(sponsoredTranslation);
		}

		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

		String callToAction = nativeBannerAd.getAdCallToAction();

		nativeAdCallToAction.setText(callToAction);

		boolean hasMediaView = nativeBannerAd.hasCallToAction();

		// 8 is View.GONE, so a banner with no call to action collapses the CTA's space instead of
		// leaving a gap.
		nativeAdCallToAction.setVisibility(hasMediaView ? View.VISIBLE : 8);

		// The body is filled and made visible only for the 120-high type with non-empty text.
		// Other types leave the body view as the layout set it.
		boolean isHeight120 = type != null && type == NativeBannerAdView.Type.HEIGHT_120;

		if (isHeight120) {
			String body = nativeBannerAd.getAdBodyText();

			if (!TextUtils.isEmpty(body)) {
				nativeAdBody.setText(body);
				nativeAdBody.setVisibility(View.VISIBLE);
			}
		}

		boolean iconEnabled = admSize != null && admSize.iconColorEnabled;

		if (iconEnabled) {

			try {
				adOptionsView.setIconColor(admSize.iconColor);
			} catch (Throwable e) {
			}
		}

		AdRenderer.applyStyle(admSize, adView, nativeAdIcon, nativeAdTitle, sponsoredLabel, null, null, nativeAdSocialContext, nativeAdBody

				, nativeAdCallToAction);

		// The banner has no media view, so only the icon, title and CTA are clickable.
		java.util.List<View> clickableViews = java.util.Arrays.asList(new View[] { (View) nativeAdIcon, (View) nativeAdTitle, (View) nativeAdCallToAction });

		nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

		adView.setTag(268435456, nativeBannerAd);
	}

	/**
	 * Resolves the active or inactive style attribute from a StyledAdContainer. Any other
	 * container, including null, yields defaultValue.
	 */
	public static int resolveToggledAttr(AdContainer container, boolean active, int defaultValue, int argument) {
		int resolved;
		if (container instanceof StyledAdContainer) {
			StyledAdContainer styled = (StyledAdContainer) container;
			if (active) {
				resolved = styled.resolveAttr(styled.activeAttr, defaultValue, argument);
			} else {
				resolved = styled.resolveAttr(styled.inactiveAttr, defaultValue, argument);
			}
		} else {
			resolved = 0;
		}
		// 0 counts as unresolved. For example, if resolveAttr returns 0, defaultValue is returned,
		// and a colour whose value is 0 can never be returned through this helper.
		return resolved == 0 ? defaultValue : resolved;
	}

	/**
	 * Same fallback rule as resolveToggledAttr, applied to the container's primaryAttr.
	 */
	public static int resolvePrimaryAttr(AdContainer container, int defaultValue, int argument) {
		int resolved;
		if (container instanceof StyledAdContainer) {
			StyledAdContainer styled = (StyledAdContainer) container;
			resolved = styled.resolveAttr(styled.primaryAttr, defaultValue, argument);
		} else {
			resolved = 0;
		}
		return resolved == 0 ? defaultValue : resolved;
	}

	/**
	 * Same fallback rule, applied to secondaryAttr.
	 */
	public static int resolveSecondaryAttr(AdContainer container, int defaultValue, int argument) {
		int resolved;
		if (container instanceof StyledAdContainer) {
			StyledAdContainer styled = (StyledAdContainer) container;
			resolved = styled.resolveAttr(styled.secondaryAttr, defaultValue, argument);
		} else {
			resolved = 0;
		}
		return resolved == 0 ? defaultValue : resolved;
	}

	/**
	 * Same fallback rule, applied to tertiaryAttr.
	 */
	public static int resolveTertiaryAttr(AdContainer container, int defaultValue, int argument) {
		int resolved;
		if (container instanceof StyledAdContainer) {
			StyledAdContainer styled = (StyledAdContainer) container;
			resolved = styled.resolveAttr(styled.tertiaryAttr, defaultValue, argument);
		} else {
			resolved = 0;
		}
		return resolved == 0 ? defaultValue : resolved;
	}

	/**
	 * Appends a short identity tag for object: its simple class name, an open brace and its
	 * identity hash in hex, or "null". No closing brace is appended here.
	 */
	public static void buildShortClassTag(Object object, StringBuilder builder) {
		if (object == null) {
			builder.append("null");
		} else {
			String simpleName = object.getClass().getSimpleName();
			// Anonymous classes have an empty simple name. In that case the part of the full name
			// after the last dot is used, so "a.b.Outer$1" becomes "Outer$1".
			if (simpleName.length() <= 0) {
				simpleName = object.getClass().getName();
				int lastDot = simpleName.lastIndexOf('.');
				if (lastDot > 0) {
					lastDot++;
					simpleName = simpleName.substring(lastDot);
				}
			}
			builder.append(simpleName);
			builder.append('{');
			builder.append(Integer.toHexString(System.identityHashCode(object)));
		}
	}

	/**
	 * Platform tracing exists only from API 18. Calls to begin and end must pair up on the same
	 * thread for the sections to nest correctly.
	 */
	public static void beginTraceSection(String sectionName) {
		if (Build.VERSION.SDK_INT >= 18) {
			Trace.beginSection(sectionName);
		}
	}

	/**
	 * Closes the most recent section opened by beginTraceSection on this thread, and does nothing
	 * below API 18.
	 */
	public static void endTraceSection() {
		if (Build.VERSION.SDK_INT >= 18) {
			Trace.endSection();
		}
	}

	/**
	 * Below API 23, only the deprecated form that takes a Context exists.
	 */
	public static void setTextAppearance(TextView view, int resId) {
		if (Build.VERSION.SDK_INT >= 23) {
			view.setTextAppearance(resId);
		} else {
			view.setTextAppearance(view.getContext(), resId);
		}
	}

	/**
	 * Below API 19, repeats what Objects.equals does: identical references or both null are equal,
	 * otherwise first.equals(second) decides.
	 */
	public static boolean objectsEqual(Object first, Object second) {
		if (Build.VERSION.SDK_INT >= 19) {
			return Objects.equals(first, second);
		}
		return first == second || first != null && first.equals(second);
	}

	/**
	 * Both branches give the same value, because Objects.hash is defined as Arrays.hashCode of its
	 * arguments.
	 */
	public static int hashOf(Object... values) {
		if (Build.VERSION.SDK_INT >= 19) {
			return Objects.hash(values);
		}
		return Arrays.hashCode(values);
	}

	/**
	 * From API 21 the platform tint is used. Earlier, only views that implement the support tint
	 * interface are tinted, and other views are left unchanged.
	 */
	public static void setImageTintList(ImageView view, ColorStateList tintList) {
		if (Build.VERSION.SDK_INT >= 21) {
			view.setImageTintList(tintList);
			if (Build.VERSION.SDK_INT == 21) {
				// API 21 does not refresh the drawable after a tint change
				Drawable drawable = view.getDrawable();
				// The drawable is reapplied only when both a tint list and a tint mode are set,
				// after first syncing its state if it is stateful.
				boolean hasTint = view.getImageTintList() != null && view.getImageTintMode() != null;
				if (drawable != null && hasTint) {
					if (drawable.isStateful()) {
						drawable.setState(view.getDrawableState());
					}
					view.setImageDrawable(drawable);
				}
			}
		} else if (view instanceof TintableImageSourceView) {
			((TintableImageSourceView) view).setSupportImageTintList(tintList);
		}
	}

	/**
	 * Sets factory through the public API. Below 21 it also writes the Factory2 field directly via
	 * reflection.
	 */
	public static void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
		inflater.setFactory2(factory);
		if (Build.VERSION.SDK_INT < 21) {
			LayoutInflater.Factory currentFactory = inflater.getFactory();
			// If the inflater already reports a Factory2, that instance is forced into the field
			// instead of the argument.
			if (currentFactory instanceof LayoutInflater.Factory2) {
				forceSetFactory2(inflater, (LayoutInflater.Factory2) currentFactory);
			} else {
				forceSetFactory2(inflater, factory);
			}
		}
	}

	/**
	 * Writes factory straight into LayoutInflater's mFactory2 field. The field is looked up on the
	 * first call and cached in layoutInflaterFactory2Field.
	 */
	public static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
		if (!layoutInflaterFactory2FieldFetched) {
			try {
				layoutInflaterFactory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
				layoutInflaterFactory2Field.setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.e("LayoutInflaterCompatHC",
						AdErrorLogger.newBuilderWith("forceSetFactory2 Could not find field 'mFactory2' on class ")
						.append(LayoutInflater.class.getName()).append("; inflation may have unexpected results.")
						.toString(), e);
			}
			// The flag is set even after NoSuchFieldException, so later calls skip the lookup and
			// do nothing because the field stays null.
			layoutInflaterFactory2FieldFetched = true;
		}
		Field factoryField = layoutInflaterFactory2Field;
		if (factoryField != null) {
			try {
				// A failure to write the field is logged rather than thrown, and inflation then
				// runs with whatever factory was in place.
				factoryField.set(inflater, factory);
			} catch (IllegalAccessException e) {
				Log.e("LayoutInflaterCompatHC",
						"forceSetFactory2 could not set the Factory2 on LayoutInflater " + inflater
						+ "; inflation may have unexpected results.", e);
			}
		}
	}

	/**
	 * Before API 17 there is no relative margin, so the right margin stands in for the end margin.
	 */
	public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
		if (Build.VERSION.SDK_INT >= 17) {
			return params.getMarginEnd();
		}
		return params.rightMargin;
	}

	/**
	 * Adjusts line spacing so each line occupies lineHeight pixels. A negative value throws
	 * IllegalArgumentException.
	 */
	public static void setLineHeight(TextView view, int lineHeight) {
		checkNonNegative(lineHeight);
		// getFontMetricsInt(null) returns the font's recommended line height in pixels.
		int fontHeight = view.getPaint().getFontMetricsInt(null);
		if (lineHeight != fontHeight) {
			// Extra spacing is the difference from the font's height and may be negative. For
			// example, a font height of 20 with lineHeight 28 adds 8, and with 16 subtracts 4.
			view.setLineSpacing(lineHeight - fontHeight, 1.0F);
		}
	}

	/**
	 * Builds the text-measurement parameters that PrecomputedTextCompat needs to match this
	 * TextView. From API 28 they are copied from the view, and below that they are rebuilt from
	 * the paint, break settings and text direction.
	 */
	public static PrecomputedTextCompat.Params getTextMetricsParams(TextView view) {
		if (Build.VERSION.SDK_INT >= 28) {
			return new PrecomputedTextCompat.Params(view.getTextMetricsParams());
		}
		// The paint is copied, so the returned params do not change if the view's paint is changed
		// later.
		TextPaint paint = new TextPaint(view.getPaint());
		int sdkInt = Build.VERSION.SDK_INT;
		boolean isRtl = false;
		int breakStrategy;
		int hyphenationFrequency;
		if (sdkInt >= 23) {
			// These defaults on API 23+ are replaced just below by the view's actual break
			// strategy and hyphenation frequency.
			breakStrategy = 1;
			hyphenationFrequency = 1;
		} else {
			breakStrategy = 0;
			hyphenationFrequency = 0;
		}
		// Text direction heuristics exist only from API 18. Below that, the params carry a null
		// direction.
		TextDirectionHeuristic heuristic = Build.VERSION.SDK_INT >= 18 ? TextDirectionHeuristics.FIRSTSTRONG_LTR : null;
		if (Build.VERSION.SDK_INT >= 23) {
			breakStrategy = view.getBreakStrategy();
			hyphenationFrequency = view.getHyphenationFrequency();
		}
		if (Build.VERSION.SDK_INT >= 18) {
			// Password fields are always measured left-to-right, whatever the layout direction.
			if (view.getTransformationMethod() instanceof PasswordTransformationMethod) {
				heuristic = TextDirectionHeuristics.LTR;
			} else if (Build.VERSION.SDK_INT >= 28 && (view.getInputType() & 0xf) == 3) {
				// phone input follows the direction of the locale's digits
				byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(view.getTextLocale())
						.getDigitStrings()[0].codePointAt(0));
				// Character directionality 1 and 2 are right-to-left and right-to-left Arabic. Any
				// other value for the first digit gives LTR.
				heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
						: TextDirectionHeuristics.RTL;
			} else {
				// Layout direction 1 is RTL. It affects only the default case, where the
				// first-strong fallback follows the layout.
				if (view.getLayoutDirection() == 1) {
					isRtl = true;
				}
				// Cases 2 to 7 are the TextView TEXT_DIRECTION constants ANY_RTL, LTR, RTL,
				// LOCALE, FIRST_STRONG_LTR and FIRST_STRONG_RTL. Inherit and plain first-strong
				// fall to the default.
				switch (view.getTextDirection()) {
					case 2:
						heuristic = TextDirectionHeuristics.ANYRTL_LTR;
						break;
					case 3:
						heuristic = TextDirectionHeuristics.LTR;
						break;
					case 4:
						heuristic = TextDirectionHeuristics.RTL;
						break;
					case 5:
						heuristic = TextDirectionHeuristics.LOCALE;
						break;
					case 6:
						heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
						break;
					case 7:
						heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
						break;
					default:
						// Under first-strong, text without a strong directional character follows
						// the layout direction. An RTL layout gives FIRSTSTRONG_RTL.
						heuristic = isRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL
								: TextDirectionHeuristics.FIRSTSTRONG_LTR;
						break;
				}
			}
		}
		// Paint, direction, break strategy and hyphenation are all set, since setPrecomputedText
		// compares the params it gets from here by equality.
		return new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
	}

	/**
	 * Returns value unchanged so the call can sit inside an expression. Any negative value throws
	 * IllegalArgumentException without a message.
	 */
	public static int checkNonNegative(int value) {
		if (value < 0) {
			throw new IllegalArgumentException();
		}
		return value;
	}

	/**
	 * Below API 17, layoutDirection is ignored, so relative gravities are not mirrored for RTL.
	 */
	public static void applyGravity(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
		if (Build.VERSION.SDK_INT >= 17) {
			Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
		} else {
			Gravity.apply(gravity, width, height, container, outRect);
		}
	}

	public static int getMaxLines(TextView view) {
		int sdkInt = Build.VERSION.SDK_INT;
		return view.getMaxLines();
	}

	/**
	 * API 23+ uses the public setter. On 21 and 22 the private mOverlapAnchor field is written by
	 * reflection, and below 21 nothing happens.
	 */
	public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 23) {
			window.setOverlapAnchor(overlapAnchor);
		} else if (sdkInt >= 21) {
			if (!popupOverlapFetched) {
				try {
					AdUtils.popupOverlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
					AdUtils.popupOverlapAnchorField.setAccessible(true);
				} catch (NoSuchFieldException e) {
					Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
				}
				// The flag is set even if the field is missing, so later calls do not repeat the
				// lookup and do nothing.
				popupOverlapFetched = true;
			}
			Field overlapField = AdUtils.popupOverlapAnchorField;
			if (overlapField != null) {
				try {
					// Failures to set the field are logged at info level and otherwise ignored.
					overlapField.set(window, overlapAnchor);
				} catch (IllegalAccessException e) {
					Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e);
				}
			}
		}
	}

	/**
	 * Sets bottom padding so the last baseline sits height pixels above the view's bottom. A
	 * negative height throws IllegalArgumentException.
	 */
	public static void setLastBaselineToBottomHeight(TextView view, int height) {
		checkNonNegative(height);
		Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
		int sdkInt = Build.VERSION.SDK_INT;
		int bottom;
		// With font padding included, the metric's bottom is used, otherwise the descent. Both are
		// measured below the baseline.
		if (view.getIncludeFontPadding()) {
			bottom = fontMetricsInt.bottom;
		} else {
			bottom = fontMetricsInt.descent;
		}
		// Padding becomes height - bottom. For example, a descent of 5 and a height of 12 give a
		// bottom padding of 7. A height not larger than the metric leaves the padding unchanged.
		if (height > Math.abs(bottom)) {
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), height - bottom);
		}
	}

	/**
	 * Returns the button's drawable, read from the private mButtonDrawable field below API 23. It
	 * returns null if the field cannot be read.
	 */
	public static Drawable getButtonDrawable(CompoundButton button) {
		if (Build.VERSION.SDK_INT >= 23) {
			return button.getButtonDrawable();
		}
		if (!buttonDrawableFieldFetched) {
			try {
				AdUtils.buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
				AdUtils.buttonDrawableField.setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
			}
			// Set whether or not the lookup succeeded, so a missing field is not searched for on
			// every call.
			buttonDrawableFieldFetched = true;
		}
		Field drawableField = AdUtils.buttonDrawableField;
		if (drawableField != null) {
			try {
				return (Drawable) drawableField.get(button);
			} catch (IllegalAccessException e) {
				Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
				// After an access failure the cached field is dropped while the fetched flag stays
				// true, so later calls return null without retrying.
				AdUtils.buttonDrawableField = null;
				return null;
			}
		}
		return null;
	}

	/**
	 * 0x800000 is Gravity.RELATIVE_LAYOUT_DIRECTION. Clearing it below API 17 turns START and END
	 * into LEFT and RIGHT, always as for a left-to-right layout.
	 */
	public static int getAbsoluteGravity(int gravity, int layoutDirection) {
		if (Build.VERSION.SDK_INT >= 17) {
			return Gravity.getAbsoluteGravity(gravity, layoutDirection);
		}
		return gravity & ~0x800000;
	}

	/**
	 * setCompoundDrawables uses each drawable's existing bounds. The relative API only exists from
	 * 18, and API 17 places start and end by swapping them in RTL.
	 */
	public static void setCompoundDrawablesRelative(TextView view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 18) {
			view.setCompoundDrawablesRelative(start, top, end, bottom);
		} else if (sdkInt >= 17) {
			boolean isRtl = view.getLayoutDirection() == 1;
			// In RTL, start goes to the right slot and end to the left slot.
			view.setCompoundDrawables(isRtl ? end : start, top, isRtl ? start : end,
					bottom);
		} else {
			view.setCompoundDrawables(start, top, end, bottom);
		}
	}

	/**
	 * The array order is left, top, right, bottom. In RTL on API 17, slots 0 and 2 are swapped so
	 * the result reads start, top, end, bottom.
	 */
	public static Drawable[] getCompoundDrawablesRelative(TextView view) {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 18) {
			return view.getCompoundDrawablesRelative();
		}
		if (sdkInt >= 17) {
			boolean isRtl = view.getLayoutDirection() == 1;
			Drawable[] compoundDrawables = view.getCompoundDrawables();
			if (isRtl) {
				Drawable right = compoundDrawables[2];
				Drawable left = compoundDrawables[0];
				compoundDrawables[0] = right;
				compoundDrawables[2] = left;
			}
			return compoundDrawables;
		}
		return view.getCompoundDrawables();
	}

	/**
	 * Before API 21, onPull has no displacement parameter, so the pull position is dropped.
	 */
	public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
		if (Build.VERSION.SDK_INT >= 21) {
			effect.onPull(deltaDistance, displacement);
		} else {
			effect.onPull(deltaDistance);
		}
	}

	/**
	 * Sets the popup's window layout type. Below API 23 it calls the hidden method through
	 * reflection, which is looked up once and cached.
	 */
	public static void setWindowLayoutType(PopupWindow window, int layoutType) {
		if (Build.VERSION.SDK_INT >= 23) {
			window.setWindowLayoutType(layoutType);
			return;
		}
		if (!setWindowLayoutTypeMethod0Fetched) {
			try {
				Class<?>[] parameterTypes = {int.class};
				AdUtils.setWindowLayoutTypeMethod0 = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", parameterTypes);
				AdUtils.setWindowLayoutTypeMethod0.setAccessible(true);
			} catch (Exception e) {}
			setWindowLayoutTypeMethod0Fetched = true;
		}
		Method setTypeMethod = AdUtils.setWindowLayoutTypeMethod0;
		if (setTypeMethod != null) {
			try {
				// Invocation failures are swallowed, so on older platforms the call may silently
				// change nothing.
				setTypeMethod.invoke(window, layoutType);
			} catch (Exception e) {}
		}
	}

	/**
	 * Passes straight through to the support library's TextViewCompat.
	 */
	public static ActionMode.Callback wrapCustomSelectionActionModeCallback(TextView view, ActionMode.Callback callback) {
		return android.support.v4.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
	}

	/**
	 * Sets top padding so the first baseline sits height pixels below the view's top. API 28+ uses
	 * the platform method, and a negative height throws.
	 */
	public static void setFirstBaselineToTopHeight(TextView view, int height) {
		checkNonNegative(height);
		if (Build.VERSION.SDK_INT >= 28) {
			view.setFirstBaselineToTopHeight(height);
			return;
		}
		Paint.FontMetricsInt fontMetricsInt = view.getPaint().getFontMetricsInt();
		int sdkInt = Build.VERSION.SDK_INT;
		int top;
		// top and ascent are negative, measured upward from the baseline. The font padding setting
		// picks which one counts.
		if (view.getIncludeFontPadding()) {
			top = fontMetricsInt.top;
		} else {
			top = fontMetricsInt.ascent;
		}
		if (height > Math.abs(top)) {
			// height - -top equals height + top. For example, an ascent of -16 with height 24
			// gives a top padding of 8.
			view.setPadding(view.getPaddingLeft(), height - -top, view.getPaddingRight(), view.getPaddingBottom());
		}
	}

	/**
	 * Applies precomputed text to the view. On API 28+ the platform PrecomputedText is unwrapped,
	 * and below that the text is set only when its params match the view's.
	 */
	public static void setPrecomputedText(TextView view, PrecomputedTextCompat precomputedText) {
		if (Build.VERSION.SDK_INT >= 28) {
			Spannable text = precomputedText.getPrecomputedText();
			// If the wrapped spannable is not a platform PrecomputedText, null is passed to
			// setText.
			view.setText(text instanceof PrecomputedText ? (PrecomputedText) text : null);
		} else {
			// Params are rebuilt from the view's current paint and settings. Any difference, such
			// as a changed text size since precomputing, throws IllegalArgumentException.
			if (!getTextMetricsParams(view).equals(precomputedText.getParams())) {
				throw new IllegalArgumentException("Given text can not be applied to TextView.");
			}
			view.setText(precomputedText);
		}
	}
}

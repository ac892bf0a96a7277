/*
 * Handles Facebook Audience Network native ad events for one container and turns them into the
 * shared loaded, failed and clicked notifications. Errors become a prefixed message built from the
 * SDK's text and code. On load, a custom-layout config is reported at once. Otherwise an app
 * layout is inflated, bound to the holder's ad data and shown. If any of those steps throws, the
 * SDK renders its own view at a height from DisplayUtils.toPixels(context, 300f).
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FanNativeAdListener implements NativeAdListener {

	public final AdContainer config;

	public final ViewGroup container;

	public final InlineAdCallback listener;

	public final Context context;

	public final FanNativeAdLoader holder;

	public FanNativeAdListener(AdContainer config, ViewGroup container, InlineAdCallback listener, Context context, FanNativeAdLoader holder) {
		this.config = config;
		this.container = container;
		this.listener = listener;
		this.context = context;
		this.holder = holder;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {

		// The SDK's message and code are appended, separated by ", "; a null error falls back to
		// the fixed text "null message".
		String message = "FAN (CustomNative): ";
		if (error != null) {
			final StringBuilder sb = AdErrorLogger.newBuilderWith(message);
			sb.append(error.getErrorMessage());
			sb.append(", ");
			sb.append(error.getErrorCode());
			message = sb.toString();
		} else {
			message += "null message";
		}
		AdRenderer.notifyAdFailed(container, listener, message);
	}

	@Override
	public void onAdClicked(Ad ad) {
		AdRenderer.notifyAdClicked(container, listener);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// With a custom layout no view is inflated here; only the loaded notification is sent.
		if (AdRenderer.isCustomLayout(this.config)) {
			AdRenderer.notifyAdLoaded(ad, this.container, this.listener);
		} else {
			try {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (layoutInflater != null) {
					// The layout id comes from resolvePrimaryAttr, given both FAN layouts.
					// Inflating with attachToRoot false applies the container's layout params
					// without adding the view yet.
					View view = layoutInflater.inflate(AdUtils.resolvePrimaryAttr(this.config, AdLayout.ap_ad_fan_native, AdLayout.ap_ad_fan_native_horizontal), this.container, false);
					AdUtils.bindFacebookNativeAd(context, this.holder.adData, this.container, view, this.config);
					// Clearing comes after binding, so a throw while binding jumps to the fallback
					// with the container still untouched.
					this.container.removeAllViews();
					this.container.addView(view);
					this.container.setVisibility(View.VISIBLE);
					AdRenderer.notifyAdLoaded(ad, this.container, this.listener);
				} else {
					// A missing inflater is reported as a failure instead of going to the
					// fallback.
					AdRenderer.notifyAdFailed(this.container, this.listener, "FAN (CustomNative): " + "LayoutInflater must not be null for NativeAd");
				}
			} catch (Throwable ignored) {
				// fall back to the SDK's own native ad rendering
				try {
					// Fallback path: the SDK's NativeAdView renders the ad with default
					// attributes, at full width and the converted fixed height.
					int height = DisplayUtils.toPixels(context, 300f);
					View fbAdView = NativeAdView.render(context, this.holder.adData, new com.facebook.ads.NativeAdViewAttributes());
					// The holder is stored on the rendered view under a fixed tag key, so it stays
					// reachable from that view.
					fbAdView.setTag(268435456, this.holder);
					this.container.removeAllViews();
					this.container.addView(fbAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
					this.container.setVisibility(View.VISIBLE);
					AdRenderer.notifyAdLoaded(ad, this.container, this.listener);
				} catch (Throwable th) {
					// If the fallback also throws, the throwable goes to AdErrorLogger with a
					// prefixed builder, the container and the listener.
					AdErrorLogger.showErrorMessage(th, AdErrorLogger.newBuilderWith("FAN onAdLoaded: (CustomNative): "), this.container, listener);
				}
			}
		}
	}
}

package com.android.internal.madsupport.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.android.internal.madsupport.model.NativeMAdDetails;

import java.util.List;

import unnamed.NativeAdCallbacks;
import unnamed.AdClickHandler;

/**
 * <b>Overview</b><br/>
 * The NativeAdView class is the main container for the AdView.
 * 
 * <p>
 * User may use this class in the activity xml to define the AdView elements and
 * describe how it will display in their activity.
 * </p>
 */
public class NativeAdView extends BaseAdView {

    public MediaView mediaView;

	/**
	 *
	 * @param context
	 *            The application context where the native ad view is sitting on.
	 */
	public NativeAdView(Context context) {
		super(context, null, 0);
	}

	/**
	 *
	 * @param context
	 *            The application context where the native ad view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 */
	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	/**
	 *
	 * @param context
	 *            The application context where the native ad view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 * @param defStyle
	 *            The default style define in the theme.
	 */
	public NativeAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 *
	 * @param context
	 *            The application context where the native ad view is sitting on.
	 * @param attrs
	 *            The attributes that will be apply when the view is created.
	 * @param defStyleAttr
	 *            Theme information.
	 * @param defStyleRes
	 *            See {@link android.R.attr#theme}.
	 */
	public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

    /**
     * One shared click handler serves every listed view; null entries are skipped.
     */
    public void setClickableViews(List<View> clickableViews, NativeMAdDetails mAdDetails, NativeAdCallbacks callbacks) {
        AdClickHandler clickHandler = new AdClickHandler(this, mAdDetails, callbacks);
        for (View view: clickableViews) {
            if (view!=null)
                view.setOnClickListener(clickHandler);
        }
    }

    /**
     * Does nothing until setMediaView has been called.
     */
    public void releaseMediaView() {
        if(mediaView != null)
            mediaView.releasePlayer();
    }

    public void pauseMediaView() {
        if(mediaView != null)
            mediaView.pausePlayer();
    }

    /**
     * Keeps a reference so the release and pause calls reach the same media view that was bound
     * here.
     */
    public void setMediaView(MediaView mediaView, Bitmap defIcon, NativeMAdDetails details) {
        this.mediaView = mediaView;
        this.mediaView.bindAd(defIcon, details);
    }
}

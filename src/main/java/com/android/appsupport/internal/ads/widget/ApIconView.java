package com.android.appsupport.internal.ads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon view of the Audience Network native ad layouts.
 */
public class ApIconView extends ImageView {
    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls; without it the
     * view cannot be inflated from XML.
     */
    public ApIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

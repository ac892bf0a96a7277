/*
 * Ad slot built of two full-width layers that each wrap their content height, both created in the
 * constructor. templateView is added first and monetizeView after it, so the latter draws on top.
 * Callers fill either layer through its getter.
 */
package com.android.internal.madsupport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Ad slot of a screen: the template view (house ad) below and the monetize view (ad networks)
 * over it.
 */
public class FrameAdLayout extends FrameLayout {
    public final FrameLayout templateView;
    public final FrameLayout monetizeView;

    public FrameAdLayout(Context context) {
        this(context, null);
    }

    public FrameAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain to this one, so both layers exist whether the slot is built in
     * code or inflated from XML.
     */
    public FrameAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        templateView = new FrameLayout(context);
        monetizeView = new FrameLayout(context);
        addView(templateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monetizeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ViewGroup getTemplateView() {
        return templateView;
    }

    public ViewGroup getMonetizeView() {
        return monetizeView;
    }
}

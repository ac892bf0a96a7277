/*
 * Base FrameLayout for house ad views. Once its children are inflated, it hooks the AdChoices
 * container, if the layout has one, to an AdChoiceClickListener built on this view.
 */
package com.android.internal.madsupport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AdChoiceClickListener;
import unnamed.AdViewIds;

/**
 * Base of the house ad views: its AdChoices icon opens the AdChoices dialog.
 */
public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookup is done here and not in a
        // constructor. A layout without this id gets no listener.
        View adChoices = findViewById(AdViewIds.ad_choices_container);
        if (adChoices != null) {
            adChoices.setOnClickListener(new AdChoiceClickListener(this));
        }
    }
}

/*
 * Looks up the bottom bar, the view pager and the frame ad layout by id and assigns them to
 * MainActivity's fields. It fails, naming the field, when a view is missing or has the wrong type.
 * unbind does nothing.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity activity, View view) {
        activity.mBottomBar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'mBottomBar'", BottomNavigationView.class);
        activity.mViewPage = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPage'", ViewPager.class);
        activity.mFrameAdLayout = Utils.findRequiredViewAsType(view, R.id.frame_ad_layout, "field 'mFrameAdLayout'", FrameAdLayout.class);
    }

    public void unbind() {}
}

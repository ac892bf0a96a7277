/*
 * Copies SongActivity's toolbar, content container and ad frame out of its inflated layout into
 * the activity's fields by id, with a type check on each view and the field name used in the error
 * message.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import butterknife.internal.Utils;

public class SongActivity_ViewBinding implements Unbinder
{

    /**
     * Each lookup throws if the id is missing from activity_song or has the wrong type.
     */
    public SongActivity_ViewBinding(SongActivity activity, View view)
    {
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        activity.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", ViewGroup.class);
        activity.mFrameAdLayout = Utils.findRequiredViewAsType(view, R.id.frame_ad_layout, "field 'mFrameAdLayout'", FrameAdLayout.class);
    }

    /**
     * Does nothing, so the references stay set.
     */
    public void unbind() {}
}

/*
 * Looks up the ringtone layout's views by id and assigns them to the matching RingtoneActivity
 * fields; a missing or wrongly typed view fails with a message naming the field.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import butterknife.internal.Utils;

public class RingtoneActivity_ViewBinding implements Unbinder {

    /**
     * Reached through ButterKnife.bind in onCreate, after setContentView has inflated the layout
     * that holds these ids.
     */
    public RingtoneActivity_ViewBinding(RingtoneActivity target, View source) {
        target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_barBar, "field 'seekBar'", SeekBar.class);
        target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
        target.btnPlay = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'");
        target.btnPause = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause'");
        target.mFrameAdLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad_layout, "field 'mFrameAdLayout'", FrameAdLayout.class);
    }

    /**
     * Nothing is cleared, so the fields keep their views after unbind.
     */
    public void unbind() {}
}

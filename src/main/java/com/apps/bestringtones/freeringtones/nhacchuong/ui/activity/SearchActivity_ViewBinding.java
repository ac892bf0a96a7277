/*
 * Copies the thirteen views SearchActivity needs out of its inflated layout into the activity's
 * public fields, looking each one up by id. Each lookup also checks the view's type, and the
 * quoted field name is used in the failure message.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder
{

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type, so
   * every listed id must exist in activity_search.
   */
  public SearchActivity_ViewBinding(SearchActivity activity, View view)
  {
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    activity.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search_text, "field 'edtSearch'", EditText.class);
    activity.imgClearText = Utils.findRequiredViewAsType(view, R.id.iv_clear_text, "field 'imgClearText'", ImageView.class);
    activity.llResult = Utils.findRequiredViewAsType(view, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    activity.llHistorySearch = Utils.findRequiredViewAsType(view, R.id.ll_pre_search, "field 'llHistorySearch'", LinearLayout.class);
    activity.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    activity.rcvHistory = Utils.findRequiredViewAsType(view, R.id.rcv_recently_history, "field 'rcvHistory'", RecyclerView.class);
    activity.tvClearHistory = Utils.findRequiredViewAsType(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    activity.mFrameAdLayout = Utils.findRequiredViewAsType(view, R.id.frame_ad_layout, "field 'mFrameAdLayout'", FrameAdLayout.class);
    activity.tvTagNew = Utils.findRequiredViewAsType(view, R.id.tv_new_ringtone, "field 'tvTagNew'", TextView.class);
    activity.tvTagHot = Utils.findRequiredViewAsType(view, R.id.tv_hot_ringtone, "field 'tvTagHot'", TextView.class);
    activity.tvTagDownload = Utils.findRequiredViewAsType(view, R.id.tv_download_ringtone, "field 'tvTagDownload'", TextView.class);
    activity.tvMusicWorld = Utils.findRequiredViewAsType(view, R.id.tv_music_world_ringtone, "field 'tvMusicWorld'", TextView.class);
  }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    public void unbind() {}
}

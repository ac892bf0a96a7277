/*
 * Runs a search screen where the user types a query, picks a past query or taps one of four tag
 * shortcuts, and then the history panel is swapped for a SongsTabView that loads the matching
 * songs. The history list is decoded from shared preferences as JSON in onCreate, passed to the
 * history adapter and reached by the listener helpers through the static accessors, and encoded
 * back to preferences in onPause. After the history list changes, updateEmptyView has to run so
 * the empty text, the list and the clear link agree. A banner ad object is paused and resumed with
 * the activity and has its references dropped in onDestroy.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.AdUtils;
import unnamed.AdRenderer;
import unnamed.AdsInitializer;
import unnamed.BannerAd;
import unnamed.ClearHistoryListener;
import unnamed.ConfirmDialog;
import unnamed.HistoryTypeToken;
import unnamed.JsonConverter;
import unnamed.KeyboardUtils;
import unnamed.RecyclerAdapter;
import unnamed.SearchEditorActionListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchTextWatcher;
import unnamed.StringUtil;

public class SearchActivity extends BaseActivity implements RecyclerAdapter.RecyclerItemClickListener, View.OnClickListener
{
    public Toolbar toolbar;

    public EditText edtSearch;

    public ImageView imgClearText;

    public LinearLayout llResult;

    public LinearLayout llHistorySearch;

    public TextView tvNoData;

    public RecyclerView rcvHistory;

    public TextView tvClearHistory;

    public FrameAdLayout mFrameAdLayout;

    public TextView tvTagNew;
    public TextView tvTagHot;
    public TextView tvTagDownload;
    public TextView tvMusicWorld;
    /**
     * Built in onCreate over the history list, with this activity as its item click listener.
     */
    public SearchHistoryAdapter historyAdapter;
    /**
     * Replaced in onCreate by the list read from preferences; onItemClick reads adapter positions
     * from this list, so it must stay in the same order as the adapter's rows.
     */
    public ArrayList<String> history = new ArrayList<>();

    /**
     * Created when the field is initialised, before any view is bound; onCreate attaches it to
     * edtSearch.
     */
    public TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

    public TextWatcher textWatcher = new SearchTextWatcher(this);

    // Accessors used by the listener classes
    public static void accessShowSearchResult(SearchActivity activity, String keySearch)
    {
        activity.showSearchResult(keySearch);
    }

    public static SearchHistoryAdapter getHistoryAdapter(SearchActivity activity)
    {
        return activity.historyAdapter;
    }

    public static void accessUpdateEmptyView(SearchActivity activity)
    {
        activity.updateEmptyView();
    }

    /**
     * Returns the live list as a raw ArrayList, so changes made through it show up in history and
     * in whatever the adapter reads.
     */
    public static ArrayList getHistory(SearchActivity activity)
    {
        return activity.history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Fills the view fields through SearchActivity_ViewBinding, so it has to come after
        // setContentView and before any of those fields are used below.
        ButterKnife.bind(SearchActivity.this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);
        // Runs through the view's message queue 100 ms later, once onCreate has returned, rather
        // than during layout setup.
        edtSearch.postDelayed(() -> {
            KeyboardUtils.showKeyboard(SearchActivity.this, edtSearch);
        }, 100);
        AdRenderer.setOnClickListener(imgClearText, this);
        AdRenderer.setOnClickListener(tvClearHistory, this);
        ArrayList<String> data = null;
        // A missing key gives the empty default, which takes the first branch and starts with an
        // empty history.
        String prefHis = AdsInitializer.sharedPreferences.getString("KEY_PREF_HISTORY_SEARCH", "");
        if (StringUtil.isAnyEmpty(new String[]{prefHis}))
        {
            data = new ArrayList<>();
        }
        else
        {
            // HistoryTypeToken supplies the generic collection type so the converter knows which
            // element type to build from the JSON array.
            Type collectionType = new HistoryTypeToken(this).getType();
            data = new JsonConverter().fromJson(prefHis, collectionType);
        }
        history = data;
        // The adapter is given the same list reference that history holds.
        historyAdapter = new SearchHistoryAdapter(SearchActivity.this, history);
        historyAdapter.itemClickListener = SearchActivity.this;
        rcvHistory.setHasFixedSize(true);
        rcvHistory.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rcvHistory.setAdapter(historyAdapter);
        // Sets visibility for whatever was loaded, for example hiding the list and the clear link
        // when no history was saved.
        updateEmptyView();
        AdRenderer.setOnClickListener(tvTagNew, this);
        AdRenderer.setOnClickListener(tvTagDownload, this);
        AdRenderer.setOnClickListener(tvTagHot, this);
        AdRenderer.setOnClickListener(tvMusicWorld, this);
        bannerAd = new BannerAd(this);
        AdUtils.loadNativeBanner(this, mFrameAdLayout.getTemplateView(), true, null, null);
        setMonetizeView(mFrameAdLayout.getMonetizeView());
    }

    /**
     * Created in onCreate; onPause, onResume and onDestroy each check it for null before use.
     */
    public BannerAd bannerAd;

    @Override
    public void onDestroy()
    {
        // Drops the activity, view and listener references held by the banner; the shared counter
        // is only incremented when AdRenderer.mode is not 0.
        if (bannerAd != null)
        {
            bannerAd.activity = null;
            int counter = BannerAd.counter;
            bannerAd.adView = null;
            bannerAd.listener = null;
            if (AdRenderer.mode != 0)
            {
                counter++;
                BannerAd.counter = counter;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Serialised before the history key is removed below, so the current list is what gets
        // written back; the other keys in these shared preferences are kept.
        String jsonHistory = new JsonConverter().toJson(history);
        AdsInitializer.sharedPreferences.edit()
                .remove("KEY_PREF_HISTORY_SEARCH")
                .apply();
        AdsInitializer.sharedPreferences.edit()
                .apply();
        // Stores the list that was encoded at the start of this method under the same key that
        // onCreate reads.
        SharedPreferences.Editor editor = AdsInitializer.sharedPreferences.edit();
        editor.putString("KEY_PREF_HISTORY_SEARCH", jsonHistory);
        editor.apply();
        if (bannerAd != null)
        {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (bannerAd != null)
        {
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Shows the soft keyboard for the focused view, if there is one, then empties the
            // field and gives it focus again.
            case R.id.iv_clear_text:
                View focusView = this.getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && focusView != null)
                {
                    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                }
                edtSearch.setText("");
                edtSearch.setFocusable(true);
                edtSearch.requestFocus();
                break;
            case R.id.tv_clear_history:
                // Clearing only happens through ClearHistoryListener once the user confirms; the
                // dialog is shown only if ConfirmDialog built one.
                ConfirmDialog dialog = new ConfirmDialog(this, R.drawable.icon_delete, R.string.lable_confirm_delete_search_history);
                dialog.listener = new ClearHistoryListener(this, dialog);
                if(dialog.dialog != null) {
                    dialog.dialog.show();
                }
                break;
            // Each tag view maps to a tag number for showTagResults: new is 2, hot is 1, download
            // is 4 and music world is 3.
            case R.id.tv_new_ringtone:
                showTagResults(2);
                break;
            case R.id.tv_hot_ringtone:
                showTagResults(1);
                break;
            case R.id.tv_download_ringtone:
                showTagResults(4);
                break;
            case R.id.tv_music_world_ringtone:
                showTagResults(3);
                break;
        }
    }

    /**
     * Switches between the no-data text and the list with its clear link, based only on whether
     * history is empty.
     */
    public final void updateEmptyView()
    {
        if (history.isEmpty())
        {
            tvNoData.setVisibility(View.VISIBLE);
            rcvHistory.setVisibility(View.GONE);
            tvClearHistory.setVisibility(View.GONE);
        }
        else
        {
            tvNoData.setVisibility(View.GONE);
            rcvHistory.setVisibility(View.VISIBLE);
            tvClearHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new result tab for each search; clearing llResult first leaves only one result tab,
     * and the history panel is hidden while results show.
     */
    public final void showSearchResult(String keySearch)
    {
        SongsTabView songResultTab = new SongsTabView(this);
        songResultTab.setTitleTabView(null);
        songResultTab.setItemLayout(R.layout.item_search);
        songResultTab.setQuery(keySearch);
        songResultTab.setPage(1);
        songResultTab.loadData();
        llResult.removeAllViews();
        llResult.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.GONE);
        llResult.addView(songResultTab);
    }

    /**
     * Works like showSearchResult but queries by action and category, for example tag 2 sets
     * action 1006 with category 49 and tag 3 sets action 1006 with category 28; any other tag
     * number leaves both unset.
     */
    public final void showTagResults(int typeTag)
    {
        SongsTabView songResultTab = new SongsTabView(this);
        songResultTab.setTitleTabView(null);
        songResultTab.setItemLayout(R.layout.item_search);
        songResultTab.setPage(1);
        switch (typeTag)
        {
            case 1:
                songResultTab.setActionId(1008);
                break;
            case 2:
                songResultTab.setActionId(1006);
                songResultTab.setCategoryId(49);
                break;
            case 3:
                songResultTab.setActionId(1006);
                songResultTab.setCategoryId(28);
                break;
            case 4:
                songResultTab.setActionId(1007);
                break;
        }
        // Runs the rate dialog check before the tab starts loading.
        AdRenderer.checkShowRateDialog(this);
        songResultTab.loadData();
        llResult.removeAllViews();
        llResult.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.GONE);
        llResult.addView(songResultTab);
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // The position indexes history directly, so the tapped query is searched and then placed
        // back in the text box.
        showSearchResult(history.get(position));
        edtSearch.setText(history.get(position));
        AdRenderer.checkShowRateDialog(SearchActivity.this);
    }

    /**
     * Long presses on history rows are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position)
    {

    }
}

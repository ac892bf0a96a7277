/*
 * Base for tab pages that show a title above a content area and load their data asynchronously.
 * The constructor inflates a shared layout and keeps its title and content views. The addView and
 * removeAllViews overrides then redirect children into that content area, so subclasses swap
 * content without touching the title. loadData shows a progress bar and calls the subclass's
 * loadContent. Results return through onResponse, which sends null to a retry button and anything
 * else to onLoaded.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.bestringtones.freeringtones.nhacchuong.R;

import unnamed.ArrayUtils;
import unnamed.LoadDataRunnable;
import unnamed.NetworkUtils;
import unnamed.RequestHandle;
import unnamed.RetryClickListener;
import unnamed.UpdateReceiver;

public abstract class AbstractTabView<T> extends LinearLayout {
    public Activity activity;
    public TextView titleView;
    public LinearLayout contentLayout;
    /**
     * Kept so a subclass can dispose the current request; SongsTabView does this on destroy.
     */
    public RequestHandle disposable;
    public BroadcastReceiver updateReceiver = new UpdateReceiver(this);

    public AbstractTabView(Activity activity) {
        super(activity);
        // Inflated with attachToRoot false because contentLayout is not assigned yet, and this
        // class's own addView depends on it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_base_tabview, this, false);
        titleView = view.findViewById(R.id.tv_title);
        contentLayout = view.findViewById(R.id.root_view);
        // This goes through the override, so it empties the inflated content area rather than this
        // layout's own children.
        removeAllViews();
        // super.addView is required here, since the overridden addView would place the whole
        // layout inside its own content area.
        super.addView(view);
        this.activity = activity;
    }

    public abstract void loadContent();

    public void onError(Throwable e) {
        showRetry();
    }

    /**
     * The default only clears the content; subclasses override it to build their views.
     */
    public void onLoaded(T resource) {
        removeAllViews();
    }

    public void setDisposable(RequestHandle disposable) {
        this.disposable = disposable;
    }

    /**
     * A null resource counts as a failure. Subclasses' onLoaded also treats an empty list as one.
     */
    public void onResponse(T resource) {
        if (resource == null) {
            showRetry();
            return;
        }
        onLoaded(resource);
    }

    /**
     * Before the first layout pass, the work is deferred by posting a LoadDataRunnable to this
     * view's queue; once laid out, showLoading starts at once.
     */
    public void loadData() {
        if (ViewCompat.isLaidOut(this)) {
            showLoading();
        } else {
            post(new LoadDataRunnable(this));
        }
    }

    @Override
    public void addView(View child) {
        contentLayout.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        contentLayout.addView(child, params);
    }

    public void setTitleTabView(String titleTabView) {
        // A null title hides the title view. Otherwise visibility depends on ArrayUtils.isEmpty
        // applied to a one-element array holding the title.
        if (titleTabView != null && !ArrayUtils.isEmpty(new String[]{titleTabView})) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleTabView);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * The toast appears only when the network is down, but the retry button replaces the content
     * either way.
     */
    public void showRetry() {
        if (activity != null && !NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.toast_no_internet_connection), Toast.LENGTH_SHORT).show();
        }

        removeAllViews();
        Button button = new Button(activity);
        button.setGravity(Gravity.CENTER);
        button.setText(R.string.dialog_button_try_again);
        button.setOnClickListener(new RetryClickListener(this));
        setGravity(Gravity.CENTER);
        addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Being final, this shows the progress bar before loadContent runs in every subclass. The bar
     * stays until the content area is next cleared.
     */
    public final void showLoading() {
        removeAllViews();
        ProgressBar contentLoadingProgress = new ProgressBar(activity);
        setGravity(Gravity.CENTER);
        addView(contentLoadingProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadContent();
    }

    @Override
    public void removeAllViews() {
        contentLayout.removeAllViews();
    }

    public static void showLoadingView(final AbstractTabView view) {
        view.showLoading();
    }

    /**
     * Sends the update action that DownloadTab registers for; a null activity sends nothing.
     */
    public static void sendUpdateBroadcast(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.sendBroadcast(new Intent("com.apps.bestringtones.freeringtones.nhacchuong.action_update_data"));
    }
}

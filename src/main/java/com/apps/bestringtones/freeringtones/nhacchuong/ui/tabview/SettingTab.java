/*
 * Settings page built from a static layout whose rows cover rating, feedback, privacy, more apps,
 * app info and resetting the ringtone. All six rows go through one onClick switch on the view id.
 * It extends AbstractTabView only for the title and content area, and its loadContent does
 * nothing. Resetting the ringtone first checks the system write-settings permission and asks for
 * it through PermissionActivity. Otherwise it shows a confirmation dialog whose two buttons share
 * a ResetRingtoneListener.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.BaseActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.PermissionActivity;

import unnamed.AdConstants;
import unnamed.FeedbackClickListener;
import unnamed.IntentHelper;
import unnamed.ResetRingtoneListener;
import unnamed.SettingOkListener;

public class SettingTab extends AbstractTabView implements View.OnClickListener {
    public SettingTab(Activity activity) {
        super(activity);
        setTitleTabView(activity.getResources().getString(R.string.label_tab_setting));
        // Clears the content area so that addView then places the settings layout alone under the
        // title.
        removeAllViews();
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_setting, this, false);
        addView(view);

        view.findViewById(R.id.ll_vote_app).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_privacy).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_more_app).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_information).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_refresh_ringtone).setOnClickListener(this::onClick);
    }

    @Override
    public void loadContent() {

    }

    /**
     * Builds a confirm dialog with a check icon and the given message. Because it is not
     * cancelable, back presses and outside taps are ignored. Only the close icon and OK button,
     * which share one SettingOkListener, respond.
     */
    public static void showConfirmDialog(final SettingTab tab, final int stringResId) {
        LayoutInflater inflater = tab.activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_confirm_view, null, false);

        ImageView imgIcon = dialogView.findViewById(R.id.img_icon);
        TextView tvTitle = dialogView.findViewById(R.id.text_title);
        View imgClose = dialogView.findViewById(R.id.img_close);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);

        imgIcon.setImageResource(R.drawable.ic_check_circle_24dp);
        tvTitle.setText(stringResId);
        tvTitle.setGravity(Gravity.CENTER);
        AlertDialog dialog = new AlertDialog.Builder(tab.activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false).setView(dialogView).create();

        SettingOkListener okListener = new SettingOkListener(tab, dialog);
        imgClose.setOnClickListener(okListener);
        btnOk.setOnClickListener(okListener);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_information: {
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_layout_about_view, null);
                TextView textView = view.findViewById(R.id.app_version);
                // The version shown is a fixed string, not read from the installed package.
                textView.setText("1.0.0");
                view.findViewById(R.id.btnFeedback).setOnClickListener(new FeedbackClickListener(this));
                new AlertDialog.Builder(activity).setView(view).show();
                break;
            }

            case R.id.ll_more_app: {
                IntentHelper.openUrlWithFallback(activity, AdConstants.MORE_APPS_URL);
                break;
            }

            case R.id.ll_feedback: {
                // Feedback does nothing unless the host extends BaseActivity.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).sendFeedbackEmail();
                }
                break;
            }

            case R.id.ll_vote_app: {
                IntentHelper.openMarketLink(activity, "com.apps.bestringtones.freeringtones.nhacchuong");
                break;
            }

            case R.id.ll_privacy: {
                IntentHelper.openPlayStore(activity, activity.getString(R.string.text_publisher_policy));
                break;
            }

            case R.id.ll_refresh_ringtone: {
                // From API 23 on, writing system settings needs a special permission, checked with
                // Settings.System.canWrite. When it is missing, the host is cast to
                // PermissionActivity, and any other host throws ClassCastException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                    ((PermissionActivity) activity).showWriteSettingDialog();
                } else {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_confirm_view, null, false);

                    ImageView imgIcon = dialogView.findViewById(R.id.img_icon);
                    TextView tvTitle = dialogView.findViewById(R.id.text_title);
                    View imgClose = dialogView.findViewById(R.id.img_close);
                    TextView btnOk = dialogView.findViewById(R.id.btn_ok);

                    imgIcon.setImageResource(R.drawable.ic_set_as_phone_ringtone_layer);
                    tvTitle.setText(R.string.dialog_message_reset_ringtone);

                    // Unlike showConfirmDialog, this dialog stays cancelable. The listener
                    // receives RingtoneManager.TYPE_RINGTONE, the type for the incoming-call
                    // ringtone.
                    AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert).setView(dialogView).create();
                    ResetRingtoneListener listener = new ResetRingtoneListener(this, dialog, RingtoneManager.TYPE_RINGTONE);
                    imgClose.setOnClickListener(listener);
                    btnOk.setOnClickListener(listener);
                    dialog.show();
                }
                break;
            }
        }
    }
}

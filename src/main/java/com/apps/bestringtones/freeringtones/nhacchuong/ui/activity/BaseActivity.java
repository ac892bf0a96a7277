/*
 * Base activity that turns on Firebase Analytics when created and reports each resumed screen by
 * its class name. The toolbar home button is mapped to back navigation. The class also supplies
 * the four bottom tabs and sends a feedback email through a chain of fallbacks.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.appsupport.internal.ads.activity.CleverAdActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Date;

import unnamed.IntentHelper;
import unnamed.TabItem;

public class BaseActivity extends CleverAdActivity {

    public FirebaseAnalytics analytics;

    public boolean createOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // analytics is assigned in onCreate, which the activity lifecycle always runs before
        // onResume, so it is not null here.
        analytics.setCurrentScreen(this, getClass().getName(), null);
        super.onResume();
    }

    /**
     * The order here fixes each tab's index from 0 to 3: home, category, setting, download.
     */
    public ArrayList<TabItem> getTabItems() {
        ArrayList<TabItem> items = new ArrayList();
        items.add(new TabItem(R.string.label_tab_home, 0));
        items.add(new TabItem(R.string.label_tab_category, 1));
        items.add(new TabItem(R.string.label_tab_setting, 2));
        items.add(new TabItem(R.string.label_tab_download, 3));
        return items;
    }

    public void sendFeedbackEmail() {
        // The subject joins the app name, the version name, the device model, the OS release and
        // the current time.
        String subject = getString(R.string.app_name) + "(" + IntentHelper.getVersionName(this, getPackageName(), "1.1.2") + "): [" + android.os.Build.MODEL + ", " + android.os.Build.VERSION.RELEASE + "] " + (new Date()).toString();
        String email = getString(R.string.text_publisher_mail);
        // Three ways are tried in turn, each only if the startActivity before it throws: the Gmail
        // compose activity directly, then an ACTION_SEND email intent, then a mailto URI. If all
        // three fail, nothing is shown.
        try {
            Intent intent = new Intent();
            intent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            intent.setData(Uri.parse(email));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(intent);
        } catch (Throwable t) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                intent.setDataAndType(Uri.parse(email), "message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                startActivity(intent);
            } catch (Throwable ie) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + email + "?subject=" + subject));
                    startActivity(intent);
                } catch (Throwable ignore) {
                }
            }
        }
    }
}

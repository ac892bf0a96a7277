/*
 * Tab listing audio files already saved in the app's ringtone folder, reusing the SongsTabView
 * list without paging. It registers for the update broadcast so the list can be reloaded from
 * elsewhere. When MainActivity reports the storage permission granted, loadContent scans the
 * folder, turns each file into a Song and hands the list to onResponse. Without permission it
 * shows a retry button instead.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview;

import android.app.Activity;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DownloadRetryListener;
import unnamed.ExtensionFileFilter;
import unnamed.FileNameComparator;
import unnamed.SongResult;
import unnamed.StorageDirs;

public class DownloadTab extends SongsTabView {
    public MainActivity mainActivity;
    /**
     * Read through getExtensions; the filter passed to listFiles is built with this tab.
     */
    public final List<String> extensions = Arrays.asList("mp3", "flac", "aac", "wav", "m4a", "ogg", "oga", "3gp", "wma");

    public DownloadTab(final Activity activity) {
        super(activity);
        // The cast requires the host to be a MainActivity; any other activity throws
        // ClassCastException here.
        this.mainActivity = ((MainActivity) activity);
        setItemLayout(R.layout.item_song_download);
        activity.registerReceiver(updateReceiver,
                new IntentFilter("com.apps.bestringtones.freeringtones.nhacchuong.action_update_data"));
        setTitleTabView(activity.getResources().getString(R.string.label_tab_download));
        loadData();
    }

    public static MainActivity getMainActivity(DownloadTab tab) {
        return tab.mainActivity;
    }

    public static List getExtensions(DownloadTab tab) {
        return tab.extensions;
    }

    /**
     * Returns null rather than an empty list when listFiles gives null (folder missing or not a
     * directory) or finds no matching files. A failed sort is swallowed and leaves the listing
     * order unchanged.
     */
    private List<File> getListFiles() {
        File dir = StorageDirs.getNamedStorageDir(activity, "BESTRingtone/MyRingtonePro");
        File[] files = dir.listFiles(new ExtensionFileFilter(this));
        if (files == null || files.length <= 0) {
            return null;
        }
        List<File> fileList = Arrays.asList(files);
        try {
            Collections.sort(fileList, new FileNameComparator(this));
        } catch (Throwable e) {
        }
        return fileList;
    }

    @Override
    public void loadContent() {
        if (mainActivity.permissionGranted) {
            ArrayList<Song> resource = new ArrayList<>();
            List<File> listFiles = getListFiles();
            // A null from getListFiles is treated as zero files, so the tab still reaches
            // onResponse with an empty list.
            int size = listFiles != null ? listFiles.size() : 0;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    try {
                        File file = listFiles.get(i);
                        // Ids start at 100 and follow the sorted order, so the third file gets
                        // 102. A file's id shifts when files before it are added or removed.
                        Song song = new Song(100 + i, file.getName(), 0);
                        song.setPath(file.getAbsolutePath());
                        resource.add(song);
                    } catch (Throwable e) {

                    }
                }
            }
            // The result here is never null, so onResponse passes it to onLoaded rather than the
            // retry path.
            onResponse(new SongResult(1, resource));
        } else {
            // Same layout as showRetry, but the button uses DownloadRetryListener and no network
            // toast is shown.
            removeAllViews();
            Button button = new Button(activity);
            button.setGravity(Gravity.CENTER);
            button.setText(R.string.dialog_button_try_again);
            button.setOnClickListener(new DownloadRetryListener(this));
            setGravity(Gravity.CENTER);
            addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onLoaded(SongResult resource) {
        super.onLoaded(resource);
        if (resource.items.isEmpty()) {
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.text_no_items);
            removeAllViews();
            addView(textView);
        }
    }

    @Override
    public boolean loadsMoreOnScroll() {
        return false;
    }
}

/*
 * Shows one song passed in the launching intent as the "data" extra, plays it, and lets the user
 * download it or set it as the phone ringtone, a notification or alarm sound, or a contact's
 * ringtone. Each button except play and pause records its view id in clickedId and goes through
 * the permission request. onPermissionResult then branches on that id and fills iconRes,
 * messageRes, titleRes and afterDownload. It then either acts on a copy already stored in the
 * named storage folder or shows a confirm dialog that leads to a download. DownloadTask fetches
 * the file off the main thread and, when it finishes, reads afterDownload to choose the follow-up.
 * Playback goes through MusicPlayer, whose prepared and error events come back here, while
 * ProgressHandler calls its listener's onTick every 600 ms.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.internal.madsupport.widget.FrameAdLayout;
import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import unnamed.ActivityDownloadCallback;
import unnamed.ActivityProgressListener;
import unnamed.AdConstants;
import unnamed.NativeAdType;
import unnamed.AdUtils;
import unnamed.PlaySongInfoCallback;
import unnamed.SongInfoRequest;
import unnamed.ApplyDownloadedCallback;
import unnamed.ArrayUtils;
import unnamed.AsyncTaskUtils;
import unnamed.ConfirmDialogListener;
import unnamed.CustomToast;
import unnamed.DialogHost;
import unnamed.DownloadContactCallback;
import unnamed.DownloadSongCallback;
import unnamed.LoadingDialog;
import unnamed.ListUtils;
import unnamed.MusicPlayer;
import unnamed.NetworkUtils;
import unnamed.RequestHandle;
import unnamed.ResultDialogListener;
import unnamed.SetAsDialogCallback;
import unnamed.SetAsDialogListener;
import unnamed.SetContactCallback;
import unnamed.SettingsUtils;
import unnamed.SongInfoCallback;
import unnamed.StorageDirs;
import unnamed.StreamUtils;

public class RingtoneActivity extends PermissionActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, DialogHost.DismissListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    // 1 = download, 2 = contact ringtone, 3 = ringtone / notification / alarm
    public int  afterDownload;
    /**
     * View id of the last clicked button; onPermissionResult, getPermissions and
     * getPermissionMessage all branch on it after the click handler has returned.
     */
    public int  clickedId;
    /**
     * Icon for showConfirmDialog; applyRingtone also switches on it to pick the system sound type,
     * so it doubles as the ringtone/notification/alarm selector.
     */
    public int  iconRes;
    /**
     * When it equals dialog_message_set_as_ringtone it is a format string filled with the text of
     * titleRes; any other message is shown as is.
     */
    public int  messageRes;
    /**
     * Read only with the set-as-ringtone message; the download and contact branches leave it at
     * its previous value.
     */
    public int  titleRes;
    /**
     * onCreate finishes the activity when this is null or its id is not positive, so the other
     * methods use it without null checks.
     */
    public Song song;
    /**
     * Cancelled in onPause and onDestroy whenever it is non-null.
     */
    public RequestHandle adHolder;

    /**
     * Its ready flag decides whether play resumes or a fresh prepare starts, and its mediaPlayer
     * is used directly for seeking and for the duration.
     */
    public final MusicPlayer player = new MusicPlayer();
    /**
     * Ticks through an ActivityProgressListener bound to this activity; onPrepared starts it.
     */
    public final ProgressHandler progressHandler = new ProgressHandler(new ActivityProgressListener(this));

    /**
     * This field and the other view fields below are assigned by RingtoneActivity_ViewBinding
     * during ButterKnife.bind in onCreate.
     */
    public TextView textStart;

    public SeekBar seekBar;

    public TextView textEnd;

    /**
     * These two are toggled so that exactly one is visible, matching whether the player is
     * playing.
     */
    public View     btnPlay;
    public View     btnPause;

    /**
     * Supplies the native ad template view and the view passed to showMonetizeAd in onCreate.
     */
    public FrameAdLayout mFrameAdLayout;

    /**
     * Spinner shown while a song prepares; onPrepared and onDismiss set it to null so the next
     * play click builds a new one.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onClick(View v) {
        // Stored before the switch because the non-play buttons finish their work later, in
        // onPermissionResult.
        clickedId = v.getId();
        switch (clickedId) {
            case R.id.btn_play:
                if (player.ready) {
                    player.play();
                    btnPlay.setVisibility(View.GONE);
                    btnPause.setVisibility(View.VISIBLE);
                } else {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this, R.layout.dialog_avi_loading);
                    }
                    loadingDialog.show(this, 15000, false);

                    // With a URL, the local copy is preferred and the URL is streamed otherwise;
                    // without a URL, PlaySongInfoCallback receives the song info requested from
                    // the server.
                    if (!ArrayUtils.isEmpty(song.getUrl())) {
                        File file = null;
                        try {
                            if (!ArrayUtils.isEmpty(song.getUrl())) {
                                final File dir = StorageDirs.getNamedStorageDir(this, "BESTRingtone/MyRingtonePro");
                                // The local copy is named after the URL's last path segment: a URL
                                // ending in /tones/bell.mp3 maps to dir/bell.mp3.
                                file = new File(dir, new File(song.getUrl()).getName());
                            }
                            // The previous source is released before a new prepare; success comes
                            // back through onPrepared via the listener set in onCreate.
                            player.release();
                            if (file != null && file.exists()) {
                                player.prepare(file.getAbsolutePath(), false, true);
                            } else if (!NetworkUtils.isNetworkAvailable(this)) {
                                // Offline with no local copy, nothing is prepared and only this
                                // toast is shown.
                                ListUtils.showToast(this, R.string.toast_no_internet_connection);
                            } else {
                                player.prepare(song.getUrl(), false, true);
                            }
                        } catch (Throwable ignored) {
                        }
                    } else {
                        new SongInfoRequest(new PlaySongInfoCallback(this), song.getId(), getApplicationContext());
                    }
                }
                break;
            case R.id.btn_pause:
                player.pause();
                btnPlay.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                break;
            default:
                // Download and set-as buttons: the permission request runs first and
                // onPermissionResult then acts on clickedId.
                requestPermissionsIfNeeded();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        song = intent != null ? intent.getParcelableExtra("data") : null;
        // A missing song or a non-positive id ends the activity without inflating the layout or
        // wiring any listener.
        if (song == null || song.getId() <= 0) {
            finish();
        } else {
            setContentView(R.layout.activity_ringtone);
            // The view fields must be assigned here, before btnPlay, seekBar and mFrameAdLayout
            // are used below.
            ButterKnife.bind(this);

            final Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            final ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                actionbar.setHomeButtonEnabled(true);
                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setTitle(song.getTitle());
            }
            btnPlay.setOnClickListener(this);
            btnPause.setOnClickListener(this);
            // The download button and the four set-as buttons all land in onClick's default
            // branch, the permission request.
            ListUtils.setOnClick(findViewById(R.id.btn_download), this::onClick);

            ListUtils.setOnClick(findViewById(R.id.btn_set_as_ringtone), this::onClick);
            ListUtils.setOnClick(findViewById(R.id.btn_set_as_contact), this::onClick);
            ListUtils.setOnClick(findViewById(R.id.btn_set_as_notification), this::onClick);
            ListUtils.setOnClick(findViewById(R.id.btn_set_as_alarm), this::onClick);
            seekBar.setOnSeekBarChangeListener(this);

            // MusicPlayer reports prepare success to onPrepared and failures to onError through
            // these two fields.
            player.preparedListener = this;
            player.errorListener = this;

            AdUtils.loadNativeAdByType(this, mFrameAdLayout.getTemplateView(), NativeAdType.TYPE_NATIVE, true, null, null);
            showMonetizeAd(mFrameAdLayout.getMonetizeView());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return createOptionsMenu(menu);
    }

    /**
     * Saves into the same named folder the other methods look in, so later clicks find the copy
     * and skip the download. With a URL the DownloadTask starts at once. Without one, a request
     * carrying action_id 1013 and the song id is sent. SongInfoCallback then continues with the
     * same dir and callback.
     */
    public final void downloadSong() {
        final File dir = StorageDirs.getNamedStorageDir(this, "BESTRingtone/MyRingtonePro");
        final ActivityDownloadCallback callback = new ActivityDownloadCallback(this);
        final Map<String, String> params = ListUtils.newParams();
        params.put("action_id", String.valueOf(1013));
        params.put("id", String.valueOf(song.getId()));
        if (!ArrayUtils.isEmpty(song.getUrl())) {
            AsyncTaskUtils.executeTask(new DownloadTask(song, dir, callback), new Void[0]);
        } else {
            // the song has no url yet, fetch its info first
            ListUtils.newRequest(params, this).enqueue(new SongInfoCallback(this, dir, callback));
        }
    }

    /**
     * Opens the system contact picker; the choice returns to onActivityResult under request code
     * 6005, which must match the check there. Failing to start the picker shows an error toast.
     */
    public final void pickContact() {
        try {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, "vnd.android.cursor.dir/contact");
            startActivityForResult(intent, 6005);
        } catch (Throwable throwable) {
            ListUtils.showToast(this, R.string.toast_error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code with data is handled; a cancelled pick does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 6005 && data != null) {
            boolean success = false;
            try {
                // Only the local copy can become the contact ringtone; without a URL or with the
                // file missing, success stays false and the error toast is shown.
                if (!ArrayUtils.isEmpty(song.getUrl())) {
                    final String name = new File(song.getUrl()).getName();
                    final File dir = StorageDirs.getNamedStorageDir(this, "BESTRingtone/MyRingtonePro");
                    final File file = new File(dir, name);
                    if (file.exists()) {
                        final Uri contactUri = data.getData();
                        // Only the _id column is read; the first row's value is the contact id,
                        // and -1 remains when no row comes back, which skips the update.
                        final Cursor cursor = getContentResolver().query(contactUri, new String[]{"_id"}, null, null, null);
                        long contactId = -1L;
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    contactId = cursor.getLong(0);
                                }
                            } catch (Throwable ignored) {
                            } finally {
                                ListUtils.closeQuietly(cursor);
                            }
                        }
                        if (contactId > 0L) {
                            success = ListUtils.setContactRingtone(getContentResolver(), contactId, file);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            if (success) {
                showResultDialog(R.string.toast_set_as_ringtone_contact);
            } else {
                ListUtils.showToast(this, R.string.toast_error);
            }
        }
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            File file = null;
            if (!ArrayUtils.isEmpty(song.getUrl())) {
                final File dir = StorageDirs.getNamedStorageDir(this, "BESTRingtone/MyRingtonePro");
                file = new File(dir, new File(song.getUrl()).getName());
            }

            switch (clickedId) {
                case R.id.btn_download:
                    iconRes = R.drawable.ic_download_lalyer;
                    messageRes = R.string.dialog_message_download_file;
                    // afterDownload tells DownloadTask.onPostExecute what to do once the file is on
                    // disk: 1 opens the set-as dialog, 2 picks a contact, 3 applies the sound.
                    afterDownload = 1;
                    // An already downloaded file is not fetched again; the user only gets a toast
                    // naming it.
                    if (file != null && file.exists()) {
                        final String message = getString(R.string.toast_file_exists, file.getName());
                        try {
                            // API 25 shows the message through CustomToast
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                final CustomToast customToast = CustomToast.makeText(this, message, Toast.LENGTH_SHORT);
                                try {
                                    customToast.toast.show();
                                } catch (Exception ignored) {
                                }
                                // On API 25 with ArrayUtils.enabled false, the custom toast is the
                                // only one; otherwise the plain toast below is also shown.
                                if (!ArrayUtils.enabled) {
                                    return;
                                }
                            }
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        } catch (Error error) {
                            System.gc();
                        } catch (Throwable ignored) {
                        }
                    } else if (!NetworkUtils.isNetworkAvailable(this)) {
                        ListUtils.showToast(this, R.string.toast_no_internet_connection);
                    } else {
                        // Confirming goes to DownloadSongCallback; with afterDownload 1 the
                        // finished download opens the set-as dialog.
                        showConfirmDialog(new DownloadSongCallback(this));
                    }
                    break;

                // Goes through applySetAs with confirm true, so the confirm dialog is shown
                // whether or not the file is already stored.
                case R.id.btn_set_as_ringtone:
                    iconRes = R.drawable.ic_set_as_phone_ringtone_layer;
                    messageRes = R.string.dialog_message_set_as_ringtone;
                    titleRes = R.string.text_set_as_ringtone;
                    afterDownload = 3;
                    // Ringtone, notification and alarm share afterDownload 3; applyRingtone tells
                    // them apart by iconRes, so iconRes must match the button.
                    applySetAs(file, true);
                    break;

                case R.id.btn_set_as_notification:
                    iconRes = R.drawable.ic_set_as_notification_layer;
                    messageRes = R.string.dialog_message_set_as_ringtone;
                    titleRes = R.string.text_set_as_notification;
                    afterDownload = 3;
                    applySetAs(file, true);
                    break;

                case R.id.btn_set_as_alarm:
                    iconRes = R.drawable.ic_set_as_alarm_layer;
                    messageRes = R.string.dialog_message_set_as_ringtone;
                    titleRes = R.string.text_set_as_alarm;
                    afterDownload = 3;
                    applySetAs(file, true);
                    break;

                // With a local copy, confirming goes straight to SetContactCallback; otherwise a
                // confirmed download ends, through afterDownload 2, in pickContact.
                case R.id.btn_set_as_contact:
                    iconRes = R.drawable.ic_set_as_contact_layer;
                    messageRes = R.string.dialog_message_set_as_contact;
                    afterDownload = 2;

                    if (file != null && file.exists()) {
                        showConfirmDialog(new SetContactCallback(this));
                    } else if (!NetworkUtils.isNetworkAvailable(this)) {
                        ListUtils.showToast(this, R.string.toast_no_internet_connection);
                    } else {
                        showConfirmDialog(new DownloadContactCallback(this));
                    }
                    break;
            }
        }
    }

    /**
     * On API 23 and later changing the system sounds needs the write-settings grant; without it
     * only the grant dialog is shown. With confirm true the file goes to ApplyDownloadedCallback
     * behind a confirm dialog. With confirm false a stored file is applied at once. Otherwise it
     * is downloaded when online, and afterDownload 3 makes DownloadTask call applyRingtone.
     */
    public final void applySetAs(File file, boolean confirm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            showWriteSettingDialog();
            return;
        }
        if (confirm) {
            showConfirmDialog(new ApplyDownloadedCallback(this, file));
        } else if (file != null && file.exists()) {
            applyRingtone(file);
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            ListUtils.showToast(this, R.string.toast_no_internet_connection);
        } else {
            downloadSong();
        }
    }

    /**
     * The sound type comes from iconRes, not from an argument; any other iconRes value leaves
     * success false and shows the error toast. Every exception also ends in that toast.
     */
    public final void applyRingtone(File file) {
        try {
            int messageId = 0;
            boolean success;
            switch (iconRes) {
                case R.drawable.ic_set_as_alarm_layer:
                    saveDefaultRingtone(RingtoneManager.TYPE_ALARM);
                    messageId = R.string.toast_set_as_alarm;
                    success = ListUtils.setDefaultRingtone(this, RingtoneManager.TYPE_ALARM, file);
                    break;
                case R.drawable.ic_set_as_notification_layer:
                    saveDefaultRingtone(RingtoneManager.TYPE_NOTIFICATION);
                    messageId = R.string.toast_set_as_notification;
                    success = ListUtils.setDefaultRingtone(this, RingtoneManager.TYPE_NOTIFICATION, file);
                    break;
                case R.drawable.ic_set_as_phone_ringtone_layer:
                    saveDefaultRingtone(RingtoneManager.TYPE_RINGTONE);
                    messageId = R.string.toast_set_as_ringtone;
                    success = ListUtils.setDefaultRingtone(this, RingtoneManager.TYPE_RINGTONE, file);
                    break;
                default:
                    success = false;
                    break;
            }
            if (success) {
                showResultDialog(messageId);
            } else {
                ListUtils.showToast(this, R.string.toast_error);
            }
        } catch (Throwable throwable) {
            ListUtils.showToast(this, R.string.toast_error);
        }
    }

    // keeps the current system sound of the given type unless a valid one is already stored
    public final void saveDefaultRingtone(int type) {
        // Each type has its own settings key, and a stored value is replaced only when it is empty
        // or its URI no longer resolves. Setting the ringtone twice stores the system default the
        // first time and keeps it the second, so the app's own file is never saved as the default.
        // Other type values store nothing.
        if (type == RingtoneManager.TYPE_RINGTONE) {
            final String saved = ListUtils.getSetting(this, "DEFAULT_RINGTONE", null);
            if (ArrayUtils.isEmpty(saved) || !ListUtils.isUriAvailable(this, Uri.parse(saved))) {
                SettingsUtils.putString(this, "DEFAULT_RINGTONE", ListUtils.getDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE));
            }
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            final String saved = ListUtils.getSetting(this, "DEFAULT_NOTIFICATION", null);
            if (ArrayUtils.isEmpty(saved) || !ListUtils.isUriAvailable(this, Uri.parse(saved))) {
                SettingsUtils.putString(this, "DEFAULT_NOTIFICATION", ListUtils.getDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));
            }
        } else if (type == RingtoneManager.TYPE_ALARM) {
            final String saved = ListUtils.getSetting(this, "DEFAULT_ALARM", null);
            if (ArrayUtils.isEmpty(saved) || !ListUtils.isUriAvailable(this, Uri.parse(saved))) {
                SettingsUtils.putString(this, "DEFAULT_ALARM", ListUtils.getDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM));
            }
        }
    }

    public final void showResultDialog(int messageId) {
        // Reuses the confirm layout with a check icon; setCancelable(false) means only the close
        // icon or OK, which share one ResultDialogListener, can close it.
        final View view = getLayoutInflater().inflate(R.layout.dialog_confirm_view, null, false);
        final ImageView icon = view.findViewById(R.id.img_icon);
        final TextView title = view.findViewById(R.id.text_title);
        final View close = view.findViewById(R.id.img_close);
        final TextView ok = view.findViewById(R.id.btn_ok);
        icon.setImageResource(R.drawable.ic_check_circle_24dp);
        title.setText(messageId);
        title.setGravity(Gravity.CENTER);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false).setView(view).create();
        final ResultDialogListener listener = new ResultDialogListener(this, dialog);
        close.setOnClickListener(listener);
        ok.setOnClickListener(listener);
        dialog.show();
    }

    public final void showConfirmDialog(ConfirmCallback callback) {
        // Reads iconRes, messageRes and titleRes, so callers must set them first. For the alarm
        // button the set-as-ringtone format string is filled with the text of text_set_as_alarm.
        // Unlike the result dialog this one can be cancelled. Close and OK share one
        // ConfirmDialogListener holding the callback.
        final View view = getLayoutInflater().inflate(R.layout.dialog_confirm_view, null, false);
        final ImageView icon = view.findViewById(R.id.img_icon);
        final TextView title = view.findViewById(R.id.text_title);
        final View close = view.findViewById(R.id.img_close);
        final TextView ok = view.findViewById(R.id.btn_ok);
        icon.setImageResource(iconRes);
        if (messageRes == R.string.dialog_message_set_as_ringtone) {
            title.setText(getString(messageRes, getString(titleRes)));
        } else {
            title.setText(messageRes);
        }
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setView(view).create();
        final ConfirmDialogListener listener = new ConfirmDialogListener(this, dialog, callback);
        close.setOnClickListener(listener);
        ok.setOnClickListener(listener);
        dialog.show();
    }

    public static void showSetAsDialog(RingtoneActivity activity, File file) {
        // Chooser shown for an already downloaded file; the close icon and the four set-as buttons
        // all report to one SetAsDialogListener that holds the file.
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_set_as, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setView(view).create();
        final SetAsDialogListener listener = new SetAsDialogListener(activity, dialog, file);
        view.findViewById(R.id.img_close).setOnClickListener(listener);
        view.findViewById(R.id.btn_set_as_ringtone).setOnClickListener(listener);
        view.findViewById(R.id.btn_set_as_contact).setOnClickListener(listener);
        view.findViewById(R.id.btn_set_as_notification).setOnClickListener(listener);
        view.findViewById(R.id.btn_set_as_alarm).setOnClickListener(listener);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the buttons to the play state so they
        // match the player on return.
        player.pause();
        btnPlay.setVisibility(View.VISIBLE);
        btnPause.setVisibility(View.GONE);
        if (adHolder != null) adHolder.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's media resources together with the activity.
        player.release();
        if (adHolder != null) adHolder.cancel();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; changes made from code are ignored. Progress is in milliseconds
        // because onPrepared sets the bar's maximum to the duration.
        if (fromUser) {
            if (player.mediaPlayer != null) {
                try {
                    player.mediaPlayer.seekTo(progress);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            int duration = 0;
            if (player.mediaPlayer != null && player.ready) {
                try {
                    duration = player.mediaPlayer.getDuration();
                } catch (Throwable ignored) {
                }
            }
            textStart.setText(DateUtils.formatElapsedTime(0));
            textEnd.setText(DateUtils.formatElapsedTime(duration / 1000));
            seekBar.setMax(duration);

            player.play();
            progressHandler.start();

            btnPlay.setVisibility(View.GONE);
            btnPause.setVisibility(View.VISIBLE);

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returns false, reporting the error as not handled.
        ListUtils.showToast(this, R.string.toast_cant_play_music);
        return false;
    }

    @Override
    public String getPermissionMessage() {
        // The contact button puts a contacts explanation above the generic text, separated by a
        // blank line.
        if (clickedId == R.id.btn_set_as_contact) {
            return new StringBuilder(getString(R.string.dialog_message_grant_contact)).append("\n\n")
                    .append(getString(R.string.dialog_message_grant_permission)).toString();
        }
        return getString(R.string.dialog_message_grant_permission);
    }

    @Override
    public String[] getPermissions() {
        // Storage read and write are requested for every action; the contact button also asks for
        // read and write contacts access.
        if (clickedId == R.id.btn_set_as_contact) {
            return new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    @Override
    public void onDismiss(DialogHost dialog) {
        // Forgets the dismissed loading dialog so the next play click creates a new one.
        loadingDialog = null;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish here; it calls slideBy with minus half of
        // AdConstants.SLIDE_DISTANCE.
        slideBy(-AdConstants.SLIDE_DISTANCE / 2);
    }

    /**
     * Self-rescheduling ticker: each handled message removes pending ones and, while running is
     * true, posts the next one 600 ms later and calls onTick. Removing first keeps at most one
     * pending message, so calling start again does not speed it up.
     */
    public static class ProgressHandler extends Handler {
        public boolean running = false;
        public ProgressListener listener;

        public ProgressHandler(ProgressListener listener) {
            this.listener = listener;
        }

        public void start() {
            running = true;
            // Runs the first tick at once instead of waiting 600 ms.
            handleMessage(new Message());
        }

        @Override
        public void handleMessage(Message msg) {
            removeMessages(0);
            if (running) {
                sendMessageDelayed(obtainMessage(0), 600);
                ((ActivityProgressListener) listener).onTick();
            }
        }

        /**
         * The listener must be an ActivityProgressListener, because handleMessage casts it.
         */
        public interface ProgressListener {
        }
    }

    /**
     * Returns the target File named after the URL's last path segment, or null when the URL is
     * empty. The callback must be an ActivityDownloadCallback, since both main-thread hooks cast
     * it.
     */
    public static class DownloadTask extends AsyncTask<Void, Void, File> {

        public File targetDir;
        public Song song;
        public DownloadCallback callback;

        public DownloadTask(Song song, File targetDir, DownloadCallback callback) {
            this.song = song;
            this.targetDir = targetDir;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            if (callback != null) {
                final ActivityDownloadCallback downloadCallback = (ActivityDownloadCallback) callback;
                if (!ListUtils.isActivityGone(downloadCallback.activity)) {
                    // Stored on the callback so that onPostExecute dismisses this same dialog.
                    downloadCallback.loadingDialog = new LoadingDialog(downloadCallback.activity, R.layout.dialog_file_downloading);
                    downloadCallback.loadingDialog.show(null, 0L, false);
                }
            }
        }

        @Override
        public void onPostExecute(File file) {
            if (callback != null) {
                final ActivityDownloadCallback downloadCallback = (ActivityDownloadCallback) callback;
                // Sent whether or not the download succeeded.
                AbstractTabView.sendUpdateBroadcast(downloadCallback.activity);
                if (!ListUtils.isActivityGone(downloadCallback.activity)) {
                    if (downloadCallback.loadingDialog != null) {
                        downloadCallback.loadingDialog.dismiss();
                    }
                }
                // A non-200 response returns a File that was never created, so exists() fails and
                // no follow-up runs.
                if (file != null && file.exists() && file.canRead()) {
                    final RingtoneActivity activity = downloadCallback.activity;
                    switch (activity.afterDownload) {
                        case 1:
                            activity.runAction(new SetAsDialogCallback(downloadCallback, file), activity.actionConfig(120, 3));
                            break;
                        case 2:
                            activity.pickContact();
                            break;
                        case 3:
                            activity.applyRingtone(file);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public File doInBackground(Void... params) {
            File file = null;
            BufferedInputStream       input     = null;
            FileOutputStream          output    = null;
            HttpURLConnection         conn      = null;
            try {
                final String url = song.getUrl();
                if (!ArrayUtils.isEmpty(url)) {
                    final String name = new File(url).getName();
                    file = new File(targetDir, name);
                    // An existing file is returned as is; a copy that fails is deleted below, so
                    // it is downloaded again next time.
                    if (!file.exists()) {
                        conn = (HttpURLConnection) new URL(url).openConnection();
                        // Connect and read each time out after 15000 ms.
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        conn.setDoInput(true);
                        conn.connect();

                        // Only an HTTP 200 body is written, copied in 16 KB chunks.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // read from server
                            input = new BufferedInputStream(conn.getInputStream());

                            // write data to the file
                            output = new FileOutputStream(file);
                            StreamUtils.copy(input, output, 1024 * 16);
                        }
                    }
                }
            } catch (Throwable ignored) {
                // output is non-null only once this run opened the file for writing, so the
                // half-written file is deleted and a file that failed earlier is left alone.
                if (output != null) {
                    file.delete();
                }
            } finally {
                // close streams
                ListUtils.closeQuietly(input);
                ListUtils.closeQuietly(output);
                // Streams and the connection are released on success and on failure alike.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return file;
        }
    }

    /**
     * DownloadTask casts implementations to ActivityDownloadCallback.
     */
    public interface DownloadCallback {
    }

    /**
     * Implemented by the callbacks passed to showConfirmDialog; ConfirmDialogListener holds the
     * callback.
     */
    public interface ConfirmCallback {

        void onConfirm();
    }
}

/*
 * Exercises the ringtone screen: opening it with a song extra, playing, downloading, setting the
 * file as ringtone, alarm or contact sound, and the download tab's permission retry. Before each
 * test the backend is started and storage permissions are granted. open builds the activity from
 * an intent, song gives the same song 1 with or without its audio URL, setCanWrite switches the
 * write-settings app op, and audioFile writes a small file into the per-test temporary folder. The
 * download tests call DownloadTask's steps directly instead of executing it, and one serves a
 * truncated chunked reply from a local socket to check that the partial file is removed.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.TestBackend;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SettingTab;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import unnamed.ActivityDownloadCallback;
import unnamed.ListUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {
    /**
     * Song 1's audio on the backend started in setUp. The download tests expect 8044 bytes from
     * it.
     */
    static final String URL = "http://127.0.0.1:8077/audio/rising-star-1.wav";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric's application. Permission grants and app ops set on it apply to the activities
     * opened afterwards.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // start ignores a BindException, so calling it before every test leaves a single server
        // bound for the whole JVM.
        TestBackend.start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Song 1 of the stand-in catalog, as a list hands it over (or without its url). */
    static Song song(boolean withUrl) {
        // The id must be nonzero, because an id of 0 makes the screen finish, as
        // songWithIdZeroOrNoneClosesTheScreen shows.
        Song song = new Song(1, "Rising Star", 25);
        song.url = withUrl ? URL : null;
        return song;
    }

    /**
     * Without a song the intent carries no data extra. setup runs the lifecycle up to visible so
     * the views are ready to click.
     */
    RingtoneActivity open(Song song) {
        Intent intent = new Intent(app, RingtoneActivity.class);
        if (song != null)
            intent.putExtra("data", song);
        return Robolectric.buildActivity(RingtoneActivity.class, intent).setup().get();
    }

    /** The write-settings grant that Settings.System.canWrite reads. */
    void setCanWrite(boolean allowed) {
        // MODE_ERRORED makes Settings.System.canWrite report false for this package and
        // MODE_ALLOWED makes it report true.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static String dialogText(int id) {
        // Reads from whichever dialog opened last, so call it right after the action that shows
        // the dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    File audioFile(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A short file starting with the RIFF tag. The set-as tests only need a non-empty file
            // whose bytes they can compare with the copy in the media store.
            out.write(new byte[]{'R', 'I', 'F', 'F', 1, 2, 3});
        }
        return file;
    }

    @Test
    public void showsTheSongWithPlayerAndActions() {
        RingtoneActivity activity = open(song(true));
        // The title comes from the song extra. The player starts idle, with play visible, pause
        // gone and the seek bar at 0.
        assertEquals("Rising Star", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.VISIBLE, activity.btnPlay.getVisibility());
        assertEquals(View.GONE, activity.btnPause.getVisibility());
        assertEquals(0, activity.seekBar.getProgress());
        for (int id : new int[]{R.id.btn_download, R.id.btn_set_as_ringtone, R.id.btn_set_as_notification,
                R.id.btn_set_as_alarm, R.id.btn_set_as_contact})
            assertTrue(activity.findViewById(id).hasOnClickListeners());
    }

    @Test
    public void songWithIdZeroOrNoneClosesTheScreen() {
        // Both an id of 0 and a missing extra make the activity finish during setup.
        assertTrue(open(new Song(0, "x", 25)).isFinishing());
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void playWithoutUrlAsksForItButItsRequestNamesNoSong() throws Exception {
        RingtoneActivity activity = open(song(false));
        // With no URL, play first shows a loading dialog while the song info is requested.
        activity.btnPlay.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // SongInfoRequest puts the song id under key "" (hidden strings): no song, error toast.
        TestBackend.waitFor(() -> !loading.isShowing());
        // After the request ends the URL stays null, the dialog field is cleared and the error
        // toast is the latest one.
        assertNull(activity.song.getUrl());
        assertNull(activity.loadingDialog);
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAndSetAsStopAtTheHiddenStrings() {
        RingtoneActivity activity = open(song(true));
        // With a URL, the download click is expected to throw a LinkageError.
        assertThrows(LinkageError.class, () -> activity.findViewById(R.id.btn_download).performClick());

        RingtoneActivity noUrl = open(song(false));
        // With write-settings denied, set-as first shows the prompt asking for that permission,
        // before any file work.
        setCanWrite(false);
        noUrl.findViewById(R.id.btn_set_as_alarm).performClick();
        assertEquals(app.getString(R.string.dialog_message_write_setting), dialogText(R.id.text_title));

        setCanWrite(true);
        noUrl.findViewById(R.id.btn_set_as_alarm).performClick();
        // With the permission granted, the confirm dialog names the sound type that belongs to the
        // pressed button.
        assertEquals("Set this song as Alarm?", dialogText(R.id.text_title));
        // confirmed: no file yet, so the network check (NetworkUtils, hidden strings) comes next
        assertThrows(LinkageError.class, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick());
    }

    @Test
    public void downloadTaskSavesTheFileAndOffersSetAs() throws Exception {
        RingtoneActivity activity = open(song(true));
        // afterDownload is set to 1 before the task runs. With that value, onPostExecute ends by
        // showing the set-as dialog that is checked below.
        activity.afterDownload = 1;
        File dir = folder.newFolder();
        // The task runs step by step on the test thread. onPreExecute shows the progress dialog,
        // doInBackground fetches into dir, and onPostExecute hands the file to the activity
        // callback.
        RingtoneActivity.DownloadTask task = new RingtoneActivity.DownloadTask(activity.song, dir, new ActivityDownloadCallback(activity));
        task.onPreExecute();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File file = task.doInBackground();
        task.onPostExecute(file);
        // Idling runs what onPostExecute posted, so the broadcast and the dialog exist before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The saved file is named after the last path segment of the URL.
        assertEquals(new File(dir, "rising-star-1.wav"), file);
        assertEquals(8044, file.length());
        assertEquals("com.apps.bestringtones.freeringtones.nhacchuong.action_update_data",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_as_contact).isShown());
    }

    @Test
    public void downloadCutShortLeavesNoFileSoTheNextOneFetchesItAgain() throws Exception {
        File dir = folder.newFolder();
        // Port 0 takes any free port, with a backlog of 1, bound to loopback so only this test
        // connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // answers with one chunk of 16 bytes, then the connection drops before the last chunk
            Thread cut = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    // Reads the request once before replying, so the client has sent its headers
                    // first.
                    socket.getInputStream().read(new byte[4096]);
                    // Closing the socket after this write ends the body without the final
                    // zero-length chunk, so the client gets an incomplete stream.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n10\r\n0123456789abcdef\r\n".getBytes());
                } catch (IOException ignored) {
                }
            });
            cut.start();
            Song song = song(true);
            song.url = "http://127.0.0.1:" + server.getLocalPort() + "/audio/rising-star-1.wav";
            // The callback is null because only doInBackground runs here. It still returns the
            // target File even though nothing is kept at that path.
            File file = new RingtoneActivity.DownloadTask(song, dir, null).doInBackground();
            cut.join();
            // The partial download was deleted.
            assertFalse(file.exists());
        }
        // Same folder and name, fetched from the real backend. Because nothing was left behind,
        // all 8044 bytes are downloaded again.
        File file = new RingtoneActivity.DownloadTask(song(true), dir, null).doInBackground();
        assertEquals(8044, file.length());
    }

    @Test
    public void setAsRingtoneKeepsTheOldOneWhichSettingResetRestores() throws Exception {
        setCanWrite(true);
        ContentResolver resolver = app.getContentResolver();
        // Sets a known default first so the reset at the end has something to restore.
        ListUtils.setDefaultRingtone(app, RingtoneManager.TYPE_RINGTONE, audioFile("original.wav"));
        Uri original = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);

        RingtoneActivity activity = open(song(true));
        File file = audioFile("rising-star-1.wav");
        // Opens the set-as dialog directly for a file that already exists, without downloading.
        RingtoneActivity.showSetAsDialog(activity, file);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_as_ringtone).performClick();
        assertEquals(app.getString(R.string.toast_set_as_ringtone), dialogText(R.id.text_title));

        Uri applied = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The new default is a different media store row. Its IS_RINGTONE flag is 1 and its DATA
        // path holds a copy with the same bytes.
        assertNotEquals(original, applied);
        try (Cursor row = resolver.query(applied, new String[]{MediaStore.Audio.AudioColumns.IS_RINGTONE,
                MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(row.getString(1)).toPath()));
        }
        // Only the ringtone type changes. The alarm default is still unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));

        // the saved sound is kept apart from the default preferences
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // A fresh SettingTab on the same activity. Its refresh-ringtone row opens a confirm dialog
        // whose OK puts back the URI that was the default before the change.
        SettingTab settings = new SettingTab(activity);
        settings.findViewById(R.id.ll_refresh_ringtone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(original, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(app.getString(R.string.toast_reset_ringtone_successfully), dialogText(R.id.text_title));
    }

    @Test
    public void contactRingtoneIsTheFileInTheMediaStore() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        // Contact id 42 is arbitrary. The call returns true and records one update on that
        // contact's URI.
        assertTrue(ListUtils.setContactRingtone(resolver, 42, audioFile("rising-star-1.wav")));
        ShadowContentResolver.UpdateStatement update = shadowOf(resolver).getUpdateStatements().get(0);
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"), update.getUri());
        // The CUSTOM_RINGTONE value is a media store URI rather than a file path. Querying it
        // gives a row whose display name is the file's name.
        Uri media = Uri.parse(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        try (Cursor row = resolver.query(media, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("rising-star-1.wav", row.getString(0));
        }
    }

    @Test
    public void downloadTabRetriesWithoutPermissionAndReloadsOnTheUpdateBroadcast() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Storage is denied before launch so the download tab cannot list files.
        shadowOf(app).denyPermissions(storage);
        MainActivity main = MainActivityTest.launch();
        DownloadTab tab = (DownloadTab) main.tabsAdapter.tabs.get(2);
        // Clearing the tab and sending the update broadcast makes it rebuild. Without permission
        // it shows only a try-again button.
        tab.removeAllViews();
        AbstractTabView.sendUpdateBroadcast(main);
        shadowOf(Looper.getMainLooper()).idle();
        Button retry = (Button) tab.contentLayout.getChildAt(0);
        assertEquals(app.getString(R.string.dialog_button_try_again), retry.getText().toString());
        // The retry asks for the permission again and shows the activity's permission message in a
        // dialog.
        retry.performClick();
        assertEquals(main.getPermissionMessage(), dialogText(R.id.text_title));

        // granted: the reload lists the folder that StorageDirs names (hidden strings)
        shadowOf(app).grantPermissions(storage);
        // Both the system grant and the activity's own flag are set before the reload. The idle
        // that follows is expected to throw a LinkageError.
        main.permissionGranted = true;
        AbstractTabView.sendUpdateBroadcast(main);
        assertThrows(LinkageError.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }
}

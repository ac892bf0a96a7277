/*
 * Static helpers used across the app. Some simply delegate to AdRenderer, for building requests,
 * wiring clicks and checking activities. Others set a file as the default ringtone or a contact's
 * ringtone by first adding it to the media store. Settings and config come from shared preferences
 * or string resources, and the parse helpers fall back to a default instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;

public class ListUtils {
    public static Map<String, String> newParams() {
        return AdRenderer.getBaseParams();
    }

    public static ApiCall<ApiResponse> newRequest(Map<String, String> params, Context context) {
        return AdRenderer.buildRequest(params, context);
    }

    public static <T> T parseResponse(Class<T> type, ApiResponse response) {
        // A fresh Gson parses the body on each call; a malformed body makes Gson throw.
        return new JsonConverter().fromJson(response.body, type);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        AdRenderer.setOnClickListener(view, listener);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null closeable is ignored, and any error from close, including a runtime one, is
     * swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isActivityGone(Activity activity) {
        return AdRenderer.isActivityFinished(activity);
    }

    /** type is RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM. */
    public static boolean setDefaultRingtone(Context context, int type, File file) {
        // A null uri means the media store insert or the copy failed; the system default is then
        // left unchanged.
        final Uri uri = insertAudio(context.getContentResolver(), file, type);
        if (uri == null) {
            return false;
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
        return true;
    }

    public static boolean setContactRingtone(ContentResolver resolver, long contactId, File file) {
        final Uri uri = insertAudio(resolver, file, RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            return false;
        }
        final ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString());
        // The contact is addressed by appending its id to the contacts content uri, so id 42 gives
        // a uri ending in /42.
        final Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
        // Succeeds only if at least one contact row was updated; an unknown id returns false.
        return resolver.update(contact, values, null, null) > 0;
    }

    /**
     * Adds the file to the media store as a sound of the given type. Before API 29 the row points
     * at the file itself; from 29 on the store keeps its own copy under Ringtones.
     */
    private static Uri insertAudio(ContentResolver resolver, File file, int type) {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        // The MIME type is guessed from the file extension alone and may be null for an unknown
        // extension.
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
        // For one of the three known types exactly one kind flag is true; any other type value
        // leaves all three false.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
        if (Build.VERSION.SDK_INT < 29) {
            final String path = file.getAbsolutePath();
            final Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
            values.put(MediaStore.MediaColumns.DATA, path);
            // Any existing row for the same path is deleted first, so repeated calls for one file
            // do not pile up duplicate rows.
            resolver.delete(table, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            return resolver.insert(table, values);
        }
        // From API 29 on, the row gets its own file under the Ringtones directory, and the copy
        // below fills it.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
        final Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert returns null before any stream is opened.
        if (uri == null) {
            return null;
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(file);
            output = resolver.openOutputStream(uri);
            // Returning inside try still runs the finally block, so both streams are closed on
            // success too.
            StreamUtils.copy(input, output, 1024 * 16);
            return uri;
        } catch (Throwable e) {
            // On any copy failure the new row is deleted, so no partial entry stays in the media
            // store.
            resolver.delete(uri, null, null);
            return null;
        } finally {
            // Either stream may still be null here; closeQuietly ignores null.
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    /** Settings kept by SettingsUtils.putString. */
    public static String getSetting(Context context, String key, String defValue) {
        // A missing key returns defValue.
        return context.getSharedPreferences(SettingsUtils.NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /** True while the uri still names a row or file that can be opened. */
    public static boolean isUriAvailable(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // An empty result counts as unavailable, and a query that throws for any reason also
            // gives false.
            return cursor != null && cursor.moveToFirst();
        } catch (Throwable e) {
            return false;
        } finally {
            // Cursor is Closeable, so it is closed on every exit, including a null cursor or a
            // thrown query.
            closeQuietly(cursor);
        }
    }

    public static String getDefaultRingtoneUri(Context context, int type) {
        final Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, type);
        // With no default set, this returns null rather than an empty string.
        return uri != null ? uri.toString() : null;
    }

    /** The preferences that hold the ad settings and the saved remote config. */
    public static android.content.SharedPreferences getPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getConfigValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static boolean getConfigValue(Context context, String key, boolean defValue) {
        // Reads the stored string and parses it with the boolean rule below.
        return parseOr(getConfigValue(context, key, (String) null), defValue);
    }

    /** resId 0 names no resource. */
    public static String getConfigValue(Context context, int resId, String defValue) {
        // With resId 0, the default is returned without touching resources.
        String value = getResourceString(context, resId);
        return value != null ? value : defValue;
    }

    public static boolean getConfigValue(Context context, int resId, boolean defValue) {
        return parseOr(getResourceString(context, resId), defValue);
    }

    public static String getResourceString(Context context, int resId) {
        // context.getString throws for an id that does not exist; only 0 is screened out here.
        return resId != 0 ? context.getString(resId) : null;
    }

    public static int parseOr(String value, int defValue) {
        try {
            // Whitespace is trimmed first, so " 12 " gives 12; null (trim throws) or text such as
            // "12a" gives defValue.
            return Integer.parseInt(value.trim());
        } catch (Throwable e) {
            return defValue;
        }
    }

    public static long parseOr(String value, long defValue) {
        return parseLong(value, defValue);
    }

    public static boolean parseOr(String value, boolean defValue) {
        // Null or blank gives defValue; "true" in any case gives true; any other text, such as
        // "yes", gives false.
        return ArrayUtils.isBlank(value) ? defValue : Boolean.parseBoolean(value.trim());
    }

    public static long parseLong(String value, long defValue) {
        try {
            // Uses the same rule as the int parse, but over the long range, so "9999999999" parses
            // while null or junk gives defValue.
            return Long.parseLong(value.trim());
        } catch (Throwable e) {
            return defValue;
        }
    }

    public static void setNativePriority(Context context, boolean enabled) {
        // apply updates memory at once and writes to disk in the background, without reporting a
        // failure.
        getPreferences(context).edit().putBoolean("key_native_priority", enabled).apply();
    }

    public static void setInterstitialPriority(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("key_inters_priority", enabled).apply();
    }
}

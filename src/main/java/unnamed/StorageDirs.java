/*
 * Picks a directory for app files: a folder on external storage when the storage state matches a
 * table entry and the permission check passes, else the app's cache directory. Path pieces, the
 * state to compare and the permission name all come from the strings table, which the static
 * initializer fills once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageDirs {

    public static File getStorageDir(Context context) {
        String state = "";
        try {
            // A throwable from the state query is swallowed and state keeps its initial value.
            state = Environment.getExternalStorageState();
        } catch (Throwable ignored) { }

        File result = null;
        if (strings[5].equals(state)) {
            if(hasStoragePermission(context)) {
                final boolean legacyStorage = ArrayUtils.legacyStorage;
                // From API 29 the app-specific external files dir is used unless
                // ArrayUtils.legacyStorage is set, which builds the older shared path: storage
                // root, strings[1], strings[7], package name, strings[2].
                if (Build.VERSION.SDK_INT >= 29) {
                    result = context.getExternalFilesDir(strings[6]);
                    if (legacyStorage) {
                        File dir = new File(new File(Environment.getExternalStorageDirectory(), strings[1]), strings[7]);
                        result = new File(new File(dir, context.getPackageName())
                                , strings[2]);
                    }
                } else {
                    File dir = new File(new File(Environment.getExternalStorageDirectory(), strings[1]), strings[7]);
                    result = new File(new File(dir, context.getPackageName())
                            , strings[2]);
                }

                // A newly made directory also gets an empty file named by strings[3], with any
                // failure there ignored; a failed mkdirs sends the method to the fallback.
                if (!result.exists()) {
                    if (result.mkdirs()) {
                        try {
                            new File(result, strings[3]).createNewFile();
                        } catch (Throwable ignore) {
                        }
                    } else {
                        result = null;
                    }
                }
            }
        }
        if(result == null) {
            // The files dir is the last resort when the cache dir is null.
            result = context.getCacheDir();
            if (result == null) {
                result = context.getFilesDir();
            }
        }
        return result;
    }
    public static File getNamedStorageDir(Context context, String dirName) {
        File result = null;
        String state = Environment.getExternalStorageState();
        if(strings[5].equals(state)) {
            if(hasStoragePermission(context)) {
                result = new File(Environment.getExternalStorageDirectory(), dirName);
            }
        }
        // exists() short-circuits, so mkdirs runs only for a missing directory.
        if(result == null || !(result.exists() || result.mkdirs())) {
            result = context.getCacheDir();
        }
        return result;
    }
    public static boolean hasStoragePermission(Context context) {
        // Below API 23 permissions are granted at install, so no runtime check is made.
        return (Build.VERSION.SDK_INT < 23
                || context.checkCallingOrSelfPermission(strings[0]) == PackageManager.PERMISSION_GRANTED);
    }

    public static final String[] strings;
    // Decodes the string table: two blobs of length-prefixed chunks, each chunk XOR-ed with a 7-step key
    static {
        final String[] array = new String[9];
        int count = 0;
        String source = "";
        // The first chunk is 41 chars at offset 0; after each chunk, the next char gives the
        // following chunk's length, and that chunk starts just past it until max is reached.
        int length = 41;
        int max = 94;
        int start = 0;
        boolean last = false;
        while (true) {
            final char[] object = source.substring(start, start + length).toCharArray();
            int i = 0;
            do {
                int key;
                // The key cycles every 7 chars by position in the chunk, with positions 4 and 6
                // sharing the default.
                switch (i % 7) {
                    case 0: key = 55; break;
                    case 1: key = 54; break;
                    case 2: key = 124; break;
                    case 3: key = 121; break;
                    case 5: key = 65; break;
                    default: key = 49; break;
                }
                object[i] = (char) (object[i] ^ key);
                i++;
            } while (i < object.length);
            array[count++] = new String(object).intern();
            final int next = start + length;
            if (next < max) {
                length = source.charAt(next);
                start = next + 1;
            } else if (!last) {
                last = true;
                source = "";
                length = 4;
                max = 12;
                start = 0;
            } else {
                break;
            }
        }
        strings = array;
    }
}

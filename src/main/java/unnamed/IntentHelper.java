/*
 * Static helpers that launch external activities and read package metadata through PackageManager.
 * Intent actions, URI prefixes, package and class names all come from the strings table, which the
 * static initializer fills once at class load. The launch methods chain fallbacks: openMarketLink
 * falls back to openWebUrl, which falls back to openPlayStore. openPlayStore first lets
 * resolveActivityComponent pin the intent to an installed component. The version and install-time
 * readers return the caller's default, or zeros, instead of throwing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class IntentHelper {
    /**
     * Table of 19 entries, read by index in every method. It is assigned only when the static
     * initializer finishes.
     */
    public static final String[] strings;

    public IntentHelper() {
    }

    /**
     * Builds the URI as strings[18] followed by str, with strings[1] as the action. Any failure,
     * including having no matching activity, is printed and swallowed.
     */
    public static void openUrlInBrowser(Context context, String str) {
        try {
            Uri dat = Uri.parse(strings[18] + str);
            Intent component = new Intent(strings[1], dat);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, which lets the call
            // start from a non-activity context. setFlags replaces existing flags, while the
            // addFlags calls elsewhere add to them.
            component.setFlags(268468224);
            context.startActivity(component);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the strings[0] prefix first. If startActivity throws, it retries once with the
     * strings[17] prefix, and a second failure is only printed.
     */
    public static void openUrlWithFallback(Context context, String str) {
        try {
            Intent intent = new Intent(strings[5], Uri.parse(strings[0] + str));
            intent.addFlags(268468224);
            context.startActivity(intent);
        } catch (Throwable e) {
            try {
                Intent intent2 = new Intent(strings[5], Uri.parse(strings[17] + str));
                intent2.addFlags(268468224);
                context.startActivity(intent2);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void openPlayStore(Context context, String str) {
        try {
            Intent intent = new Intent(strings[5], Uri.parse(str));
            intent.setFlags(268468224);
            // The component is pinned before startActivity. The intent goes to whatever
            // resolveActivityComponent set, or stays implicit if it set nothing.
            IntentHelper.resolveActivityComponent(context, intent);
            context.startActivity(intent);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sets an explicit target on intent in priority order: a first package's fixed class, else a
     * second package's class plus an extra, else an activity found by query. It never throws and
     * may leave intent unchanged.
     */
    public static void resolveActivityComponent(Context context, Intent intent) {
        try {
            // getPackageInfo throws when the package is not installed, so each catch falls through
            // to the next candidate. Flag 1 is GET_ACTIVITIES.
            context.getPackageManager().getPackageInfo(strings[14], 1);
            intent.setClassName(strings[3], strings[6]);
        } catch (Throwable e) {
            try {
                context.getPackageManager().getPackageInfo(strings[2], 1);
                intent.setClassName(strings[16], strings[8]);
                // The extra is added only on this second branch.
                intent.putExtra(strings[15], strings[16]);
            } catch (Throwable e2) {
                boolean debug = ArrayUtils.DEBUG;
                try {
                    Intent intent2 = new Intent(strings[7]);
                    intent2.addCategory(strings[9]);
                    // 65536 is MATCH_DEFAULT_ONLY, which limits results to activities accepting
                    // the default category.
                    List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent2, 65536);
                    // A null or empty result leaves the intent untouched.
                    if (queryIntentActivities == null) {
                        return;
                    }
                    if (queryIntentActivities.isEmpty()) {
                        return;
                    }

                    // Without the debug flag the first matching activity is used
                    Iterator<ResolveInfo> iterator = queryIntentActivities.iterator();
                    if (!debug && !iterator.hasNext()) {
                        return;
                    }
                    // With ArrayUtils.DEBUG set, the loop does not stop at the first hit, so each
                    // non-null entry overwrites the component and the last one wins. Null entries
                    // are skipped either way.
                    while (true) {
                        ResolveInfo info = iterator.next();
                        if (info != null) {
                            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                            if (!debug) {
                                return;
                            }
                        }

                        if (!iterator.hasNext()) {
                            return;
                        }
                    }
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
            }
        }

    }

    public static void openWebUrl(Context context, String str) {
        try {
            Intent intent = new Intent(strings[5], Uri.parse(str));
            intent.setFlags(268468224);
            context.startActivity(intent);
        } catch (Throwable e2) {
            // The same URI is retried through openPlayStore, which also pins a component first.
            IntentHelper.openPlayStore(context, str);
        }

    }

    public static void openMarketLink(Context context, String str) {
        try {
            // Prefixes str with strings[10]. If that launch throws, the catch falls back to
            // openWebUrl with the toMarketUrl form of str.
            Intent intent = new Intent(strings[5], Uri.parse(strings[10] + str));
            intent.setFlags(268468224);
            context.startActivity(intent);
        } catch (Throwable e) {
            IntentHelper.openWebUrl(context, IntentHelper.toMarketUrl(str));
        }

    }

    public static String toMarketUrl(String str) {
        // Plain concatenation; str is not encoded.
        return strings[13] + str;
    }

    public static int getVersionCode(Context context, int i) {
        // Shortcut for the calling app's own package name.
        return getVersionCode(context, context.getPackageName(), i);
    }

    /**
     * Returns the fallback i when the lookup throws or yields null. Flag 128 is GET_META_DATA.
     */
    public static int getVersionCode(Context context, String str, int i) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 128);
            if (packageInfo != null) {
                i = packageInfo.versionCode;
            }
            return i;
        } catch (Throwable e2) {
            e2.printStackTrace();
        }

        return i;
    }

    /**
     * Same pattern as getVersionCode, returning str2 when the lookup fails.
     */
    public static String getVersionName(Context context, String str, String str2) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 128);
            if (packageInfo != null) {
                str2 = packageInfo.versionName;
            }
            return str2;
        } catch (Throwable e2) {
            e2.printStackTrace();
        }

        return str2;
    }

    /**
     * Returns {firstInstallTime, lastUpdateTime} in milliseconds since the epoch. A null context,
     * empty name, missing package or any error gives {0, 0}.
     */
    public static long[] getInstallTimes(Context context, String str) {
        if (context != null) {
            label:
            {
                try {
                    // break label skips the lookup for a null or empty name and drops to the zero
                    // result.
                    if (TextUtils.isEmpty(str)) break label;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 128);
                    if (packageInfo != null) {
                        return new long[]{packageInfo.firstInstallTime, packageInfo.lastUpdateTime};
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }

        return new long[2];
    }

    public static long getFirstInstallTime(Context context, String str) {
        // Yields 0 whenever getInstallTimes falls back.
        return getInstallTimes(context, str)[0];
    }

    /**
     * True only when the package manager returns a launch intent for str. A missing package or an
     * exception gives false.
     */
    public static boolean hasLaunchIntent(Context context, String str) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
            if (launchIntentForPackage != null) {
                return true;
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }

        return false;
    }

    // Decodes the string table used by this class
    static {
        // Nineteen slots, covering indices 0 through 18 used by the methods above.
        String[] decoded = new String[19];
        String encoded = "";
        char chunkLength = '\u0016';
        int offset = -1;
        int count = 0;
        int limit = 469;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index;
                int decodeNow;
                if (length <= 1) {
                    index = 0;
                    decodeNow = 1;
                } else {
                    index = 0;
                    decodeNow = 0;
                }
                while (true) {
                    if (decodeNow != 0) {
                        int keyIndex = index;
                        while (true) {
                            char value = chars[index];
                            // Each character is XORed with one of seven fixed key values, chosen
                            // by its position modulo 7.
                            int keySlot = keyIndex % 7;
                            chars[index] = (char) ((keySlot != 0
                                    ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 73 : 36 : 42 : 115 : 87 : 106
                                    : 45) ^ value);
                            keyIndex++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = keyIndex;
                        decodeNow = 0;
                        continue;
                    }
                    if (length <= index) {
                        String result = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextCount = count + 1;
                            decoded[count] = result;
                            offset = start + chunkLength;
                            // Each chunk's length is the character right after the previous chunk,
                            // and reading continues while that offset is below limit.
                            if (offset < limit) {
                                chunkLength = encoded.charAt(offset);
                                count = nextCount;
                                continue outer;
                            }
                            count = nextCount;
                            encoded = "";
                            next = -1;
                            chunkLength = '0';
                            limit = 57;
                        } else {
                            int nextCount = count + 1;
                            decoded[count] = result;
                            next = start + chunkLength;
                            if (next >= limit) {
                                // strings is assigned only here, once the final chunk has been
                                // stored.
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = encoded.charAt(next);
                            count = nextCount;
                        }
                        start = next + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decodeNow = 1;
                }
            }
        }
    }
}

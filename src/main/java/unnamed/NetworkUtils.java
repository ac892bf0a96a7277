package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Reports whether any network connection is up. From Lollipop on, it checks each Network from
 * getAllNetworks; before Lollipop, or when ArrayUtils.flag is set and no connected network was
 * found, it checks getAllNetworkInfo instead. Any throwable, including one from a null context, is
 * printed and gives false. The service name passed to getSystemService is names[0], filled once by
 * the static initializer.
 */
public class NetworkUtils {
    @Deprecated
    public static boolean isNetworkAvailable(Context context) {
        // when set, the legacy getAllNetworkInfo() check also runs on newer platforms
        boolean override = ArrayUtils.flag;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    names[0]);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    // An empty network list returns false at once, even when the override flag is
                    // set.
                    if (networks == null || networks.length <= 0) {
                        return false;
                    }
                    int length = networks.length;
                    int i = 0;
                    // A do-while is safe here because the length was checked to be above zero.
                    do {
                        if (isNetworkInfoConnected(connectivityManager.getNetworkInfo(networks[i]))) {
                            return true;
                        }
                    } while (++i < length);
                    if (!override) {
                        return false;
                    }
                }
                // Reached only on older platforms, or on newer ones when the override flag is set
                // and no network passed the check above.
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo != null && networkInfo.length > 0) {
                    int length2 = networkInfo.length;
                    int i2 = 0;
                    do {
                        if (isNetworkInfoConnected(networkInfo[i2])) {
                            return true;
                        }
                    } while (++i2 < length2);
                    return false;
                }
            }
            return false;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * A network counts only when it is available and either its state is CONNECTED or isConnected
     * is true; null counts as not connected.
     */
    public static boolean isNetworkInfoConnected(NetworkInfo info) {
        return info != null && info.isAvailable() && (info.getState() == NetworkInfo.State.CONNECTED || info.isConnected());
    }

    /**
     * A two-element array assigned only once, at the end of the static initializer.
     */
    public static final String[] names;

    static {
        String[] decoded = new String[2];
        char chunkLength = '\f';
        int offset = -1;
        int index = 0;
        outer: while (true) {
            int start = offset + 1;
            char[] chars = "".substring(start, start + chunkLength)
                    .toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int counter = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = counter % 7;
                        chars[pos] = (char) (ch ^ (keyIndex != 0
                                ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 97 : 26 : 102 : 116 : 89 : 22 : 86));
                        counter++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = counter;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String s = new String(chars).intern();
                    int next = index + 1;
                    decoded[index] = s;
                    offset = start + chunkLength;
                    if (offset < 25) {
                        chunkLength = "".charAt(offset);
                        index = next;
                        break;
                    }
                    names = decoded;
                    break outer;
                }
                pending = 1;
            }
        }
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigLoader {
  public static final String[] CONFIG_KEYS;

  public ConfigLoader() {
  }

  public static JSONObject loadConfigJson(Context context, boolean useAltKey) {
    try {
      String key = useAltKey ? CONFIG_KEYS[2] : CONFIG_KEYS[1];
      String source = ConfigReader.read(context, key, CONFIG_KEYS[3], context.getPackageName());
      return source != null? new JSONObject(source) : null;
    } catch (Throwable error) {
      error.printStackTrace();
      return null;
    }
  }

  // Decodes the key table: each chunk is XOR-ed with a repeating 7-value key.
  static {
    String[] decoded = new String[6];
    String encoded = "";
    int offset = -1;
    char length = '\u0002';
    int index = 0;
    int limit = 90;

    outer:
    while (true) {
      int start = offset + 1;
      String chunk = encoded.substring(start, start + length);
      int pass = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos;
        int decoding;
        if (charCount <= 1) {
          pos = 0;
          decoding = 1;
        } else {
          pos = 0;
          decoding = 0;
        }
        while (true) {
          if (decoding != 0) {
            int keyIndex = pos;
            while (true) {
              char ch = chars[pos];
              int keySlot = keyIndex % 7;
              chars[pos] = (char) (ch ^ (keySlot != 0
                  ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 120 : 87 : 49 : 7 : 117 : 46 : 5));
              keyIndex++;
              if (charCount != 0) {
                break;
              }
              pos = charCount;
            }
            pos = keyIndex;
            decoding = 0;
            continue;
          }
          if (charCount <= pos) {
            String value = new String(chars).intern();
            int next;
            if (pass != 0) {
              int nextIndex = index + 1;
              decoded[index] = value;
              offset = start + length;
              if (offset < limit) {
                length = encoded.charAt(offset);
                index = nextIndex;
                continue outer;
              }
              index = nextIndex;
              encoded = "";
              next = -1;
              length = '*';
              limit = 84;
            } else {
              int nextIndex = index + 1;
              decoded[index] = value;
              next = start + length;
              if (next >= limit) {
                CONFIG_KEYS = decoded;
                String[] keys = ConfigLoader.CONFIG_KEYS;
                String key4 = keys[4];
                String key5 = keys[5];
                String key0 = keys[0];
                break outer;
              }
              length = encoded.charAt(next);
              index = nextIndex;
            }
            start = next + 1;
            chunk = encoded.substring(start, start + length);
            pass = 0;
            break;
          }
          decoding = 1;
        }
      }
    }
  }

}

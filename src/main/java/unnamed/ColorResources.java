/*
 * Loads ColorStateList resources on old API levels and keeps them cached per Context under one
 * lock. Cached entries record the Configuration they were made under and are dropped when it
 * changes. Inflation failures fall back to ContextCompat, and API 23 and above go straight to the
 * framework.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ColorStateListInflaterCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorResources {
  /**
   * Each thread reuses one TypedValue, so resource lookups don't allocate a new one every time.
   */
  public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal();

  /**
   * Weak keys let a Context be collected while cache entries still refer to it as a key.
   */
  public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> COLOR_STATE_LIST_CACHE = new WeakHashMap(0);

  public static final Object CACHE_LOCK = new Object();

  public static ColorStateList getCachedColorStateList(Context context, int resId) {
    synchronized (CACHE_LOCK) {
      SparseArray<CachedColorStateList> cache = COLOR_STATE_LIST_CACHE.get(context);
      ColorStateList result = null;
      if (cache != null && cache.size() > 0) {
        CachedColorStateList csl = cache.get(resId);
        if (csl != null) {
          // A configuration change such as rotation or locale makes the stored list stale, so the
          // entry is removed and null returned, forcing a reload.
          if (csl.configuration.equals(context.getResources().getConfiguration())) {
            result = csl.colorStateList;
          } else {
            cache.remove(resId);
          }
        }
        return result;
      }
      return null;
    }
  }

  public static ColorStateList loadColorStateList(Context context, int resId) {
    // Framework lookup handles themes and caching itself from API 23 onward.
    if (Build.VERSION.SDK_INT >= 23) {
      return context.getColorStateList(resId);
    }
    ColorStateList cached = getCachedColorStateList(context, resId);
    if (cached != null) {
      return cached;
    }
    Resources r = context.getResources();
    TypedValue value = TYPED_VALUE_CACHE.get();
    if (value == null) {
      value = new TypedValue();
      TYPED_VALUE_CACHE.set(value);
    }
    r.getValue(resId, value, true);
    // Plain color values are not XML selectors, so XML parsing is skipped and the ContextCompat
    // fallback below handles them.
    boolean complexColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    ColorStateList csl = null;
    if (!complexColor) {
      Resources r2 = context.getResources();
      XmlResourceParser parser = r2.getXml(resId);
      try {
        Resources.Theme theme = context.getTheme();
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips everything before the first start tag; a document without one ends the loop and
        // the check below throws.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG) {
          throw new XmlPullParserException("No start tag found");
        }
        csl = ColorStateListInflaterCompat.createFromXmlInner(r2, parser, attrs, theme);
      } catch (Exception e) {
        // Any parse error is only logged, leaving csl null so the framework path below is used
        // instead.
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
      } finally {
        parser.close();
      }
    }
    if (csl != null) {
      addColorStateListToCache(context, resId, csl);
      return csl;
    }
    // Reached for plain colors and failed inflation; those results are not cached.
    return ContextCompat.getColorStateList(context, resId);
  }

  public static Drawable getDrawable(Context context, int resId) {
    return AppCompatDrawableManager.get().getDrawable(context, resId);
  }

  public static void addColorStateListToCache(Context context, int resId, ColorStateList csl) {
    synchronized (CACHE_LOCK) {
      SparseArray<CachedColorStateList> cache = COLOR_STATE_LIST_CACHE.get(context);
      if (cache == null) {
        cache = new SparseArray<>();
        COLOR_STATE_LIST_CACHE.put(context, cache);
      }
      // append suits resource ids added in increasing order; the stored Configuration is what
      // getCachedColorStateList compares against later.
      cache.append(resId, new CachedColorStateList(csl, context.getResources().getConfiguration()));
    }
  }

  private static class CachedColorStateList {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
    }
  }
}

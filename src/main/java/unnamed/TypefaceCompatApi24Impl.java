/*
 * Builds Typeface objects from font files through reflection on the hidden
 * android.graphics.FontFamily class and on Typeface.createFromFamiliesWithDefault. The static
 * block resolves the class, its constructor and both methods once. Each build creates a family
 * with newFamily, adds every font buffer with addFontWeightStyle, and turns the family into a
 * Typeface with createFromFamiliesWithDefault. Any font the family refuses makes the whole build
 * return null, as does any resource font that cannot be copied or mapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.graphics.TypefaceCompatUtil;
import android.support.v4.provider.FontsContractCompat;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class TypefaceCompatApi24Impl extends TypefaceCompatBase {
    private static final String TAG = "TypefaceCompatApi24Impl";

    public static final Class sFontFamily;
    public static final Constructor sFontFamilyCtor;
    public static final Method sAddFontWeightStyle;
    public static final Method sCreateFromFamiliesWithDefault;

    static {
        Class fontFamily = null;
        Constructor fontFamilyCtor = null;
        Method addFontWeightStyle = null;
        Method createFromFamiliesWithDefault = null;
        // Any missing class or method is logged and leaves all four handles null together, so they
        // are either all resolved or none are.
        try {
            fontFamily = Class.forName("android.graphics.FontFamily");
            fontFamilyCtor = fontFamily.getConstructor();
            addFontWeightStyle = fontFamily.getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            createFromFamiliesWithDefault = Typeface.class.getMethod(
                    "createFromFamiliesWithDefault", Array.newInstance(fontFamily, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e(TAG, e.getClass().getName(), e);
            fontFamily = null;
            fontFamilyCtor = null;
            addFontWeightStyle = null;
            createFromFamiliesWithDefault = null;
        }
        sFontFamily = fontFamily;
        sFontFamilyCtor = fontFamilyCtor;
        sAddFontWeightStyle = addFontWeightStyle;
        sCreateFromFamiliesWithDefault = createFromFamiliesWithDefault;
    }

    /**
     * Reflective failures are rethrown unchecked, wrapped in a RuntimeException.
     */
    public static Object newFamily() {
        try {
            return sFontFamilyCtor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean addFontWeightStyle(Object family, ByteBuffer buffer, int ttcIndex,
                                             int weight, boolean italic) {
        try {
            // The List parameter is passed null, and the Boolean result tells whether the family
            // accepted the font.
            return (Boolean) sAddFontWeightStyle.invoke(family, buffer, ttcIndex, null, weight,
                    italic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The hidden method takes an array of families, so the single family is wrapped in a
            // one-element FontFamily array and invoked with a null receiver as a static call.
            Object familyArray = Array.newInstance(sFontFamily, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) sCreateFromFamiliesWithDefault.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Typeface createFromFonts(Context context, CancellationSignal cancellationSignal,
                                    FontsContractCompat.FontInfo[] fonts, int style) {
        Object family = newFamily();
        // Caches mapped buffers by URI so that fonts sharing one file map it only once. For
        // example, two entries of one collection with ttc indexes 0 and 1 use a single mapping.
        SimpleArrayMap<Uri, ByteBuffer> bufferCache = new SimpleArrayMap<>();
        for (FontsContractCompat.FontInfo font : fonts) {
            Uri uri = font.getUri();
            ByteBuffer buffer = bufferCache.get(uri);
            if (buffer == null) {
                buffer = TypefaceCompatUtil.mmap(context, cancellationSignal, uri);
                bufferCache.put(uri, buffer);
            }
            if (!addFontWeightStyle(
                    family, buffer, font.getTtcIndex(), font.getWeight(), font.isItalic())) {
                // A single rejected font discards the family and returns null for the whole set.
                return null;
            }
        }
        Typeface typeface = createFromFamiliesWithDefault(family);
        // The requested style is applied to the typeface built from the family.
        return Typeface.create(typeface, style);
    }

    @Override
    public Typeface createFromFamilyEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry,
                                          Resources resources, int style) {
        Object family = newFamily();
        for (FontResourcesParserCompat.FontFileResourceEntry fontFile : entry.getEntries()) {
            int resourceId = fontFile.getResourceId();
            // Copy the font resource into a temporary file and map it into memory.
            ByteBuffer buffer = null;
            // Each resource font is copied into a temporary file, which is then memory-mapped
            // read-only.
            File tmpFile = TypefaceCompatUtil.getTempFile(context);
            if (tmpFile != null) {
                try {
                    if (TypefaceCompatUtil.copyToFile(tmpFile, resources, resourceId)) {
                        try (FileInputStream stream = new FileInputStream(tmpFile)) {
                            FileChannel channel = stream.getChannel();
                            long size = channel.size();
                            // Closing the stream through try-with-resources does not invalidate
                            // the mapping, so the buffer stays usable after the block.
                            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                        } catch (IOException e) {
                            buffer = null;
                        }
                    }
                } finally {
                    // Runs whether or not the copy or the mapping succeeded.
                    tmpFile.delete();
                }
            }
            // A missing temp file, a failed copy or an IOException all leave buffer null and end
            // the build with null.
            if (buffer == null) {
                return null;
            }
            if (!addFontWeightStyle(family, buffer, fontFile.getTtcIndex(), fontFile.getWeight(), fontFile.isItalic())) {
                return null;
            }
        }
        return createFromFamiliesWithDefault(family);
    }
}

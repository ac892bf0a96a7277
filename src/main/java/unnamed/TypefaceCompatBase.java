package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.provider.FontsContractCompat;

/**
 * Builds a Typeface from downloaded fonts or from a font family resource; each platform level has
 * its own way.
 */
public abstract class TypefaceCompatBase {

    /** Reads the weight and italic flag of a font entry. */
    public interface StyleExtractor {
        int getWeight(Object item);

        boolean isItalic(Object item);
    }

    /**
     * fonts come from a font provider query. cancellationSignal lets the caller abandon the load,
     * and style is the requested style.
     */
    public abstract Typeface createFromFonts(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int style);

    /**
     * entry lists the font files of an XML font family, which are opened through resources.
     */
    public abstract Typeface createFromFamilyEntry(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);
}

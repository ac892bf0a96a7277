/*
 * Reads the weight and italic flag from items that must be FontsContractCompat.FontInfo, or the
 * casts throw ClassCastException; the constructor ignores its argument.
 */
package unnamed;

import android.support.v4.provider.FontsContractCompat;

public class FontStyleExtractor implements TypefaceCompatBase.StyleExtractor {

    public FontStyleExtractor(TypefaceCompatBase base) { }

    @Override
    public int getWeight(Object item) {
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }
}

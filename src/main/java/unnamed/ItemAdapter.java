package unnamed;

import android.support.v4.provider.FontsContractCompat;

public class ItemAdapter implements TypefaceCompatBase.Accessor {

    public ItemAdapter(TypefaceCompatBase li) { }

    @Override
    public int getPosition(Object item) {
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    @Override
    public boolean isSelected(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }
}

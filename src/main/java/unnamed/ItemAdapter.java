package unnamed;

public class ItemAdapter implements ItemMatcher.Accessor {

    public ItemAdapter(ItemMatcher li) { }

    @Override
    public int getPosition(Object item) {
        return ((ItemStore.Item) item).position;
    }

    @Override
    public boolean isSelected(Object item) {
        return ((ItemStore.Item) item).selected;
    }
}

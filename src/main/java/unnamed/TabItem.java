package unnamed;

/**
 * One page of the main screen: its title and which tab it is (0 home, 1 category, 2 setting,
 * 3 download).
 */
public class TabItem {
    /**
     * title is kept as given. index selects the view in TabsAdapter.createTab.
     */
    public final int title;
    public final int index;

    public TabItem(int title, int index) {
        this.title = title;
        this.index = index;
    }
}

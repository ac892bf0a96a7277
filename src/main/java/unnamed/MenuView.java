package unnamed;

public interface MenuView {

    /**
     * One menu entry's view, which exposes its item and whether that item opens a submenu.
     */
    public interface ItemView {
        MenuItemData getItemData();

        boolean hasSubMenu();

        void invokeItem(MenuItemData item, int i);
    }

    void initialize(MenuItemWrapper menuItemWrapper);
}

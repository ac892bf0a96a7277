/*
 * Contract for a view that shows a MenuBuilder's items, with an ItemView bound to each
 * MenuItemImpl.
 */
package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;

public interface MenuView {

    public interface ItemView {
        MenuItemImpl getItemData();

        boolean hasSubMenu();

        void invokeItem(MenuItemImpl item, int i);
    }

    void initialize(MenuBuilder menu);
}

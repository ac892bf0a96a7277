package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

/**
 * Closes the menu opened after the hovered one, then opens the hovered item's submenu.
 */
public class HoverRunnable implements Runnable {
    public final MenuItemHoverHandler handler;
    public final CascadingMenuPopup.HoverEntry nextEntry;
    public final MenuItem item;
    public final MenuBuilder menu;

    public HoverRunnable(MenuItemHoverHandler handler, CascadingMenuPopup.HoverEntry nextEntry, MenuItem item, MenuBuilder menu) {
        this.handler = handler;
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Null when no menu was opened after the hovered one, so there is nothing to close.
        if (nextEntry != null) {
            // false closes only that later menu, not the whole cascade.
            nextEntry.menu.close(false);
        }
        // Flag 4 keeps this menu open while the submenu opens.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}

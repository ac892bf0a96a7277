/*
 * Adapts a support-library menu to the framework Menu interface by delegating each call to it.
 * Methods that return an item pass it through wrapMenuItem, which here returns it unchanged, so a
 * subclass that overrides that method changes every item returned. Submenus are returned as the
 * support menu made them. addIntentOptions hands the wrapped menu a scratch array of the same
 * length and copies each entry back through wrapMenuItem. The stored context is not read here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.internal.view.SupportMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * A framework Menu that hands every call on to the wrapped support menu.
 */
public class MenuWrapperBase implements Menu {
    public final Context context;
    public final SupportMenu wrapped;

    public MenuWrapperBase(Context context, SupportMenu wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    /** Support menu items and submenus are framework ones already. */
    public MenuItem wrapMenuItem(MenuItem item) {
        // Null passes through as null, so findItem with an unknown id still returns null.
        return item;
    }

    public MenuItem add(CharSequence title) {
        return wrapMenuItem(wrapped.add(title));
    }

    public MenuItem add(int titleRes) {
        return wrapMenuItem(wrapped.add(titleRes));
    }

    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return wrapMenuItem(wrapped.add(groupId, itemId, order, title));
    }

    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return wrapMenuItem(wrapped.add(groupId, itemId, order, titleRes));
    }

    public SubMenu addSubMenu(CharSequence title) {
        // Submenus skip wrapMenuItem and are returned exactly as the support menu made them.
        return wrapped.addSubMenu(title);
    }

    public SubMenu addSubMenu(int titleRes) {
        return wrapped.addSubMenu(titleRes);
    }

    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return wrapped.addSubMenu(groupId, itemId, order, title);
    }

    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return wrapped.addSubMenu(groupId, itemId, order, titleRes);
    }

    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        // A null output array stays null, so the wrapped menu is asked for no specific items.
        MenuItem[] items = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
        int result = wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, items);
        // Every slot is copied through wrapMenuItem, and slots the wrapped menu left empty copy as
        // null. For an output array of 3, the scratch array also has 3 slots and all 3 are copied.
        for (int i = 0; items != null && i < items.length; i++) {
            outSpecificItems[i] = wrapMenuItem(items[i]);
        }
        // The count of added items comes straight from the wrapped menu.
        return result;
    }

    public void removeItem(int id) {
        wrapped.removeItem(id);
    }

    public void removeGroup(int groupId) {
        wrapped.removeGroup(groupId);
    }

    public void clear() {
        wrapped.clear();
    }

    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    public void setGroupVisible(int group, boolean visible) {
        wrapped.setGroupVisible(group, visible);
    }

    public void setGroupEnabled(int group, boolean enabled) {
        wrapped.setGroupEnabled(group, enabled);
    }

    public boolean hasVisibleItems() {
        return wrapped.hasVisibleItems();
    }

    public MenuItem findItem(int id) {
        // An unknown id gives null from the wrapped menu, and wrapMenuItem returns it unchanged.
        return wrapMenuItem(wrapped.findItem(id));
    }

    public int size() {
        return wrapped.size();
    }

    public MenuItem getItem(int index) {
        // index must be in 0..size()-1; the range check is done by the wrapped menu.
        return wrapMenuItem(wrapped.getItem(index));
    }

    public void close() {
        wrapped.close();
    }

    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // keyCode, event and flags pass through unchanged, and so does the result.
        return wrapped.performShortcut(keyCode, event, flags);
    }

    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return wrapped.isShortcutKey(keyCode, event);
    }

    public boolean performIdentifierAction(int id, int flags) {
        // flags go to the support menu unchanged.
        return wrapped.performIdentifierAction(id, flags);
    }

    public void setQwertyMode(boolean isQwerty) {
        wrapped.setQwertyMode(isQwerty);
    }
}

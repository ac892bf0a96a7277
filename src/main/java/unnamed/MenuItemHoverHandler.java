/*
 * Delays opening a cascading submenu on hover. Entering an item cancels pending hover work, finds
 * the hovered menu among the popup's hover entries and posts a HoverRunnable 200 ms later, tagged
 * with that menu. Leaving the item removes only callbacks with that tag.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.MenuItemHoverListener;
import android.view.MenuItem;

import java.util.List;

public class MenuItemHoverHandler implements MenuItemHoverListener {

	public final CascadingMenuPopup popup;

	public MenuItemHoverHandler(CascadingMenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemHoverEnter(final MenuBuilder menu, final MenuItem item) {
		// Cancel all pending hover callbacks
		popup.handler.removeCallbacksAndMessages(null);

		// A linear search by identity finds the entry whose menu is the hovered one.
		final List<CascadingMenuPopup.HoverEntry> hoverEntries = popup.hoverEntries;
		final int count = hoverEntries.size();
		int index = -1;
		for (int i = 0; i < count; ++i) {
			final CascadingMenuPopup.HoverEntry entry = hoverEntries.get(i);
			if (menu == entry.menu) {
				index = i;
				break;
			}
		}

		if (index == -1) {
			// menu not found among the entries; nothing to do.
			return;
		}

		// This is the entry after the match, or null when the hovered menu is the last one; for
		// example, index 2 of 3 entries gives null.
		final CascadingMenuPopup.HoverEntry nextEntry = index + 1 < hoverEntries.size() ? hoverEntries.get(index + 1) : null;

		final HoverRunnable hoverAction = new HoverRunnable(this, nextEntry, item, menu);

		// Run the hover action after a short delay, tagged with the hovered menu
		final long uptimeMillis = SystemClock.uptimeMillis() + 200L;
		popup.handler.postAtTime(hoverAction, menu, uptimeMillis);
	}

	@Override
	public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
		// Only callbacks posted with this menu as the token are removed, so a pending hover action
		// for it is dropped.
		popup.handler.removeCallbacksAndMessages(menu);
	}
}

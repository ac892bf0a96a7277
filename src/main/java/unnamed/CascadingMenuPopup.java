package unnamed;

import android.os.Handler;
import android.support.v7.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup that shows submenus next to their parents; hoverEntries holds the open menus, outermost
 * first.
 */
public class CascadingMenuPopup {
    /**
     * The no-argument Handler binds to the constructing thread's looper. Building this on a thread
     * without one throws.
     */
    public final Handler handler = new Handler();
    public final List<HoverEntry> hoverEntries = new ArrayList<>();

    public static class HoverEntry {
        public final MenuBuilder menu;

        public HoverEntry(MenuBuilder menu) {
            this.menu = menu;
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import android.support.v7.view.menu.MenuAdapter;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;

/**
 * Base for menu popups, with do-nothing defaults for the presenter methods.
 */
public abstract class MenuPopupBase implements MenuPresenter, MenuView, AdapterView.OnItemClickListener {
	public Rect bounds;

	public MenuPopupBase() {
	}

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void initForMenu(Context context, MenuBuilder menu) {
	}

	@Override
	public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
		return false;
	}

	@Override
	public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
		return false;
	}

	/**
	 * Hidden items with icons do not count; an empty menu gives false.
	 */
	public static boolean hasIconItems(MenuBuilder menu) {
		int count = menu.size();
		boolean result = false;
		for (int i = 0; i < count; i++) {
			MenuItem item = menu.getItem(i);
			if (item.isVisible() && item.getIcon() != null) {
				result = true;
				break;
			}
		}
		return result;
	}

	public boolean closeMenuOnSubMenuOpened() {
		return true;
	}

	public abstract void setAnchorView(View anchor);

	public abstract void setHorizontalOffset(int offset);

	public abstract void setVerticalOffset(int offset);

	public abstract void setOverlapAnchor(boolean overlap);

	public abstract void setModal(boolean modal);

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

	public abstract void setContentWidth(int width);

	public abstract void setMenu(MenuBuilder menu);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		MenuAdapter menuAdapter = asMenuAdapter(adapter);
		// Flags are 0 when closeMenuOnSubMenuOpened returns true, otherwise 4.
		menuAdapter.getAdapterMenu().performItemAction((MenuItem) adapter.getItem(position),
				this, closeMenuOnSubMenuOpened() ? 0 : 4);
	}

	/**
	 * The header wrapper is unwrapped; any other adapter must itself be a MenuAdapter or the cast
	 * fails.
	 */
	public static MenuAdapter asMenuAdapter(ListAdapter adapter) {
		return (adapter instanceof HeaderViewListAdapter) ?
				(MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() :
				(MenuAdapter) adapter;
	}

	/**
	 * Measures the width of the given adapter and returns that width (or the provided max).
	 * <p>
	 * This is a convenience method to find (roughly) the widest item in an adapter
	 * so that the needed with for a view can be computed before binding views.
	 *
	 * @param adapter the adapter to measure
	 * @param parent  a parent view, used to create the views that will
	 *                be bound to the items from {@code adapter}
	 * @param context the context used to create a parent when none is given
	 * @param maxWidth a maximum width to return, for efficiency: if any
	 *                 view is found that exceeds this width, it is immediately
	 *                 returned. If this is expensive to reach (i.e., if you
	 *                 need to go all the way to a 2^30 sized view for some reason)
	 *                 you can pass some reasonable max value here instead.
	 * @return the width (or {@code maxWidth}) of the widest view in {@code adapter}.
	 */
	public static int measureContentWidth(ListAdapter adapter, ViewGroup parent,
			Context context, int maxWidth) {
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View
				.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View
				.MeasureSpec.UNSPECIFIED);
		int maxPopupWidth = 0;
		int itemType = 0;
		View itemView = null;
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			int positionType = adapter.getItemViewType(i);
			// A recycled view is reused only for the same view type, so getView never receives a
			// view of another type.
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}
			// A parent is made only once and only if none was given.
			if (parent == null) {
				parent = new FrameLayout(context);
			}
			itemView = adapter.getView(i, itemView, parent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);
			final int itemWidth = itemView.getMeasuredWidth();
			// Stops at the first item as wide as maxWidth; an empty adapter returns 0.
			if (itemWidth >= maxWidth) {
				// Give up, just return the max.
				return maxWidth;
			} else if (itemWidth > maxPopupWidth) {
				maxPopupWidth = itemWidth;
			}
		}
		return maxPopupWidth;
	}

	public Rect getBounds() {
		return bounds;
	}
}

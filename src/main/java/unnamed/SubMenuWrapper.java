/*
 * Makes a SupportSubMenu usable as a framework SubMenu by forwarding each call to the wrapped
 * object. Setters return this wrapper, not the wrapped menu, so chained calls keep going through
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import android.support.v4.internal.view.SupportSubMenu;

public class SubMenuWrapper extends MenuWrapperBase implements SubMenu {

  public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
    super(context, subMenu);
  }

  /**
   * Casts the stored object to SupportSubMenu, so a wrapper built with another type fails here
   * with a ClassCastException.
   */
  public void clearHeader() {
    ((SupportSubMenu) wrapped).clearHeader();
  }

  public SubMenu setHeaderIcon(int iconRes) {
    ((SupportSubMenu) wrapped).setHeaderIcon(iconRes);
    return this;
  }

  public SubMenu setHeaderIcon(Drawable icon) {
    ((SupportSubMenu) wrapped).setHeaderIcon(icon);
    return this;
  }

  public SubMenu setHeaderTitle(int titleRes) {
    ((SupportSubMenu) wrapped).setHeaderTitle(titleRes);
    return this;
  }

  public SubMenu setHeaderTitle(CharSequence title) {
    ((SupportSubMenu) wrapped).setHeaderTitle(title);
    return this;
  }

  public SubMenu setHeaderView(View view) {
    ((SupportSubMenu) wrapped).setHeaderView(view);
    return this;
  }

  public SubMenu setIcon(int iconRes) {
    ((SupportSubMenu) wrapped).setIcon(iconRes);
    return this;
  }

  public SubMenu setIcon(Drawable icon) {
    ((SupportSubMenu) wrapped).setIcon(icon);
    return this;
  }

  public MenuItem getItem() {
    // The header item is wrapped so callers get a framework MenuItem, not the support type.
    return wrapMenuItem(((SupportSubMenu) wrapped).getItem());
  }
}

/*
 * Callbacks fired when an action view expands or collapses.
 */
package unnamed;

public interface ActionViewListener {
  public void onActionViewExpanded();
  public void onActionViewCollapsed();
}

/*
 * Keeps a FloatingActionButton so it can serve as the FabController callback.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;

public class FabHolder implements FabController.Callback {
  public final FloatingActionButton fab;

  public FabHolder(FloatingActionButton fab) {
    this.fab = fab;
  }
}

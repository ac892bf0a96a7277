/*
 * Runnable that, when run, shows the given tab's loading view through AbstractTabView's static
 * helper.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.AbstractTabView;

public class LoadDataRunnable implements Runnable {
    public final AbstractTabView tab;

    public LoadDataRunnable(AbstractTabView tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        AbstractTabView.showLoadingView(tab);
    }
}

package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public class PlayerControlUpdater implements Runnable {

    public final PlayerControlView view;

    public PlayerControlUpdater(PlayerControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PlayerControlView.a(view);
    }
}

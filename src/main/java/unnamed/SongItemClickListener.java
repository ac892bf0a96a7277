/*
 * Reports a tap on a song row with the row's view and its adapter position.
 */
package unnamed;

import android.view.View;

public interface SongItemClickListener {
    void onSongItemClick(View view, int position);
}

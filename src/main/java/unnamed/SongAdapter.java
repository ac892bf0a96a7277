/*
 * Song list adapter that also previews songs. One MusicPlayer serves every row, and playingId
 * records which song it holds, or -1 for none. Each row's play button carries its ItemHolder as a
 * tag, which onClick uses to pause or resume the current song or to prepare another one
 * asynchronously. The player's prepared and error events come back to this adapter, which starts
 * playback or clears playingId; each change redraws only the rows it affects. A trailing MoreSong
 * renders as a bare ProgressBar row of view type 1.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.bestringtones.freeringtones.nhacchuong.R;
import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import java.util.ArrayList;

/**
 * Song rows from the given layout, each with a play button for a preview; playingId is the song
 * the player holds (-1 for none). A trailing MoreSong is drawn as a spinner while a page loads.
 */
public class SongAdapter extends RecyclerAdapter<Song>
        implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public int itemLayoutId;
    /**
     * Set back to -1 on a player error; refreshRow ignores a -1 position.
     */
    public int playingId = -1;
    public MusicPlayer player = new MusicPlayer();

    public SongAdapter(Activity activity, ArrayList<Song> items, int itemLayoutId) {
        super(activity, items);
        this.itemLayoutId = itemLayoutId;
        // Makes the player's prepare and error outcomes arrive at onPrepared and onError below.
        player.preparedListener = this;
        player.errorListener = this;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof SongsTabView.MoreSong ? 1 : 0;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The spinner row has no play button, so it gets no click wiring.
            return new ItemHolder(new ProgressBar(activity), this);
        }
        ItemHolder holder = new ItemHolder(LayoutInflater.from(activity).inflate(itemLayoutId, parent, false), this);
        View play = holder.itemView.findViewById(R.id.img_play);
        // The tag lets the shared click handler read the row's adapter position at click time
        // instead of a stale bound one.
        play.setTag(holder);
        play.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Song song = items.get(position);
        if (getItemViewType(position) == 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_song_name)).setText(song.getTitle());
            // A row shows pause only while its song is the one held and is actually playing; a
            // song that is still preparing is not ready, so it shows play.
            boolean playing = song.getId() == playingId && player.ready && player.mediaPlayer.isPlaying();
            ((ImageView) holder.itemView.findViewById(R.id.img_play))
                    .setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public int getPositionById(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void addItems(ArrayList<Song> songs, boolean notify) {
        // start is the first new index: 10 items plus 5 songs notifies inserts at 10 through 14.
        int start = items.size();
        items.addAll(songs);
        if (notify) {
            notifyItemRangeInserted(start, songs.size());
        }
    }

    public void removeLoadMoreItem() {
        int last = items.size() - 1;
        // Only a trailing MoreSong is removed; a list that is empty or ends in a song is left
        // alone.
        if (last >= 0 && items.get(last) instanceof SongsTabView.MoreSong) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    /**
     * The play button of a row: pauses or resumes the song the player holds, or starts another.
     */
    @Override
    public void onClick(View view) {
        int position = ((ItemHolder) view.getTag()).getAdapterPosition();
        // A negative position means the row is no longer bound, so the click is ignored.
        if (position < 0) {
            return;
        }
        Song song = items.get(position);
        // Looked up before playingId changes, so the old row can be redrawn with its play icon.
        int previous = getPositionById(playingId);
        // The same song while it is still preparing is not ready, so it falls to the else branch
        // and is prepared again from scratch.
        if (song.getId() == playingId && player.ready) {
            if (player.mediaPlayer.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        } else {
            playingId = song.getId();
            // Asynchronous and not looping; prepare releases any earlier player first, so only one
            // preview plays.
            player.prepare(song.getUrl(), false, true);
        }
        refreshRow(previous);
        refreshRow(position);
    }

    public void refreshRow(int position) {
        if (position > -1) {
            // With a payload, RecyclerView asks for a partial rebind, but onBindViewHolder here
            // ignores payloads and rebinds the row fully.
            notifyItemChanged(position, 2);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.play();
        refreshRow(getPositionById(playingId));
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int position = getPositionById(playingId);
        // MusicPlayer.onError has already released the player before calling this, so the row
        // redraws with the play icon.
        playingId = -1;
        refreshRow(position);
        Toast.makeText(activity, R.string.toast_cant_play_music, Toast.LENGTH_SHORT).show();
        // The error is reported as handled.
        return true;
    }
}

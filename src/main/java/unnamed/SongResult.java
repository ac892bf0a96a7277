/*
 * Shape of a song-list answer as Gson reads it: JSON "status" goes into status and the "data"
 * array into items; callers treat status 1 as success.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Song;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongResult {

    @SerializedName("status") public int status;
    @SerializedName("data") public ArrayList<Song> items;

    public SongResult(int status, ArrayList<Song> items) {
        this.status = status;
        this.items = items;
    }
}

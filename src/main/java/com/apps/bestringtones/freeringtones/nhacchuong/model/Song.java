package com.apps.bestringtones.freeringtones.nhacchuong.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.SongParcelCreator;

/**
 * A song as the server lists it. A downloaded file has its path as url, so the last segment of
 * the url is always the local file name. The parcel order is id, name, url, category, downloads.
 */
public class Song implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String title;

    @SerializedName("url")
    public String url;

    @SerializedName("cate_id")
    public int categoryId;

    @SerializedName("download_count")
    public int downloadCount;

    /**
     * url is set by no constructor; it stays null until Gson, the parcel or setPath fills it.
     */
    public Song(int id, String title, int categoryId) {
        this(id, title, categoryId, 0);
    }

    public Song(int id, String title, int categoryId, int downloadCount) {
        this.id = id;
        this.title = title;
        this.categoryId = categoryId;
        this.downloadCount = downloadCount;
    }

    /**
     * Reads must follow writeToParcel's order: id, title, url, categoryId, downloadCount. The 0
     * here is overwritten by the categoryId read next.
     */
    public Song(Parcel in) {
        this(in.readInt(), in.readString(), 0);
        url = in.readString();
        categoryId = in.readInt();
        downloadCount = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * After a download, url holds the local path, so the last segment of url is the file name.
     */
    public void setPath(String path) {
        this.url = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(url);
        out.writeInt(categoryId);
        out.writeInt(downloadCount);
    }

    public static final Parcelable.Creator<Song> CREATOR = new SongParcelCreator();
}

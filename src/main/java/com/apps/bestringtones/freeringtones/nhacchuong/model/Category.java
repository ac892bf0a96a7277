/*
 * Holds a category that Gson fills from the JSON keys id, name and view_count, and that is passed
 * between components as a Parcelable. The Parcel constructor must read the fields in the same
 * order writeToParcel writes them: id, name, then view count.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CategoryParcelCreator;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    @SerializedName("id")
    public int categoryId;

    @SerializedName("name")
    public String categoryName;

    @SerializedName("view_count")
    public int viewCount;

    public Category(Parcel in) {
        categoryId = in.readInt();
        categoryName = in.readString();
        viewCount = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(categoryId);
        out.writeString(categoryName);
        out.writeInt(viewCount);
    }

    public static final Parcelable.Creator<Category> CREATOR = new CategoryParcelCreator();
}

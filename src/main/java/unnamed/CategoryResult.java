/*
 * Gson response model holding a status code and the category list read from the data field.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Category;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResult {

    @SerializedName("status") public int status;
    @SerializedName("data") public ArrayList<Category> items;
}

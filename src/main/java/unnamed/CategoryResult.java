package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.model.Category;

import java.util.ArrayList;

public class CategoryResult {

    @JsonName("status") public int status;
    @JsonName("data") public ArrayList<Category> data;
}

package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

import java.util.List;

/**
 * categories starts null and stays null until populated, so callers must check before iterating.
 */
public class CategoryList {

    @a_2
    @c(a = "categories")
    private List<Category> categories = null;

    /**
     * @return The categories
     */
    public List<Category> getCategories() {
        return categories;
    }


}

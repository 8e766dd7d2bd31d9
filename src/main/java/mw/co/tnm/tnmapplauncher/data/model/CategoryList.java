/*
 * Wraps the "categories" array returned by AppService.getCategoriesList; the list is null when the
 * key is absent.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {

    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;

    /**
     * @return The categories
     */
    public List<Category> getCategories() {
        return categories;
    }


}

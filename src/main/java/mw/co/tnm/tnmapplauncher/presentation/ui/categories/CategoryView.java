/*
 * Callbacks a category screen implements so the presenter can show either a loaded list or an
 * error message.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.categories;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.Category;

public interface CategoryView {
    void showError(String message);
    void showCategories(List<Category> categories);
}

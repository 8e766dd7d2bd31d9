/*
 * Fills and clears the icon and name fields of a CategoryListAdapter.CategoriesViewHolder from a
 * row view.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

public class CategoryListAdapter$CategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.CategoriesViewHolder target;

  public CategoryListAdapter$CategoriesViewHolder_ViewBinding(CategoryListAdapter.CategoriesViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field text
    // in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'imageView'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.CategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.categoryName = null;
  }
}

/*
 * Connects AppCategoriesActivity to its layout. The constructor looks up the toolbar, category
 * list and progress bar by id in the source view and stores them in the activity's fields, and
 * unbind clears those fields again.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.categories;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

public class AppCategoriesActivity_ViewBinding implements Unbinder {
  private AppCategoriesActivity target;

  public AppCategoriesActivity_ViewBinding(AppCategoriesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_app_category = Utils.findRequiredViewAsType(source, R.id.rv_app_category, "field 'rv_app_category'", RecyclerView.class);
    target.categoryProgressBar = Utils.findRequiredViewAsType(source, R.id.categoryProgressBar, "field 'categoryProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppCategoriesActivity target = this.target;
    // A second unbind fails fast, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_app_category = null;
    target.categoryProgressBar = null;
  }
}

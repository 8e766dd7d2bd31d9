/*
 * Created with the activity and its root view, it looks up four required views by id and writes
 * them into the activity's fields. unbind clears its own target before nulling the same four
 * fields, so a second call throws.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.ext.AlertView;

/**
 * Binds four AppListActivity views. unbind() nulls them and throws if called twice.
 */
public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  public AppListActivity_ViewBinding(AppListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_app_list = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'rv_app_list'", RecyclerView.class);
    target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, and this is what makes the null check above reject
    // any later call.
    this.target = null;

    target.toolbar = null;
    target.rv_app_list = null;
    target.alertView = null;
    target.progressBar = null;
  }
}

/*
 * Connects a TopApps fragment to its layout. The constructor finds the progress bar, list, alert
 * view and floating button in the inflated view, assigns them to the fragment's fields and sends
 * button clicks to onFabClick. unbind undoes this by nulling those fields and removing the
 * listener, and can succeed only once.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.ext.AlertView;

public class TopApps_ViewBinding implements Unbinder {
  private TopApps target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it detaches the
   * listener.
   */
  private View fabView;

  public TopApps_ViewBinding(final TopApps target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'recyclerView'", RecyclerView.class);
    target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
    // The button view is also kept in fabView so that unbind() can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onFabClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    fabView = view;
    // Through the debouncing listener, a click that arrives while the previous one is still being
    // handled is ignored; otherwise it calls onFabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopApps target = this.target;
    // The target is nulled on the first call, so unbinding again throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.alertView = null;
    target.floatingActionButton = null;

    // Detaching the listener keeps later clicks from calling onFabClick on a fragment whose view
    // fields are null.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}

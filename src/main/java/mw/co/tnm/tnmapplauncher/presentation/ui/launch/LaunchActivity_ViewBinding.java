/*
 * Wires LaunchActivity to its layout. The constructor fills six view fields by id and attaches
 * click listeners, so the continue link calls updateLater and the update-now button calls
 * updateNow. The clicked views are also kept in their own fields so that unbind can remove the
 * listeners after clearing the activity's fields. Unbind may run once; a second call throws
 * IllegalStateException.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import mw.co.tnm.tnmapplauncher.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View continueView;

  private View updateNowView;

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainerRelativeLayout, "field 'mainContainer'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.subTextView, "field 'subTextView'", TextView.class);
    // The continue view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView separately.
    view = Utils.findRequiredView(source, R.id.continueTextView, "field 'continueTextView' and method 'updateLater'");
    target.continueTextView = Utils.castView(view, R.id.continueTextView, "field 'continueTextView'", TextView.class);
    continueView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled, so a double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLater();
      }
    });
    // The update button has no field in the activity; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.updateNowButton, "method 'updateNow'");
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNow();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTextView = null;
    target.mainContainer = null;
    target.errorLayout = null;
    target.messageTextView = null;
    target.subTextView = null;
    target.continueTextView = null;

    continueView.setOnClickListener(null);
    continueView = null;
    updateNowView.setOnClickListener(null);
    updateNowView = null;
  }
}

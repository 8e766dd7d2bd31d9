/*
 * Fills and clears the single screenshot image field of a ScreenshotsAdapter.ViewHolder.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

public class ScreenshotsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenshotsAdapter.ViewHolder target;

  public ScreenshotsAdapter$ViewHolder_ViewBinding(ScreenshotsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not an ImageView.
    target.screenshot = Utils.findRequiredViewAsType(source, R.id.screenShortImageView, "field 'screenshot'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenshotsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshot = null;
  }
}

/*
 * Fills and clears the name, rating and icon fields of a TNMAppsAdapter.MyViewHolder from a
 * featured-app row.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

public class TNMAppsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TNMAppsAdapter.MyViewHolder target;

  public TNMAppsAdapter$MyViewHolder_ViewBinding(TNMAppsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or its view has another type; the quoted text names the
    // field in that error.
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.app_rating = Utils.findRequiredViewAsType(source, R.id.app_rating, "field 'app_rating'", RatingBar.class);
    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TNMAppsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_name = null;
    target.app_rating = null;
    target.app_icon = null;
  }
}

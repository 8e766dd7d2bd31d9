/*
 * Wires the detail screen to its layout. The constructor looks up the required views by id, writes
 * them into the activity's fields and sends clicks on the download button to downloadOrOpenApp.
 * unbind reverses both steps: it nulls every field, then removes the click listener and drops the
 * stored button. Because it clears target first, it can run only once and throws on a second call.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

/**
 * Binds the details views and sends downloadButton clicks to downloadOrOpenApp. unbind() undoes both
 * and throws if called twice.
 */
public class AppsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until the first unbind, and that is the condition
   * unbind checks.
   */
  private AppsDetailsActivity target;

  private View downloadButtonView;

  public AppsDetailsActivity_ViewBinding(AppsDetailsActivity target, View source) {
    this.target = target;

    target.appName = Utils.findRequiredViewAsType(source, R.id.appNameTextView, "field 'appName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetails, "field 'toolbar'", Toolbar.class);
    target.appShortDescription = Utils.findRequiredViewAsType(source, R.id.shortDescriptionTextView, "field 'appShortDescription'", TextView.class);
    target.appFullDescription = Utils.findRequiredViewAsType(source, R.id.fullDescriptionTextView, "field 'appFullDescription'", TextView.class);
    target.developerName = Utils.findRequiredViewAsType(source, R.id.developerNameTextView, "field 'developerName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.app_rating, "field 'rating'", RatingBar.class);
    target.screenshotsRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenShotsRecyclerView, "field 'screenshotsRecyclerView'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarDetails, "field 'progressBar'", ProgressBar.class);
    target.backdrob = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrob'", ImageView.class);
    target.appicon = Utils.findRequiredViewAsType(source, R.id.appIconImageView, "field 'appicon'", ImageView.class);
    target.developerEmail = Utils.findRequiredViewAsType(source, R.id.tv_developerEmail, "field 'developerEmail'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener. That is
    // why the description string mentions the field and the method together.
    View view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'downloadOrOpenApp'");
    target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", Button.class);
    // The clicked view is kept here so unbind() can remove its listener after the fields are cleared.
    downloadButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable has run, so a
    // rapid double tap calls downloadOrOpenApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's target parameter rather than the field, so it would still
        // reach the activity after unbind. unbind removes the listener to prevent that.
        target.downloadOrOpenApp();
      }
    });
  }

  @Override
  public void unbind() {
    AppsDetailsActivity target = this.target;
    // A second call finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.toolbar = null;
    target.appShortDescription = null;
    target.appFullDescription = null;
    target.developerName = null;
    target.rating = null;
    target.screenshotsRecyclerView = null;
    target.collapsingToolbarLayout = null;
    target.progressBar = null;
    target.backdrob = null;
    target.appicon = null;
    target.developerEmail = null;
    // All thirteen fields filled in the constructor are set back to null here, including
    // downloadButton, which was filled through castView.
    target.downloadButton = null;

    // Removing the listener stops the button from calling into the activity through the captured
    // target once the binding is cleared.
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
  }
}

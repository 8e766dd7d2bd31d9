/*
 * Connects FeaturedApps' seven view fields to views in the inflated layout. It routes clicks on
 * the floating button and the two "more" links to onFabClick, goToMoreTNMApps and
 * goToMoreChallengeApps. The three clicked views are kept so unbind can remove their listeners as
 * well as null the target's fields.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.featured;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.ext.AlertView;

public class FeaturedApps_ViewBinding implements Unbinder {
    private FeaturedApps target;

    /**
     * Held only so unbind can take the click listeners off these views again.
     */
    private View fabView;
    private View tnmAppsMoreView;
    private View challengeAppsMoreView;

    public FeaturedApps_ViewBinding(final FeaturedApps target, View source) {
        this.target = target;

        target.rv_tnm_apps = Utils.findRequiredViewAsType(source, R.id.rvTNMApps, "field 'rv_tnm_apps'", RecyclerView.class);
        target.rv_challenge_apps = Utils.findRequiredViewAsType(source, R.id.rvChallengeApps, "field 'rv_challenge_apps'", RecyclerView.class);
        target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'progressBar'", ProgressBar.class);
        target.tnmAppsContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tnmAppsContainerRelativeLayout, "field 'tnmAppsContainerRelativeLayout'", RelativeLayout.class);
        target.challengeAppsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.challengeAppsRelativeLayout, "field 'challengeAppsRelativeLayout'", RelativeLayout.class);
        View view;
        // The view is looked up once and then cast, because it is both a bound field and a click
        // target; the description names both for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onFabClick'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        fabView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // fast double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not the field, so the listener
                // would keep calling the fragment after unbind nulls the field; unbind removes the
                // listener for that reason.
                target.onFabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_tnm_apps, "method 'goToMoreTNMApps'");
        tnmAppsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMoreTNMApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_smart_challenge_apps, "method 'goToMoreChallengeApps'");
        challengeAppsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMoreChallengeApps();
            }
        });
    }

    @Override
    public void unbind() {
        FeaturedApps target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_tnm_apps = null;
        target.rv_challenge_apps = null;
        target.alertView = null;
        target.progressBar = null;
        target.tnmAppsContainerRelativeLayout = null;
        target.challengeAppsRelativeLayout = null;
        target.floatingActionButton = null;

        // Each listener holds the fragment through the captured target, so it is removed along
        // with the view reference.
        fabView.setOnClickListener(null);
        fabView = null;
        tnmAppsMoreView.setOnClickListener(null);
        tnmAppsMoreView = null;
        challengeAppsMoreView.setOnClickListener(null);
        challengeAppsMoreView = null;
    }
}

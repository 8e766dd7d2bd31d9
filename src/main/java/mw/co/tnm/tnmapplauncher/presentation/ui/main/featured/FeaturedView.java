/*
 * Callbacks FeaturedPresenter uses to hand app lists, error texts and failure counts to the
 * Featured screen.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.featured;

import mw.co.tnm.tnmapplauncher.data.model.AppInfo;

import java.util.List;

public interface FeaturedView {
    void showTNMApps(List<AppInfo> appInfo);
    void showChallengeApps(List<AppInfo> appInfo);
    void showError(String header, String appError);
    /**
     * Called before each showError so the view can tell how many loads have failed.
     */
    void countFailure();
}

/*
 * Contract the presenter uses to give the new-apps screen either the loaded app list or an error
 * title and detail text.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.newapps;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.AppInfo;

public interface NewAppsView {
    void showError(String message, String error);
    void showApps(List<AppInfo> appList);
}

/*
 * Contract the presenter uses to give the top-apps screen either the loaded app list or an error
 * title and detail text.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.AppInfo;

public interface TopAppsView {
    void showError(String message, String error);
    void showApps(List<AppInfo> appList);
}

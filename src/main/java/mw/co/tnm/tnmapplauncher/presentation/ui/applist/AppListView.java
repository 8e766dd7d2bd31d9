package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.AppInfo;

/**
 * Implemented by the screen. The presenter calls exactly one of these per finished load while a
 * view is set.
 */
public interface AppListView {

    /**
     * Show a message to the user
     * @param message Message to be displayed
     * @param subMessage Text shown below the message
     */
    void showMessage(String message, String subMessage);

    /**
     * Populate the recycler view with apps
     * @param apps List of apps
     */
    void showApps(List<AppInfo> apps);

}

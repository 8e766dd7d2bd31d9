/*
 * Callbacks the presenter uses to drive the search screen: progress display, result list and
 * errors.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.search;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.AppInfo;

public interface SearchMvpView {
    void showError(String errorCode, String errorMessage);

    void showApps(List<AppInfo> appInfos);

    void showProgress();

    void hideProgress();
}

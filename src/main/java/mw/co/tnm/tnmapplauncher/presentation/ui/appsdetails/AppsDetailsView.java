/*
 * Callbacks the details presenter uses to hand screenshot lists, image URLs and error text to the
 * screen.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails;

import java.util.List;

public interface AppsDetailsView {

    void showScreenshots(List<String> screenshots);

    void showBackdrop(String url);

    void showAppIcon(String url);

    void showError(String message);
}

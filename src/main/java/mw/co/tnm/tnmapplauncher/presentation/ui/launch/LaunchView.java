/*
 * Screen operations the launch presenter drives, plus the installed version code it compares
 * against the server's.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

public interface LaunchView{

    void showMessage(String message);

    void showError(String message, String subMessage);

    void showUpdateDialog(String message, String subMessage);

    void navigateToMain();

    int getVersionCode();

}

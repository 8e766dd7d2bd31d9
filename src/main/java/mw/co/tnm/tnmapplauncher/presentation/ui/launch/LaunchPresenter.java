/*
 * Decides at launch whether the installed build may go on. checkVersion enqueues a version request
 * on the AppService, and VersionCallback compares the returned version code against the installed
 * one from the LaunchView and checks two dates with DateUtils.isNotExpired. The outcome is one of
 * four: navigateToMain, an update warning that can be skipped, a blocking update screen, or a
 * status message. Connectivity, checked with the stored Context, chooses the text shown when the
 * request fails.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mw.co.tnm.tnmapplauncher.data.model.VersionUpdateResponse;
import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.utils.DateUtils;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class LaunchPresenter{

    private AppService repository;
    private LaunchView view;
    private Context context;

    public LaunchPresenter(Context context, LaunchView view, AppService repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;

    }

    public void checkVersion() {
        Call<VersionUpdateResponse> call = repository.getVersionUpdate();
        call.enqueue(new VersionCallback());
    }

    public class VersionCallback implements Callback<VersionUpdateResponse> {


        @Override
        public void onResponse(Call<VersionUpdateResponse> call, Response<VersionUpdateResponse> response) {
            if (response.isSuccessful()) {
                // The warning date is read into releaseDate; together with the expiry date it
                // splits the time after a newer release into three phases.
                String releaseDate = response.body().getDates().getWarningDate();
                String expiryDate = response.body().getDates().getExpireDate();
                int versionCode = response.body().getDates().getVersionCode();

                // The server offers a newer version than the installed one
                if (versionCode > view.getVersionCode()) {
                    // Before the warning date the app goes on as if there were no newer version.
                    if (DateUtils.isNotExpired(releaseDate)) {
                        view.navigateToMain();
                        return;
                    }
                    // Past the warning date but before expiry, the user is warned and shown the
                    // expiry both relative and exact, and may still continue. Example: server code
                    // 5, installed 4, warning date passed, expiry not reached, lands here.
                    if (DateUtils.isNotExpired(expiryDate)) {
                        view.showError(
                                "New Update Available",
                                "Please upgrade to the new version and enjoy new features and performance improvements. " +
                                        "This version will expire "+
                                        DateUtils.formatRelative(expiryDate) +
                                        " ("  +expiryDate+")");
                    } else {
                        // Expired: showUpdateDialog hides the continue link, so this version
                        // can't go on.
                        if (view != null) {
                            view.showUpdateDialog("SearchApp Version Expired", "Please upgrade to the new version to enjoy new featured and performance improvements");
                        }
                    }
                } else {
                    // An installed code equal to or above the server's goes straight on; for
                    // example, 5 against 5.
                    if (view != null) {
                        view.navigateToMain();
                    }
                }
            } else {
                if (view != null) {
                    // A non-success HTTP status leaves the user on the launch screen with only
                    // this status text and no way forward.
                    view.showMessage("Error initializing app. Cannot connect to server.");
                }
            }
        }

        @Override
        public void onFailure(Call<VersionUpdateResponse> call, Throwable t) {
            // onFailure covers requests that got no HTTP response; whether the device is connected
            // decides which text is shown.
            if (!NetworkUtils.isConnected(context)) {
                if (view != null) {
                    view.showMessage("No internet connection...");
                }
            } else {
                if (view != null) {
                    view.showMessage( NetworkUtils.getErrorMessage(t));
                }
            }
        }


    }
}

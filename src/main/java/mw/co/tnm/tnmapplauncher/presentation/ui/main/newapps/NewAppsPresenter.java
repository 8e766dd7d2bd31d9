/*
 * Requests the new-apps list through AppsApi and routes the outcome to a NewAppsView. loadApps
 * enqueues the call with a NewAppsCallback, so the result comes back asynchronously. A successful
 * response passes the body's app list to showApps. An unsuccessful HTTP response and a failed call
 * both end in showError with a title and a detail text.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.newapps;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mw.co.tnm.tnmapplauncher.api.AppsApi;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class NewAppsPresenter {
    private Context context;
    private AppsApi service;
    private NewAppsView view;

    public NewAppsPresenter(Context context, AppsApi service, NewAppsView view) {
        this.context = context;
        this.service = service;
        this.view = view;
    }

    public void loadApps() {
        // enqueue returns at once, and each call gets its own callback, so every load reports to
        // the view separately.
        service.getNewApps().enqueue(new NewAppsCallback());
    }

    public class NewAppsCallback implements Callback<AppList> {
        @Override
        public void onResponse(Call<AppList> call, Response<AppList> response) {
            if (response.isSuccessful()) {
                view.showApps(response.body().getApps());
            } else {
                //Error has occured from the server
                view.showError("Connection Error", "Connect to the internet and refresh");
            }
        }

        @Override
        public void onFailure(Call<AppList> call, Throwable t) {
            // Connectivity is checked first so that an offline failure shows a fixed message
            // rather than text derived from the throwable.
            if (!NetworkUtils.isConnected(context)) {
                view.showError("Error", "No internet connection...");
                return;
            }
            view.showError("Error", NetworkUtils.getErrorMessage(t));
        }
    }
}

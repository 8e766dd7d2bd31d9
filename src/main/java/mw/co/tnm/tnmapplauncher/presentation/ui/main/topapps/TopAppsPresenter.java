/*
 * Requests the top-apps list through TopAppsApi and sends the outcome to a TopAppsView. loadApps
 * enqueues the call with a TopAppsCallback, which reports asynchronously. A successful response
 * goes to showApps with the body's app list. An unsuccessful HTTP status and a failed call both
 * end in showError with a title and a detail text.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mw.co.tnm.tnmapplauncher.api.TopAppsApi;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class TopAppsPresenter {
    private Context context;
    private TopAppsApi service;
    private TopAppsView view;

    public TopAppsPresenter(Context context, TopAppsApi service, TopAppsView view) {
        this.context = context;
        this.service = service;
        this.view = view;
    }

    public void loadApps() {
        // enqueue does not block; a new callback per call means each load reports to the view on
        // its own.
        service.getTopApps().enqueue(new TopAppsCallback());
    }

    public class TopAppsCallback implements Callback<AppList> {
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
            // The offline case is tested first so that the user sees a fixed message instead of
            // one built from the throwable.
            if (!NetworkUtils.isConnected(context)) {
                view.showError("Error", "No internet connection...");
                return;
            }
            view.showError("Error", NetworkUtils.getErrorMessage(t));
        }
    }
}

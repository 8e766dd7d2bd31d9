/*
 * Loads the two featured lists from an AppRepository and reports the results to a FeaturedView.
 * loadTNMApps and loadChallengeApps each enqueue one asynchronous call. Its callback either passes
 * the app list on or counts a failure and then shows an error, so the view sees the updated count
 * in showError. Both callbacks share the view reference, which detach sets to null; after that the
 * callbacks skip their view calls.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.featured;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.AppRepository;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.Logger;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class FeaturedPresenter {

    private AppRepository repository;
    private FeaturedView view;
    /**
     * Used only for the network availability check in onFailure.
     */
    private Context context;

    public FeaturedPresenter(Context context, AppRepository repository, FeaturedView view) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }

    public void loadTNMApps() {
        // enqueue runs the request in the background and delivers the result to the callback
        // later; on Android, Retrofit delivers it on the main thread.
        repository.getTNMApps().enqueue(new TNMAppsCallback());
    }

    public void loadChallengeApps(){
        repository.getChallengeApps().enqueue(new ChallengeAppsCallback());
    }

    /**
     * Called when the view is destroyed; answers that arrive later are dropped.
     */
    public void detach() {
        view = null;
    }

    public class TNMAppsCallback implements Callback<AppList> {
        @Override
        public void onResponse(Call<AppList> call, Response<AppList> response) {
            Logger.logDebug(response.message());
            // isSuccessful means a 2xx status. Other statuses still arrive here rather than in
            // onFailure, so they need their own error path.
            if (response.isSuccessful()){
                List<AppInfo> apps = response.body().getApps();
                Logger.logDebug(apps + "");
                if (view != null) {
                    view.showTNMApps(apps);
                }
            } else {
                if (view == null) return;
                view.countFailure();
                view.showError("Connection Error", "Connect to the internet and refresh");
                // errorBody().string() can throw. Catching Exception keeps a failed read from
                // breaking the callback after the error has already been shown.
                try {
                    Logger.logDebug(response.errorBody().string());
                } catch (Exception e) {
                    Logger.logDebug("failed: " + e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<AppList> call, Throwable t) {
            // A failure counts like an unsuccessful response. When the device is offline a fixed
            // message is shown. Otherwise the text comes from the throwable.
            if (view != null) {
                view.countFailure();
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (view != null) {
                    view.showError("Error", "No internet connection...");
                }
            } else {
                if (view != null) {
                    view.showError("Error", NetworkUtils.getErrorMessage(t));
                }
            }
        }
    }

    public class ChallengeAppsCallback implements Callback<AppList> {
        @Override
        public void onResponse(Call<AppList> call, Response<AppList> response) {
            // Same flow as TNMAppsCallback.onResponse without the logging: a non-2xx status counts
            // as a failure and shows the connection error.
            if(response.isSuccessful()){
                List<AppInfo> appList = response.body().getApps();
                if (view == null) return;
                view.showChallengeApps(appList);
            } else {
                if (view == null) return;
                view.countFailure();
                view.showError("Connection Error", "Connect to the internet and refresh");
            }
        }

        @Override
        public void onFailure(Call<AppList> call, Throwable t) {
            // onFailure covers requests that got no HTTP response at all; it counts and reports
            // them the same way as TNMAppsCallback.onFailure.
            if (view != null) {
                view.countFailure();
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (view != null) {
                    view.showError("Error", "No internet connection...");
                }
            } else {
                if (view != null) {
                    view.showError("Error", NetworkUtils.getErrorMessage(t));
                }
            }
        }
    }
}

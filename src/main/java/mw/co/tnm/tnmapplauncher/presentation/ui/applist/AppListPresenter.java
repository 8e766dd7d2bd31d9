/*
 * Loads a list of apps from AppService and reports the outcome to an AppListView. Each of the
 * three load methods picks one Retrofit call and passes it to enqueueCall, which attaches a new
 * AppListCallback. The callback turns success with apps, success with none, an HTTP error and a
 * transport failure into either showApps or showMessage. Every callback path checks view first,
 * and detach sets view to null, so results that arrive after the screen is gone are dropped.
 * context is used only for the network check on failure.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class AppListPresenter {

    /**
     * Interface to communicate with the activity
     */
    private AppListView view;

    /**
     * Context
     */
    private Context context;

    /**
     * Remote service
     */
    private AppService repository;

    public AppListPresenter(Context context, AppService repository, AppListView view) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }

    /**
     * Load TNM apps
     */
    public void loadTnmApps() {
        Call<AppList> call = repository.getTnmApps();
        enqueueCall(call);
    }


    /**
     * Load Apps based on category
     */
    public void loadCategoryApps(int categoryId) {
        Call<AppList> call = repository.getCategoryApps(categoryId);
        enqueueCall(call);
    }

    /**
     * Load Apps for Challenge
     */
    public void loadChallengeApps() {
        Call<AppList> call = repository.getChallengeApps();
        enqueueCall(call);
    }


    /**
     * Enqueue callback
     * @param call Call to enqueue
     */
    private void enqueueCall(Call<AppList> call) {
        // enqueue runs the request off the main thread and delivers the result later. If two loads
        // are started, each one reports on its own.
        call.enqueue(new AppListCallback());
    }

    /**
     * Called when the activity is destroyed; answers that arrive later are dropped.
     */
    public void detach() {
        // Nothing else refers to the view after this, so callbacks that are still pending become
        // no-ops.
        view = null;
    }

    /**
     * Retrofit Callback
     */
    private class AppListCallback implements Callback<AppList> {

        @Override
        public void onResponse(Call<AppList> call, Response<AppList> response) {
            // isSuccessful is true only for 2xx HTTP codes. Any other code falls through to the
            // else branch below.
            if (response.isSuccessful()) {
                List<AppInfo> apps = response.body().getApps();
                // A null list and an empty list are treated the same way, and both show the "No
                // Apps" message.
                if (apps != null && apps.size() > 0) {
                  if(view != null ) {
                    view.showApps(apps);
                  }
                } else {
                    if(view != null ) {
                        view.showMessage("No Apps in this Category","Search for a specific app from here");
                    }
                }

            } else {
              if(view != null ) {
                // message() is the HTTP reason phrase, for example "Not Found" for a 404, and it
                // is shown as the main line.
                view.showMessage(response.message(),"Connect to the internet and refresh");
              }
            }
        }

        @Override
        public void onFailure(Call<AppList> call, Throwable t) {
            // When the device has no network, the fixed connection text is shown. Otherwise
            // NetworkUtils builds the text from the throwable.
            if (view != null && !NetworkUtils.isNetworkAvailable(context)) {
                view.showMessage("Connection Error","Connect to the internet and refresh");
            } else {
                if(view != null) {
                    view.showMessage("Error",NetworkUtils.getErrorMessage(t));
                }
            }
        }
    }
}

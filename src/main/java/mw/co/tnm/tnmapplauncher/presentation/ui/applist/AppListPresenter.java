package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import android.content.Context;

import b.b_2;
import b.d;
import b.l;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

/**
 * Loads one list of apps from AppService and reports it to the view as either apps or a message.
 */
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
        // All three loaders use the same callback, so every source is shown the same way.
        b_2<AppList> call = repository.getTnmApps();
        enqueueCall(call);
    }


    /**
     * Load Apps based on category
     */
    public void loadCategoryApps(int categoryId) {
        b_2<AppList> call = repository.getCategoryApps(categoryId);
        enqueueCall(call);
    }

    /**
     * Load Apps for Challenge
     */
    public void loadChallengeApps() {
        b_2<AppList> call = repository.getChallengeApps();
        enqueueCall(call);
    }


    /**
     * Enqueue callback
     * @param call Call to enqueue
     */
    private void enqueueCall(b_2<AppList> call) {
        // Each load gets its own callback; every callback reports to the same view.
        call.a(new AppListCallback());
    }

    /**
     * Called when the activity is destroyed; the view reference is kept
     */
    public void detach() {
    }

    /**
     * Retrofit Callback
     */
    private class AppListCallback implements d<AppList> {

        @Override
        public void a(b_2<AppList> call, l<AppList> response) {
            if (response.b()) {
                List<AppInfo> apps = response.c().getApps();
                // A null or empty list shows a message instead of an empty list.
                if (apps != null && apps.size() > 0) {
                  // Each branch checks the view on its own, so a cleared view gets nothing.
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
                // On an unsuccessful response, the main text comes from the response itself.
                view.showMessage(response.a(),"Connect to the internet and refresh");
              }
            }
        }

        @Override
        public void a(b_2<AppList> call, Throwable t) {
            // Without network the fixed connection text is shown; otherwise the text is built from
            // the throwable.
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

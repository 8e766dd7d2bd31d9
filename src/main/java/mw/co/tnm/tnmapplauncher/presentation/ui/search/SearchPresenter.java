/*
 * Runs an asynchronous app search on the AppService and reports the outcome to a SearchMvpView.
 * search shows progress and enqueues the call, and the Retrofit callback then shows the apps or an
 * error before hiding progress. detach nulls the shared view field, so callbacks that arrive
 * afterwards do nothing.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.search;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class SearchPresenter {
    private Context context;
    private AppService repository;
    private SearchMvpView view;

    public SearchPresenter(Context context, AppService repository, SearchMvpView view) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }

    public void search(String searchTerm) {
        // Progress is shown before enqueueing, and each callback path below hides it again if the
        // view is still attached.
        view.showProgress();
        repository
                .searchApps(searchTerm)
                .enqueue(new Callback<AppList>() {
                    @Override
                    public void onResponse(Call<AppList> call, Response<AppList> response) {
                        // For a non-successful HTTP response, the status message is passed as both
                        // the code and the text of the error.
                        if (response.isSuccessful()) {
                            // The view is checked before each use because detach may clear it
                            // while the request is in flight.
                            if (view != null) {
                                view.showApps(response.body().getApps());
                            }
                            if (view != null) {
                                view.hideProgress();
                            }
                        } else {
                            if (view != null) {
                                view.showError(response.message(), response.message());
                                view.hideProgress();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppList> call, Throwable t) {
                        // A connectivity check picks the message. When offline, a fixed
                        // no-connection text is shown; otherwise the text comes from the
                        // throwable.
                        if (!NetworkUtils.isConnected(context)) {
                            if (view != null) {
                                view.showError("Error", "No internet connection...");
                            }
                        } else if(view !=null){
                            view.showError("Error",NetworkUtils.getErrorMessage(t));
                        }
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });
    }

    /**
     * Called when the activity is destroyed; answers that arrive later are dropped.
     */
    public void detach() {
        view = null;
    }
}

package mw.co.tnm.tnmapplauncher.presentation.ui.search;

import android.content.Context;

import b.b_2;
import b.d;
import b.l;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class SearchPresenter {
    /**
     * Used only for the connectivity check when a request fails.
     */
    private Context context;
    private AppService repository;
    private SearchMvpView view;

    public SearchPresenter(Context context, AppService repository, SearchMvpView view) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }

    /**
     * Progress is shown before the asynchronous request, and each callback path then hides it
     * again.
     */
    public void search(String searchTerm) {
        view.showProgress();
        repository
                .searchApps(searchTerm)
                .a(new d<AppList>() {
                    @Override
                    public void a(b_2<AppList> call, l<AppList> response) {
                        if (response.b()) {
                            // The view is checked before use in the callbacks, which run after the
                            // request completes.
                            if (view != null) {
                                view.showApps(response.c().getApps());
                            }
                            if (view != null) {
                                view.hideProgress();
                            }
                        } else {
                            if (view != null) {
                                view.showError(response.a(), response.a());
                            }
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void a(b_2<AppList> call, Throwable t) {
                        // Without a connection, a fixed message is shown; otherwise the message is
                        // derived from the thrown error.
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
}

/*
 * Shows a list of new apps fetched through NewAppsPresenter, with a progress bar while loading and
 * an alert view with a refresh button on failure. onCreateView binds the views, creates the
 * presenter with this fragment as its NewAppsView and calls showLoading, which asks the presenter
 * to load. The presenter's callback later calls showApps or showError. The errorShown flag is set
 * by showError and cleared by showLoading, and it decides what the floating button does: retry the
 * load after an error, otherwise open AppCategoriesActivity.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.newapps;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.api.AppsApiImpl;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.ext.AlertView;
import mw.co.tnm.tnmapplauncher.presentation.adapters.AppListAdapter;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;

public class NewApps extends Fragment implements NewAppsView {

    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.loadingProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_app_list)
    RecyclerView recyclerView;
    @BindView(R.id.alertView)
    AlertView alertView;
    private NewAppsPresenter presenter;
    /**
     * True only between a showError call and the next showLoading; onFabClick reads it to choose
     * between retrying and navigating.
     */
    private Boolean errorShown = false;

    /**
     * Resets the screen to its loading state and starts a request; the null checks skip any view
     * or presenter that is not yet set, so a call before onCreateView starts no request.
     */
    private void showLoading() {
        errorShown = false;
        if (floatingActionButton != null){
            // The apps icon signals that a tap will navigate rather than retry.
            floatingActionButton.setImageResource(R.mipmap.ic_apps_white_24dp);
        }
        if (alertView != null){
            alertView.setVisibility(View.GONE);
        }
        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
        if (presenter != null){
            // The result arrives asynchronously through the presenter's callback, so the progress
            // bar stays visible until showApps or showError hides it.
            presenter.loadApps();
        }
    }

    //LifeCycle method to inflate the layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_apps, container, false);

        //Binds our views using butterKnife
        ButterKnife.bind(this, view);

        //sets color of progress bar
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

        // The presenter keeps this fragment as its view and the context from getContext(), so it
        // must exist before showLoading runs, which is why it is built right after binding.
        presenter = new NewAppsPresenter(getContext(),
                new AppsApiImpl(AppLauncherApplication.getInstance().getApiClient()), this);

        //starts showing loading for data
        showLoading();
        return view;
    }

    @Override
    public void showError(String message, String error) {
        recyclerView.setVisibility(View.VISIBLE);
        //Show alert view
        alertView.setMessage(message);
        alertView.setSubText(error);
        alertView.setVisibility(View.VISIBLE);
        // The refresh icon matches onFabClick's behaviour while errorShown is true: a tap calls
        // showLoading again.
        floatingActionButton.setImageResource(R.mipmap.ic_refresh_white_24dp);
        //Hide progress bar
        progressBar.setVisibility(View.GONE);
        //Set error shown to true
        errorShown = true;
    }

    @Override
    public void showApps(List<AppInfo> appList) {
        // Nothing is updated when getContext() returns null, because the adapter and the layout manager are
        // both built from it.
        if (getContext() == null){
            return;
        }

        //Set adapter
        AppListAdapter adapter = new AppListAdapter(appList, getContext());
        // A new adapter and layout manager are set on every successful load, replacing any earlier
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //Turn of progress bar
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick(){
        // Example: after a failed load errorShown is true, so a tap re-requests and showLoading
        // clears the flag; while that load is pending or after it succeeds, a tap opens the
        // categories screen.
        if (errorShown){
            showLoading();
        } else {
            startActivity(new Intent(getActivity(), AppCategoriesActivity.class));
        }
    }
}

/*
 * Shows a list of top apps fetched through TopAppsPresenter, with a progress bar while loading and
 * an alert view with a refresh button on failure. onCreateView binds the views, creates the
 * presenter with this fragment as its TopAppsView and calls showLoading. The presenter's callback
 * then calls showApps or showError. errorShown, set by showError and cleared by showLoading, makes
 * the floating button retry after an error and open AppCategoriesActivity otherwise.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps;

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
import mw.co.tnm.tnmapplauncher.api.TopAppsApiImpl;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.ext.AlertView;
import mw.co.tnm.tnmapplauncher.presentation.adapters.AppListAdapter;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;

public class TopApps extends Fragment implements TopAppsView {
    private TopAppsPresenter presenter;
    /**
     * True only from a showError call until the next showLoading; it selects what onFabClick does.
     */
    private Boolean errorShown = false;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.loadingProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_app_list)
    RecyclerView recyclerView;
    @BindView(R.id.alertView)
    AlertView alertView;


    /**
     * Every view and the presenter are used directly here, so this may run only after binding and
     * after the presenter is created, as onCreateView arranges.
     */
    private void showLoading() {
        errorShown = false;
        floatingActionButton.setImageResource(R.mipmap.ic_apps_white_24dp);
        alertView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadApps();
    }

    //LifeCycle method to inflate the layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_apps, container, false);

        //Binds our views using butterKnife
        ButterKnife.bind(this, view);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

        // Created after binding and before showLoading, because showLoading calls loadApps on it
        // right away.
        presenter = new TopAppsPresenter(getContext(), new TopAppsApiImpl(AppLauncherApplication.getInstance().getApiClient()),
                this);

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
        // With errorShown about to become true, this refresh icon marks that a tap reloads.
        floatingActionButton.setImageResource(R.mipmap.ic_refresh_white_24dp);
        //Hide progress bar
        progressBar.setVisibility(View.GONE);
        //Set error shown to true
        errorShown = true;
    }

    @Override
    public void showApps(List<AppInfo> appList) {
        //Set adapter
        AppListAdapter adapter = new AppListAdapter(appList, getActivity());
        // Each successful load installs a new adapter and layout manager, replacing any earlier
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //Turn of progress bar
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick(){
        // Example: after a failed load a tap calls showLoading, which clears the flag; while that
        // load runs or after it succeeds, a tap opens the categories screen.
        if (errorShown){
            showLoading();
        } else {
            startActivity(new Intent(getActivity(), AppCategoriesActivity.class));
        }
    }
}

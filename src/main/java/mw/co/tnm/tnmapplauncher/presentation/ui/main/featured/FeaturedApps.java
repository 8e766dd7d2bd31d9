/*
 * Shows the Featured page: a horizontal list of TNM apps and a non-scrolling list of challenge
 * apps, both loaded through FeaturedPresenter from the remote repository. onCreateView binds the
 * views, builds the presenter and calls resetView, which hides both sections, shows the progress
 * bar and starts both loads. The presenter answers through the FeaturedView methods. Failures are
 * counted, so one failed load gives a toast while two give the full alert page, and any failure
 * turns the floating button into a refresh button. The two "more" links open AppListActivity for
 * the matching AppGroup.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main.featured;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.RemoteAppRepository;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.ext.AlertView;
import mw.co.tnm.tnmapplauncher.presentation.adapters.AppListAdapter;
import mw.co.tnm.tnmapplauncher.presentation.adapters.TNMAppsAdapter;
import mw.co.tnm.tnmapplauncher.presentation.ui.applist.AppListActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;
import mw.co.tnm.tnmapplauncher.utils.AppGroup;

public class FeaturedApps extends Fragment implements FeaturedView {
    FeaturedPresenter presenter;
    Unbinder unbinder;
    AppService remoteService;
    @BindView(R.id.rvTNMApps)
    RecyclerView rv_tnm_apps;
    @BindView(R.id.rvChallengeApps)
    RecyclerView rv_challenge_apps;
    @BindView(R.id.alertView)
    AlertView alertView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.tnmAppsContainerRelativeLayout)
    RelativeLayout tnmAppsContainerRelativeLayout;
    @BindView(R.id.challengeAppsRelativeLayout)
    RelativeLayout challengeAppsRelativeLayout;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    TNMAppsAdapter tnmAppsAdapter;
    AppListAdapter appListAdapter;
    /**
     * True after any showError. It decides whether the floating button reloads the page or opens
     * the categories screen.
     */
    Boolean hasError = false;
    /**
     * Failed loads in the current round, from 0 to 2. The presenter raises it through countFailure
     * before each showError, and resetView sets it back to 0.
     */
    private int errorCount = 0;

    @Override
    public void showTNMApps(List<AppInfo> appInfos) {
        // A new adapter is built on each call, so a reload replaces the old list rather than
        // adding to it.
        tnmAppsAdapter = new TNMAppsAdapter(appInfos, getActivity());
        rv_tnm_apps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        rv_tnm_apps.setAdapter(tnmAppsAdapter);
        tnmAppsContainerRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChallengeApps(List<AppInfo> appInfos) {
        appListAdapter = new AppListAdapter(appInfos,getActivity());
        rv_challenge_apps.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() { //disable scroll
                return false;
            }
        });
        rv_challenge_apps.setAdapter(appListAdapter);
        rv_challenge_apps.setVisibility(View.VISIBLE);
        challengeAppsRelativeLayout.setVisibility(View.VISIBLE);
        // Only this method and showError hide the progress bar; showTNMApps leaves it as it is.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void countFailure() {
        ++errorCount;
    }

    /**
     * The flags and counter must be cleared before the two loads start, because their callbacks
     * count failures into errorCount and read it in showError.
     */
    private void resetView() {
        challengeAppsRelativeLayout.setVisibility(View.INVISIBLE);
        tnmAppsContainerRelativeLayout.setVisibility(View.INVISIBLE);
        hasError = false;
        errorCount = 0;
        floatingActionButton.setImageResource(R.mipmap.ic_apps_white_24dp);
        alertView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Both requests run at the same time, and their answers may come back in either order.
        presenter.loadTNMApps();
        presenter.loadChallengeApps();

    }

    @OnClick(R.id.more_tnm_apps)
    public void goToMoreTNMApps() {
        openAppList(AppGroup.TNM_APPS);
    }

    @OnClick(R.id.more_smart_challenge_apps)
    public void goToMoreChallengeApps() {
        openAppList(AppGroup.CHALLENGE_APPS);
    }

    public void openAppList(AppGroup appGroup){
        Intent intent = new Intent(getContext(), AppListActivity.class);
        // The group's display name goes under "ToolbarTitle" and its key under "FLAG" for
        // AppListActivity.
        intent.putExtra("ToolbarTitle", appGroup.getDisplayName());
        intent.putExtra("FLAG", appGroup.getKey());
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_featured_apps, container, false);
        // Binding must come before any use of the view fields, and the presenter must exist before
        // resetView, which calls it.
        unbinder = ButterKnife.bind(this, view);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        remoteService = AppLauncherApplication.getInstance().getAppService();
        // The presenter gets the fragment's context for its network check and this fragment as the
        // view it reports to.
        presenter = new FeaturedPresenter(getContext(), new RemoteAppRepository(remoteService), this);
        resetView();
        return view;
    }

    @Override
    public void showError(String header, String body) {
        // Example: if both loads fail, the first showError sees errorCount 1 and shows a toast,
        // and the second sees 2 and replaces both sections with the alert view. If only one load
        // fails, the count stays at 1, so only a toast appears.
        if (errorCount == 2) {//Show the error page only when both loads have failed
            challengeAppsRelativeLayout.setVisibility(View.GONE);
            tnmAppsContainerRelativeLayout.setVisibility(View.GONE);
            alertView.setMessage(header);
            alertView.setSubText(body);
            alertView.setVisibility(View.VISIBLE);
        } else {
            // getActivity is null once the fragment is detached, and this return then also skips
            // the progress bar, button and hasError updates below.
            if (getActivity() == null) return;
            Toast.makeText(getActivity(), header + ". " + body, Toast.LENGTH_LONG).show();
        }
        progressBar.setVisibility(View.GONE);
        floatingActionButton.setImageResource(R.mipmap.ic_refresh_white_24dp);
        hasError = true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first makes callbacks still in flight drop their answers instead of touching
        // the views that unbind is about to clear.
        presenter.detach();
        unbinder.unbind();
    }

    @OnClick(R.id.floatingActionButton)
    public void onFabClick() {
        // While an error is showing, the same button retries both loads; otherwise it opens
        // AppCategoriesActivity.
        if (hasError) {
            resetView();
        } else {
            Intent intent = new Intent(getActivity(), AppCategoriesActivity.class);
            startActivity(intent);
        }


    }
}

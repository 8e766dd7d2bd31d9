/*
 * Shows a scrolling list of apps fetched by AppListPresenter. onCreate binds the layout's views,
 * builds the presenter and uses the intent extras to choose which list to load. The presenter
 * answers asynchronously through showApps or showMessage, and each of these switches which of the
 * list, alert and progress views are visible. Submitting a search query opens SearchActivity with
 * that query. onDestroy detaches the presenter before unbinding, so an answer that arrives late is
 * dropped instead of reaching views that have been set to null.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.ext.AlertView;
import mw.co.tnm.tnmapplauncher.presentation.adapters.AppListAdapter;
import mw.co.tnm.tnmapplauncher.presentation.ui.search.SearchActivity;
import mw.co.tnm.tnmapplauncher.utils.DrawerItem;
import mw.co.tnm.tnmapplauncher.utils.NavigationDrawer;

public class AppListActivity extends AppCompatActivity implements AppListView {

    /**
     * ButterKnife.bind in onCreate fills these four fields, and unbind in onDestroy sets them back
     * to null, so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_app_list)
    RecyclerView rv_app_list;
    @BindView(R.id.alertView)
    AlertView alertView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar progressBar;

    /**
     * Unbinder
     */
    private Unbinder unbinder;

    /**
     * Search View
     */
     SearchView searchView;

    /**
     * Presenter
     */
    private AppListPresenter presenter;

    /**
     * Init Search View
     */
    private void initSearchView(SearchView search) {

        // Set on query text listener
        search.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Returning true consumes each keystroke without filtering the list, so only a
                // submitted query has any effect.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted text travels under the "query" extra, and SearchActivity does the
                // searching.
                Intent intent = new Intent(AppListActivity.this, SearchActivity.class);
                intent.putExtra("query", query);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Show a message to the user
     * @param message Message to be displayed
     * @param subMessage Text shown below the message
     */
    @Override
    public void showMessage(String message, String subMessage) {
        // The list stays visible underneath the alert, and the progress bar is hidden because
        // loading has finished either way.
        rv_app_list.setVisibility(View.VISIBLE);
        alertView.setMessage(message);
        alertView.setSubText(subMessage);
        alertView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Populate the recycler view with apps
     * @param appsList List of apps
     */
    @Override
    public void showApps(List<AppInfo> appsList) {
        // The list and this activity are handed to a new adapter, so each call replaces whatever
        // list was shown before.
        AppListAdapter adapter = new AppListAdapter(appsList, this);

        progressBar.setVisibility(View.GONE);
        alertView.setVisibility(View.GONE);
        rv_app_list.setLayoutManager(new LinearLayoutManager(this));
        rv_app_list.setAdapter(adapter);
        // This tells RecyclerView that its own size does not change with the adapter's contents,
        // so it can skip re-measuring when items change.
        rv_app_list.setHasFixedSize(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("ToolbarTitle"));
        }

        // The presenter is created after binding because its callbacks write to the bound views.
        presenter = new AppListPresenter(this, AppLauncherApplication.getInstance().getAppService(), this);

        // A FLAG extra takes precedence over the category. Only the two listed values start a
        // load; any other FLAG value starts no request and leaves the progress bar showing.
        if(getIntent().getStringExtra("FLAG") != null) {
            switch (getIntent().getStringExtra("FLAG")) {
                case "CHALLENGE_APPS" : presenter.loadChallengeApps();
                    break;
                case "TNM_APPS" : presenter.loadTnmApps();
                    break;
            }
        } else {
            // With no FLAG extra, the category comes from CATEGORY_ID and defaults to 1 when that
            // extra is absent.
            final int categoryId = getIntent().getIntExtra("CATEGORY_ID", 1);
            presenter.loadCategoryApps(categoryId);
        }

        // The drawer opens with the HOME entry marked as selected.
        NavigationDrawer navigationDrawer = new NavigationDrawer(this, savedInstanceState, toolbar);
        navigationDrawer.showDrawer(DrawerItem.HOME.getIdentifier());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // getActionView can return null, for example when the menu item has no action view, so the
        // listener is attached only when there is a view.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        if(searchView != null ) {
          initSearchView(searchView);
        }
        return true;
    }

    /**
     * detach runs before unbind, so any Retrofit callback that fires after this point finds a null
     * view and does nothing.
     */
    @Override
    protected void onDestroy() {
        // The unbinder's unbind() throws on a second call, so onDestroy has to be its only caller.
        super.onDestroy();
        // Detach presenter
        presenter.detach();

        // Unbind view
        unbinder.unbind();
    }

    /**
     * Only the default handling runs here, because the search item works through its action view
     * rather than through this callback.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}

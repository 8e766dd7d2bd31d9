/*
 * Runs app searches through a SearchPresenter and lists the results on a toolbar search screen.
 * onCreate binds the views, sets up the action bar and builds the presenter. If the launching
 * intent carries a "query" extra, it starts a search at once; later searches come from the menu's
 * SearchView when a query is submitted. The presenter calls back through the SearchMvpView methods
 * to toggle the progress bar, fill the RecyclerView or show a toast. onDestroy detaches the
 * presenter before the bound views are released, so late answers are dropped.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.search;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.presentation.adapters.AppListAdapter;

public class SearchActivity extends AppCompatActivity implements SearchMvpView {

    SearchPresenter presenter;

    Unbinder unbinder;

    /**
     * Set only when the options menu is built, and stays null until then.
     */
    SearchView searchView;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_search_app_list) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progress;

    /**
     * Only submitted queries start a search, and clearing focus first hides the keyboard. Both
     * callbacks return true to mark the event handled, so typing alone does nothing.
     */
    private void setupSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                presenter.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
    }

    @Override
    public void showError(String title, String message) {
        // Only the message reaches the toast, prefixed with "Error "; the title argument is not
        // shown.
        Toast.makeText(this, "Error " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showApps(List<AppInfo> apps) {
        // A new layout manager and adapter are set on every call, so each result list fully
        // replaces the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppListAdapter adapter = new AppListAdapter(apps, SearchActivity.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come after setContentView so the views exist. The returned Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String query = getIntent().getStringExtra("query");

        // The presenter must exist before the intent's query is searched, because search calls
        // straight back into this view.
        presenter = new SearchPresenter(this, AppLauncherApplication.getInstance().getAppService(), this);

        if (query != null) {
            presenter.search(query);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuSearch = menu.findItem(R.id.search);
        // Null when the menu item has no action view, and then no query listener is attached.
        searchView = (SearchView) MenuItemCompat.getActionView(menuSearch);
        if (searchView != null) {
            setupSearchView(searchView);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching before unbind means a response arriving during teardown finds no view and is
        // skipped, instead of touching fields that unbind is about to null.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

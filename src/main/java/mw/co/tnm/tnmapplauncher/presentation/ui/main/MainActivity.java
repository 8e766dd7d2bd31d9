/*
 * Hosts the launcher's home screen: a toolbar, a three-tab pager of app lists, a navigation drawer
 * and a search action in the options menu. onCreate binds the views through ButterKnife before
 * anything uses them. It then sets the toolbar as the action bar, fills the pager and opens the
 * drawer on its home entry. Submitting a search query starts SearchActivity with the text as an
 * extra, and the binding made in onCreate is released in onDestroy.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.adapters.ViewPagerAdapter;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.featured.FeaturedApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.newapps.NewApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps.TopApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.search.SearchActivity;
import mw.co.tnm.tnmapplauncher.utils.DrawerItem;
import mw.co.tnm.tnmapplauncher.utils.NavigationDrawer;

public class MainActivity extends AppCompatActivity {
    /**
     * Handle returned by ButterKnife.bind in onCreate; calling unbind on it in onDestroy clears
     * the three bound view fields.
     */
    Unbinder unbinder;
    /**
     * Set only when the options menu is built, so it is null before onCreateOptionsMenu runs or
     * when the search item has no action view.
     */
    SearchView searchView;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Pages keep the order they are added in, so positions 0, 1 and 2 are Featured, Top Apps and
     * New Apps; the tabs are then taken from the adapter set just above.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FeaturedApps(), "Featured");
        adapter.addFragment(new TopApps(), "Top Apps");
        adapter.addFragment(new NewApps(), "New Apps");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupSearchView(SearchView searchView) {
        // Only submission reacts. onQueryTextChange returns true, so typing is treated as handled
        // and does nothing here.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("query", query);
                startActivity(intent);
                // Returning true tells SearchView the submit is handled, so it does not run its
                // own search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come right after setContentView, because toolbar, tabLayout and viewPager
        // stay null until then and the next three steps use them.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setupViewPager(viewPager);
        // The drawer is given this activity, the saved state and the same toolbar, then is shown
        // with the HOME item's identifier.
        NavigationDrawer navigationDrawer = new NavigationDrawer(this, savedInstanceState, toolbar);
        navigationDrawer.showDrawer(DrawerItem.HOME.getIdentifier());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // getActionView returns null when the menu item has no action view; the check below then
        // skips the listener setup.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        if (searchView != null){
            setupSearchView(searchView);
        }

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

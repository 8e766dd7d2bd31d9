/*
 * Tests MainActivity's three pager tabs (featured, top and new apps), its search, its drawer, and
 * how the featured tab handles failures. tab creates the activity on first use and keeps it in the
 * activity field, so every later tab, started and drawer call in a test works on that one
 * instance. breakCatalogue makes chosen apps fail the lists that hold them. Failing only the first
 * app breaks one featured list, while the other still loads, and it also breaks the top and new
 * lists. The stall test checks that an answer arriving after its tab was left throws nothing.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import catalogue.CatalogueServer;
import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.about.AboutActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.applist.AppListActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.featured.FeaturedApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.newapps.NewApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.topapps.TopApps;
import mw.co.tnm.tnmapplauncher.presentation.ui.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends CatalogueTest {
    private MainActivity activity;

    /** The tab's view, once the pager has created its fragment. */
    private View tab(int position, Class<? extends Fragment> type) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // Set on every call, so a test can move between tabs. The fragment and its view may not
        // exist yet, hence the wait.
        activity.viewPager.setCurrentItem(position);
        return waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once it has a view, and the first one of the wanted type
                // is returned.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
            return null;
        });
    }

    private Intent started() {
        // Returns the next started intent and consumes it, or returns null when nothing further
        // was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTabShowsItsAppsFromTheServer() {
        View featured = tab(0, FeaturedApps.class);
        assertEquals("Pocket Ledger, Airtime Buddy, Clinic Finder, Word Builder, Snake Run", names(featured, R.id.rvTNMApps));
        assertEquals("Lake Quiz, Maize Market, Math Steps, Bao Board, Rain Watch, Savings Circle, Step Counter",
                names(featured, R.id.rvChallengeApps));
        // The top and new tabs hold the same twelve apps, each in the order that the server gives
        // its list.
        assertEquals("Snake Run, Airtime Buddy, Bao Board, Clinic Finder, Math Steps, Pocket Ledger, Maize Market, "
                + "Rain Watch, Lake Quiz, Word Builder, Step Counter, Savings Circle", names(tab(1, TopApps.class), R.id.rv_app_list));
        assertEquals("Step Counter, Rain Watch, Bao Board, Math Steps, Maize Market, Lake Quiz, Savings Circle, "
                + "Airtime Buddy, Word Builder, Pocket Ledger, Clinic Finder, Snake Run", names(tab(2, NewApps.class), R.id.rv_app_list));
    }

    @Test
    public void featuredMoreOpensTheGroupAndTheButtonOpensCategories() {
        View featured = tab(0, FeaturedApps.class);
        names(featured, R.id.rvChallengeApps);
        // names has already waited for the challenge list, so the tab has its answers before the
        // more link is clicked.
        click(featured.findViewById(R.id.more_smart_challenge_apps));
        Intent more = started();
        assertEquals(AppListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("CHALLENGE_APPS", more.getStringExtra("FLAG"));
        assertEquals("Other Apps", more.getStringExtra("ToolbarTitle"));

        // With no alert showing, the floating button opens the categories.
        // featuredShowsTheAlertWhenBothListsFailAndTheButtonRetries shows it retrying instead.
        click(featured.findViewById(R.id.floatingActionButton));
        assertEquals(AppCategoriesActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void submittedSearchOpensTheSearchScreenWithTheMatchingApps() {
        tab(0, FeaturedApps.class);
        // searchView is filled in only once the activity has set up its search, so the test waits
        // until it is not null.
        waitFor(() -> activity.searchView);
        // Passing true submits the query, which starts SearchActivity. That screen is then built
        // from the recorded intent.
        activity.searchView.setQuery("savings", true);
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        RecyclerView list = results.findViewById(R.id.rv_search_app_list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The query "savings" matches this one app only.
        assertEquals("Savings Circle", names(results.getWindow().getDecorView(), R.id.rv_search_app_list));
    }

    /** Clicks the drawer's row that shows this text. */
    private void clickDrawerItem(String text) {
        View row = findText(activity.getWindow().getDecorView(), text);
        // The TextView sits inside the row layout. Climbing until the parent is the RecyclerView
        // reaches the row view itself, which is what gets clicked. The text must be on screen, or
        // findText gives null and this loop throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // The search is depth-first in child order and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void drawerOpensAboutAndCategories() {
        tab(0, FeaturedApps.class);
        clickDrawerItem("About");
        Intent about = started();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The about_version format applied to the version name 1.0.
        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.versionName)).getText().toString());

        // The same MainActivity is reused. The About intent was consumed above, so started() now
        // gives the categories intent.
        clickDrawerItem("Categories");
        assertEquals(AppCategoriesActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The server fails every list that holds the first app (group 1), or every list when all is true. */
    private void breakCatalogue(boolean all) throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        JsonArray apps = catalogue.getAsJsonArray("apps");
        // With all set to false the loop runs once, for index 0 only; with true it runs for every
        // app.
        for (int i = 0; i < (all ? apps.size() : 1); i++) {
            // Only the served JSON changes; serve then restarts the server with it.
            apps.get(i).getAsJsonObject().remove("images");
        }
        serve(catalogue);
    }

    @Test
    public void featuredShowsAToastWhenOneListFails() throws Exception {
        breakCatalogue(false);
        View featured = tab(0, FeaturedApps.class);
        names(featured, R.id.rvChallengeApps);
        // The toast can come after the other list has filled, so the test waits for any toast text
        // before comparing it.
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Connection Error. Connect to the internet and refresh", ShadowToast.getTextOfLatestToast());
        // With one list still loaded, the alert stays hidden, and the toast is the only sign of
        // the failure.
        assertEquals(View.GONE, featured.findViewById(R.id.alertView).getVisibility());
    }

    @Test
    public void featuredShowsTheAlertWhenBothListsFailAndTheButtonRetries() throws Exception {
        breakCatalogue(true);
        View featured = tab(0, FeaturedApps.class);
        assertConnectionErrorAlert(featured);

        // The server is restored before the retry, so that the second attempt succeeds.
        serve(CatalogueServer.defaultCatalogue());
        click(featured.findViewById(R.id.floatingActionButton));
        // While the alert shows, the floating button reloads instead of opening the categories, so
        // no activity is started.
        assertNull(started());
        assertEquals("Pocket Ledger, Airtime Buddy, Clinic Finder, Word Builder, Snake Run", names(featured, R.id.rvTNMApps));
        assertEquals(View.GONE, featured.findViewById(R.id.alertView).getVisibility());
    }

    private static void assertConnectionErrorAlert(View tab) {
        View alert = tab.findViewById(R.id.alertView);
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals("Connection Error", ((TextView) alert.findViewById(R.id.tv_main_message)).getText().toString());
    }

    @Test
    public void featuredShowsTheAlertWhenTheServerCantBeReached() {
        server.stop();
        View alert = tab(0, FeaturedApps.class).findViewById(R.id.alertView);
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        // An unreachable server gives the alert the main message "Error", not the "Connection
        // Error" seen when the server answers with failures.
        assertEquals("Error", ((TextView) alert.findViewById(R.id.tv_main_message)).getText().toString());
    }

    @Test
    public void featuredAnswerAfterItsTabWasLeftIsDropped() throws Exception {
        try (ServerSocket stalled = stall()) {
            // Opening the featured tab sends its requests to the stalled socket, where they wait.
            tab(0, FeaturedApps.class);
            // Jumping straight to tab 2, two pages away, goes past ViewPager's default off-screen
            // limit of one. The featured tab's view is therefore gone before its requests fail,
            // when the socket closes at the end of the try.
            activity.viewPager.setCurrentItem(2, false);
        }
        // Runs the late failure callbacks; the test passes if none of them throws.
        answerAll();
    }

    @Test
    public void topAndNewAppsShowTheAlertWhenTheirListFails() throws Exception {
        breakCatalogue(false);
        // Both lists hold the broken first app, so each tab shows the Connection Error alert.
        assertConnectionErrorAlert(tab(1, TopApps.class));
        assertConnectionErrorAlert(tab(2, NewApps.class));
    }
}

/*
 * Runs SearchActivity under Robolectric against the catalogue that CatalogueTest serves, and
 * checks three cases. A server failure reaches the user as a toast. The screen is destroyed while
 * its request is still unanswered. A result row shows its app, and clicking it opens details
 * carrying the app's name and package.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import catalogue.CatalogueServer;
import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.presentation.adapters.SearchResultsAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends CatalogueTest {

    /**
     * The query travels as the "query" extra of the launch intent, which is how every test here
     * starts a search.
     */
    private static Intent search(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", query);
    }

    @Test
    public void unsuccessfulResponseShowsAToast() throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        // The server builds only the apps the filter keeps, so the stripped app must match
        // "savings". apps() then reads a null "images" object and throws, handle() turns that into
        // a 500, and its reason phrase ends up in the toast.
        catalogue.getAsJsonArray("apps").get(9).getAsJsonObject().remove("images"); // Savings Circle
        serve(catalogue);
        Robolectric.buildActivity(SearchActivity.class, search("savings")).setup();
        // waitFor is given the latest-toast getter because the toast appears only once the reply
        // comes back.
        assertEquals("Error Internal Server Error", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void answerAfterTheScreenClosedIsDropped() throws Exception {
        try (ServerSocket stalled = stall()) {
            // The activity runs through to destroy while the socket from stall() is still open.
            // The test has no assertion of its own, so it fails only if something throws here or
            // in answerAll().
            Robolectric.buildActivity(SearchActivity.class, search("ledger")).setup().pause().stop().destroy();
        }
        answerAll();
    }

    @Test
    public void searchResultRowShowsItsAppAndOpensItsDetails() throws Exception {
        // Results are fetched synchronously with execute(), outside the activity, so the adapter
        // below can be fed directly.
        List<AppInfo> apps = AppLauncherApplication.getInstance().getAppService().searchApps("ledger").execute().body().getApps();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A RecyclerView lays out no rows without a LayoutManager, so one is set before the
        // adapter.
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(new SearchResultsAdapter(apps, activity));
        assertEquals("Pocket Ledger", texts(activity.recyclerView, R.id.rv_search_app_list, R.id.tv_name));

        click(activity.recyclerView.getChildAt(0));
        // Robolectric records the intent of the click's startActivity call, and the test reads it
        // back here.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("Pocket Ledger", details.getStringExtra("APP_NAME"));
        assertEquals("com.example.pocketledger", details.getStringExtra("APP_PACKAGE_NAME"));
    }
}

/*
 * Opens AppListActivity from intents built like the app's and checks its list, title and alert
 * against the default catalogue. The test sits in the activity's package so it can read the
 * alertView and rv_app_list fields directly. The FLAG tests pick a featured group, and the
 * CATEGORY_ID tests pick a category.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.applist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;

import static org.junit.Assert.assertEquals;

public class AppListActivityTest extends CatalogueTest {

    private static Intent intent(String extra, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppListActivity.class)
                .putExtra("ToolbarTitle", "Title");
        // The branch picks putExtra's int or String overload, so the activity gets CATEGORY_ID as
        // an int and FLAG as a string.
        if (value instanceof Integer) {
            intent.putExtra(extra, (Integer) value);
        } else {
            intent.putExtra(extra, (String) value);
        }
        return intent;
    }

    private static AppListActivity open(String extra, Object value) {
        return Robolectric.buildActivity(AppListActivity.class, intent(extra, value)).setup().get();
    }

    /** The alert's message and sub-message, once it shows. */
    private static String alert(AppListActivity activity) {
        // The alert appears only after the answer arrives, so the wait must come before its texts
        // are read; the two texts are joined with " / ".
        waitFor(() -> activity.alertView.getVisibility() == View.VISIBLE);
        return ((TextView) activity.alertView.findViewById(R.id.tv_main_message)).getText() + " / "
                + ((TextView) activity.alertView.findViewById(R.id.tv_sub_messages)).getText();
    }

    @Test
    public void listsTheGroupOfItsFlag() {
        AppListActivity activity = open("FLAG", "TNM_APPS");
        assertEquals("Pocket Ledger, Airtime Buddy, Clinic Finder, Word Builder, Snake Run", names(activity.rv_app_list, R.id.rv_app_list));
        assertEquals("Title", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void listsTheAppsOfItsCategory() {
        assertEquals("Maize Market, Rain Watch", names(open("CATEGORY_ID", 5).rv_app_list, R.id.rv_app_list));
    }

    @Test
    public void categoryWithNoAppsSaysSo() {
        assertEquals("No Apps in this Category / Search for a specific app from here", alert(open("CATEGORY_ID", 6)));
    }

    @Test
    public void unsuccessfulResponseShowsItsMessage() {
        // Category id 99 gets an unsuccessful answer. Its message, here "Not Found", becomes the
        // main line, with the connection hint below it.
        assertEquals("Not Found / Connect to the internet and refresh", alert(open("CATEGORY_ID", 99)));
    }

    @Test
    public void answerAfterTheScreenClosedIsDropped() throws Exception {
        // The request waits at the stalled socket while the activity is created, paused, stopped
        // and destroyed. Closing the socket at the end of the try then fails the request.
        try (ServerSocket stalled = stall()) {
            Robolectric.buildActivity(AppListActivity.class, intent("FLAG", "TNM_APPS")).setup().pause().stop().destroy();
        }
        // Runs the failure callback after the activity is destroyed; the test passes as long as
        // nothing throws.
        answerAll();
    }
}

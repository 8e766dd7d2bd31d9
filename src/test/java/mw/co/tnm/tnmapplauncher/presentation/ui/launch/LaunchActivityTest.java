/*
 * Drives LaunchActivity through its version check. The default catalogue leads straight to
 * MainActivity, while serveNewerVersion offers versionCode 2 with warning and expiry dates
 * relative to today. A newer version before its warning date still goes on to MainActivity. After
 * the warning date a warning with a continue link shows, and after expiry only the update button
 * is left. The last two tests check the status text for an unreachable server and for an answer
 * without a version entry.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import catalogue.CatalogueServer;
import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.MainActivity;

import static mw.co.tnm.tnmapplauncher.CatalogueTest.daysFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends CatalogueTest {

    /** The server offers versionCode 2, newer than the installed 1, with these dates. */
    private void serveNewerVersion(String warningDate, String expireDate) throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        // Changes the default catalogue's version object in place before serving it, so only these
        // three fields differ.
        JsonObject version = catalogue.getAsJsonObject("version");
        version.addProperty("version_code", 2);
        version.addProperty("warning_date", warningDate);
        version.addProperty("expire_date", expireDate);
        serve(catalogue);
    }

    private static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static void assertGoesToMain(LaunchActivity activity) {
        // getNextStartedActivity is null until the activity starts one, so waitFor polls it; only
        // the component's class name is checked.
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void currentVersionGoesOnToMain() {
        assertGoesToMain(launch());
    }

    @Test
    public void newerVersionBeforeItsWarningDateGoesOnToMain() throws Exception {
        // The warning is in 10 days and the expiry in 20. Neither has passed, so no warning shows.
        serveNewerVersion(daysFromNow(10), daysFromNow(20));
        assertGoesToMain(launch());
    }

    @Test
    public void newerVersionAfterItsWarningDateWarnsAndLetsTheUserContinue() throws Exception {
        String expiry = daysFromNow(30);
        // The warning date was five days ago and the expiry is in 30 days, so the warning shows
        // and the user may go on.
        serveNewerVersion(daysFromNow(-5), expiry);
        LaunchActivity activity = launch();
        waitFor(() -> activity.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("New Update Available", activity.messageTextView.getText().toString());
        // The number and unit are matched loosely, and the date exactly. For example, a text
        // ending "This version will expire 29 days from now (" followed by the expiry date and ")"
        // matches.
        assertTrue(activity.subTextView.getText().toString().matches(".*This version will expire \\d+ \\w+ from now \\(" + expiry + "\\)"));
        assertEquals(View.GONE, activity.mainContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.continueTextView.getVisibility());

        click(activity.continueTextView);
        assertGoesToMain(activity);
    }

    @Test
    public void expiredVersionCanOnlyBeUpdated() throws Exception {
        // Both dates are in the past, so this version has expired.
        serveNewerVersion(daysFromNow(-30), daysFromNow(-1));
        LaunchActivity activity = launch();
        waitFor(() -> activity.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("SearchApp Version Expired", activity.messageTextView.getText().toString());
        assertEquals(View.GONE, activity.continueTextView.getVisibility());

        // The update button sends an ACTION_VIEW intent whose data uses the market scheme.
        click(activity.findViewById(R.id.updateNowButton));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
    }

    @Test
    public void unreachableServerShowsItsMessageInTheStatusText() {
        // The port is closed before launch, so the connection is refused. The expected text
        // matches what NetworkUtils.getErrorMessage gives for an unreachable server.
        server.stop();
        LaunchActivity activity = launch();
        waitFor(() -> activity.statusTextView.getText().toString().startsWith("Cannot connect to server"));
    }

    @Test
    public void unsuccessfulResponseShowsTheInitialisationError() throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        // Without the version entry the answer is unsuccessful, and the fixed initialisation text
        // shows instead of a network message.
        catalogue.remove("version");
        serve(catalogue);
        LaunchActivity activity = launch();
        waitFor(() -> activity.statusTextView.getText().toString().equals("Error initializing app. Cannot connect to server."));
    }
}

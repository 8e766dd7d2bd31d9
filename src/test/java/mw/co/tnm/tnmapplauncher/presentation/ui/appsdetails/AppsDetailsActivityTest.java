/*
 * Tests the details screen, opened through a row tap in the TNM list, so its extras are exactly
 * what AppListActivity puts in. install registers the package with Robolectric's package manager.
 * It also routes every later AsyncTask through a thread that waits on lookupReleased, so a test
 * can read the button before and after the catalogue's version arrives. answerLookup must follow
 * install and the screen's start, because it joins the thread that install's executor created.
 * Image checks wait until a loaded bitmap is in place.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.applist.AppListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppsDetailsActivityTest extends CatalogueTest {
    private static final String PACKAGE = "com.example.pocketledger";

    /** Opens the details of the first TNM app the way the app does: a tap on its row in the list. */
    private static AppsDetailsActivity openFirstTnmApp() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AppListActivity.class).putExtra("FLAG", "TNM_APPS");
        AppListActivity listActivity = Robolectric.buildActivity(AppListActivity.class, list).setup().get();
        // names waits until the list is filled, so the first child exists before it is clicked.
        names(listActivity.getWindow().getDecorView(), R.id.rv_app_list);
        click(((RecyclerView) listActivity.findViewById(R.id.rv_app_list)).getChildAt(0));
        // The click only records the started intent, so the details activity is then built from
        // that intent by hand.
        Intent details = shadowOf(listActivity).getNextStartedActivity();
        return Robolectric.buildActivity(AppsDetailsActivity.class, details).setup().get();
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh latch and a fresh
     * thread field.
     */
    private final CountDownLatch lookupReleased = new CountDownLatch(1);
    private Thread lookup;

    /**
     * Installs the app at that version, and holds the details screen's lookup of the catalogue's
     * version until answerLookup, or for five seconds at most.
     */
    private void install(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = versionName;
        // installPackage is given an ApplicationInfo that carries the same package name as the
        // PackageInfo.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The override holds for every AsyncTask submitted afterwards. The lambda runs on the
        // submitting thread, which is where lookup gets set.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            lookup = new Thread(() -> {
                try {
                    // The result of await is ignored, so after five seconds the task runs anyway;
                    // a missing answerLookup only slows the test down.
                    lookupReleased.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                task.run();
            });
            lookup.start();
        });
    }

    private void answerLookup() throws InterruptedException {
        lookupReleased.countDown();
        // Joining makes sure that doInBackground has returned and its result has been posted.
        // Idling the main looper then delivers that result to the screen.
        lookup.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int loadedWidth(ImageView view) {
        // Anything other than a BitmapDrawable, or a bitmap 48 pixels wide, counts as not loaded
        // yet. The lambda then yields null so that waitFor keeps going; otherwise it returns the
        // width.
        return waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != 48
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : null);
    }

    @Test
    public void showsTheAppAndOffersToInstallItFromTheStore() {
        AppsDetailsActivity activity = openFirstTnmApp();
        assertEquals("Pocket Ledger", activity.appName.getText().toString());
        assertEquals("Ledger Works", activity.developerName.getText().toString());
        assertEquals("dev@ledgerworks.example", activity.developerEmail.getText().toString());
        assertEquals("Track your spending", activity.appShortDescription.getText().toString());
        // The adapter is set only after the details answer arrives, so waitFor returns it once it
        // is not null.
        waitFor(() -> activity.screenshotsRecyclerView.getAdapter());
        assertEquals(3, activity.screenshotsRecyclerView.getAdapter().getItemCount());
        // The icon and the header differ in width, 32 and 64, which tells the two images apart.
        assertEquals(32, loadedWidth(activity.appicon)); // icon.png
        assertEquals(64, loadedWidth(activity.backdrob)); // header.png

        assertEquals("INSTALL", activity.downloadButton.getText().toString());
        click(activity.downloadButton);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());
    }

    @Test
    public void installedAtTheCatalogueVersionOffersToOpenIt() throws Exception {
        install("2.1.0");
        AppsDetailsActivity activity = openFirstTnmApp();
        answerLookup();
        assertEquals("OPEN", activity.downloadButton.getText().toString());
    }

    @Test
    public void installedAtAnOlderVersionOffersTheUpdateOnceTheLookupAnswers() throws Exception {
        install("2.0.0");
        AppsDetailsActivity activity = openFirstTnmApp();
        // Before the lookup answers, the installed app is offered as OPEN. The catalogue's version
        // is 2.1.0, as the previous test shows, so once it arrives the installed 2.0.0 is older
        // and the button turns to UPDATE.
        assertEquals("OPEN", activity.downloadButton.getText().toString());
        answerLookup();
        assertEquals("UPDATE", activity.downloadButton.getText().toString());
        click(activity.downloadButton);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownAppShowsTheErrorDialog() {
        // Built by hand, since no row leads to app id 99. The details request fails and the screen
        // shows its dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsDetailsActivity.class).putExtra("APP_ID", 99)
                .putExtra("APP_PACKAGE_NAME", PACKAGE);
        Robolectric.buildActivity(AppsDetailsActivity.class, intent).setup();
        // getLatestAlertDialog gives null until a dialog is shown, so waitFor polls it.
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("We cannot get app details now, please try again later", shadowOf(dialog).getMessage().toString());
    }
}

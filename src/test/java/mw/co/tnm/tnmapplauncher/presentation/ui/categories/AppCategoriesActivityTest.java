/*
 * Checks the categories screen against the default catalogue: its six rows, the intent a tap
 * starts, the icons the rows draw, and the dialog shown for an unsuccessful answer. The last test
 * stalls the server and closes the screen first, to make sure that a late failure opens no dialog.
 * The list helpers from CatalogueTest wait for the rows before anything reads them.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.categories;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

import catalogue.CatalogueServer;
import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.applist.AppListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AppCategoriesActivityTest extends CatalogueTest {

    private static AppCategoriesActivity open() {
        return Robolectric.buildActivity(AppCategoriesActivity.class).setup().get();
    }

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() {
        AppCategoriesActivity activity = open();
        // texts reads categoryTextView from each row, in catalogue order.
        assertEquals("Games, Education, Finance, Health, Agriculture, Music",
                texts(activity.rv_app_category, R.id.rv_app_category, R.id.categoryTextView));

        click(activity.rv_app_category.getChildAt(0));
        // The started intent is read from the application's shadow rather than the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), intent.getComponent().getClassName());
        // The first row's id 1 and its name Games travel as extras; AppListActivityTest shows that
        // these pick the list and set the title.
        assertEquals(1, intent.getIntExtra("CATEGORY_ID", 0));
        assertEquals("Games", intent.getStringExtra("ToolbarTitle"));
    }

    private static String iconName(RecyclerView list, int position) {
        // A fresh holder bound at the position gives that row's icon even when the row is not laid
        // out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        ImageView icon = holder.itemView.findViewById(R.id.categoryIcon);
        return ((IconicsDrawable) icon.getDrawable()).getIcon().getName();
    }

    @Test
    public void iconNameUnknownToFontAwesomeFallsBack() {
        AppCategoriesActivity activity = open();
        // Called only to wait until the adapter has its rows.
        texts(activity.rv_app_category, R.id.rv_app_category, R.id.categoryTextView);
        assertEquals("faw_gamepad", iconName(activity.rv_app_category, 0));
        // The fifth row's fa-tractor has no icon in the icon font, so faw_meetup is drawn in its
        // place.
        assertEquals("faw_meetup", iconName(activity.rv_app_category, 4)); // fa-tractor
    }

    @Test
    public void unsuccessfulResponseShowsTheErrorDialog() throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        // Without the categories entry, the answer to the category request is unsuccessful, and
        // the screen turns that into this dialog.
        catalogue.remove("categories");
        serve(catalogue);
        open();
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Unable to get SearchApp Categories right now. Please try again later",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void failureAfterTheScreenClosedShowsNoDialog() throws Exception {
        // The stalled socket holds the request while the screen is created and destroyed. Closing
        // the socket at the end of the try then fails the request.
        try (ServerSocket stalled = stall()) {
            Robolectric.buildActivity(AppCategoriesActivity.class).setup().pause().stop().destroy();
        }
        answerAll();
        // The failure callback has run after the screen was destroyed, and no dialog came of it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

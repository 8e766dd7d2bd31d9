package mw.co.tnm.tnmapplauncher.presentation.ui.search;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueServer;
import mw.co.tnm.tnmapplauncher.CatalogueTest;

import static org.junit.Assert.assertEquals;

public class SearchActivityTest extends CatalogueTest {

    @Test
    public void unsuccessfulResponseShowsAToast() throws Exception {
        JsonObject catalogue = CatalogueServer.defaultCatalogue();
        catalogue.getAsJsonArray("apps").get(9).getAsJsonObject().remove("images"); // Savings Circle
        serve(catalogue);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", "savings");
        Robolectric.buildActivity(SearchActivity.class, intent).setup();
        assertEquals("Error Internal Server Error", waitFor(ShadowToast::getTextOfLatestToast));
    }
}

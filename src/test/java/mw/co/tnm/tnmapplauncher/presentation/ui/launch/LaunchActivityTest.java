package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import mw.co.tnm.tnmapplauncher.CatalogueTest;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends CatalogueTest {

    @Test
    public void currentVersionGoesOnToMain() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

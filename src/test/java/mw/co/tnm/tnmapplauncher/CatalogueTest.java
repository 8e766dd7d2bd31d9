package mw.co.tnm.tnmapplauncher;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import catalogue.CatalogueServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the catalogue stand-in from stubs/, started in-process on
 * the port of the app's base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogueTest {
    protected CatalogueServer server;

    /** The catalogue the server answers from; a test may change it before the server starts. */
    protected JsonObject catalogue() {
        return CatalogueServer.defaultCatalogue();
    }

    @Before
    public void startServer() throws Exception {
        server = new CatalogueServer(CatalogueServer.PORT, catalogue()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the supplier gives a value
     * other than null or false.
     */
    protected static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

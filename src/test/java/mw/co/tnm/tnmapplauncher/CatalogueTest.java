/*
 * Base class for the Robolectric tests. Before each test it starts a CatalogueServer with the
 * default catalogue, and subclasses can swap the catalogue with serve, stop the server, or stall
 * it. Answers arrive on the main looper and some work waits on the clock, so checks go through
 * waitFor, which drives both until a condition holds. answerAll, click, names and texts build on
 * it to settle pending requests, clicks and lists.
 */
package mw.co.tnm.tnmapplauncher;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import catalogue.CatalogueServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the catalogue stand-in from stubs/, started in-process on
 * the port of the app's base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogueTest {
    /**
     * Replaced on every serve, so it always points at the latest server, which is the one that
     * stall and stopServer stop.
     */
    protected CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        serve(CatalogueServer.defaultCatalogue());
    }

    /** Answers from this catalogue from now on. */
    protected void serve(JsonObject catalogue) throws Exception {
        // The old server must let go of the port before the new one binds the same
        // CatalogueServer.PORT.
        if (server != null) {
            server.stop();
        }
        server = new CatalogueServer(CatalogueServer.PORT, catalogue).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Puts a socket that takes requests and never answers in the server's place. Once it is closed,
     * the requests that it took fail.
     */
    protected ServerSocket stall() throws IOException {
        server.stop();
        // A backlog of 50 lets up to 50 connections queue without being accepted, so the app's
        // requests connect but never get an answer. Binding to the loopback address keeps the
        // socket off other interfaces.
        return new ServerSocket(CatalogueServer.PORT, 50, InetAddress.getLoopbackAddress());
    }

    /** Waits until every request that the app has sent is over and its callback has run. */
    protected static void answerAll() {
        // The cast holds because AppLauncherApplication builds Retrofit without its own call
        // factory, so the factory is an OkHttpClient. Its dispatcher counts the calls still in
        // flight.
        Dispatcher dispatcher = ((OkHttpClient) AppLauncherApplication.getInstance().getApiClient().callFactory()).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        // A finished call posts its callback to the main looper, so one more idle is needed for
        // that callback to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The date that many days from now, as the catalogue writes dates. */
    public static String daysFromNow(int days) {
        // Uses the default time zone. daysFromNow(-5) gives the day five days back in
        // day-month-year order, which LaunchActivityTest feeds into its warning and expiry dates.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    /**
     * Clicks the view and lets the main looper run, so that ButterKnife's click debouncing, which
     * is shared by every view, is enabled again for the next click.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, and moves the clock on, which
     * Picasso's delayed batches wait for, until the supplier gives a value other than null or false.
     */
    protected static <T> T waitFor(Supplier<T> condition) {
        // The ten-second limit is checked against System.currentTimeMillis after each round, so a
        // condition that never holds fails with an AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first advances the main looper by 20 milliseconds, running whatever
            // became due, and only then asks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            // Only null and Boolean.FALSE mean "not yet". Boolean.TRUE or any other object is
            // handed back, so waitFor(() -> view) returns the view itself.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep gives OkHttp's threads and other background threads time to make
                // progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app names that the list shows, once its adapter is set and laid out. */
    protected static String names(View root, int listId) {
        return texts(root, listId, R.id.app_name);
    }

    /** The text of the given view in each row of the list, once its adapter is set and laid out. */
    protected static String texts(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        // Waiting for a laid-out child, and not just an adapter, keeps the rows from being read
        // before the first answer has filled the list.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every position is bound into a fresh holder of view type 0, so rows that are off
            // screen are read too. For three items named A, B and C the result is "A, B, C".
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.append(names.length() > 0 ? ", " : "").append(((TextView) holder.itemView.findViewById(textId)).getText());
        }
        return names.toString();
    }
}

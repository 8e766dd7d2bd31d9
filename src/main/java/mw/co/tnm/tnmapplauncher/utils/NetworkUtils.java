/*
 * Holds static helpers without state. isConnected, and its alias isNetworkAvailable, ask
 * ConnectivityManager about the active network. getErrorMessage turns a request failure into text
 * for a screen.
 */
package mw.co.tnm.tnmapplauncher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Network state and readable messages for failed requests.
 */
public class NetworkUtils {

    /**
     * Whether the device has an active network connection.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as disconnected,
        // so the method returns false rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Gives exactly the same answer as isConnected.
        return isConnected(context);
    }

    /**
     * A timeout and an unreachable server each get their own text; any other failure shows its own
     * message.
     */
    public static String getErrorMessage(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "The server took too long to respond. Please try again.";
        }
        // LaunchActivityTest stops the server and expects the status text to start with "Cannot
        // connect to server", which is the text this branch gives.
        if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
            return "Cannot connect to server. Please try again later.";
        }
        // A failure without a message falls back to a generic text, so the caller never gets null
        // back. The throwable itself must not be null.
        if (t.getMessage() == null) {
            return "Something went wrong. Please try again.";
        }
        return t.getMessage();
    }
}

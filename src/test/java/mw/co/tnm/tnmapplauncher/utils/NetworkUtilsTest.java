/*
 * Checks which text NetworkUtils.getErrorMessage picks for each exception. A timeout gets its own
 * sentence, while a refused connection and an unknown host share one. Any other exception passes
 * its own message through.
 */
package mw.co.tnm.tnmapplauncher.utils;

import org.junit.Test;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static org.junit.Assert.assertEquals;

public class NetworkUtilsTest {

    @Test
    public void tellsATimeoutAndAnUnreachableServerFromOtherFailures() {
        assertEquals("The server took too long to respond. Please try again.",
                NetworkUtils.getErrorMessage(new SocketTimeoutException("timeout")));
        assertEquals("Cannot connect to server. Please try again later.",
                NetworkUtils.getErrorMessage(new ConnectException("Connection refused")));
        assertEquals("Cannot connect to server. Please try again later.",
                NetworkUtils.getErrorMessage(new UnknownHostException("catalogue")));
        assertEquals("unexpected end of stream", NetworkUtils.getErrorMessage(new EOFException("unexpected end of stream")));
        // An EOFException built without a message has a null message, so the generic sentence is
        // used instead.
        assertEquals("Something went wrong. Please try again.", NetworkUtils.getErrorMessage(new EOFException()));
    }
}

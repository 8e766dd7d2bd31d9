/*
 * Writes each debug message twice under the APP_DEBUG tag, once at info level and once at debug
 * level.
 */
package mw.co.tnm.tnmapplauncher.utils;

import android.util.Log;

public class Logger {

    public static void logDebug(String message){
        Log.i("APP_DEBUG",message);
        Log.d("APP_DEBUG",message);
    }
}

/*
 * One static helper that asks PackageManager for this app's own package info and keeps only its
 * versionCode.
 */
package mw.co.tnm.tnmapplauncher.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The installed versionCode of this app, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            // getPackageName names this app, so the lookup is of itself; LaunchActivityTest treats
            // the installed code as 1.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

/*
 * Runs a catalogue search on AsyncTask's background thread and picks the exact package out of the
 * results. It depends on AppLauncherApplication.onCreate having run, since the service comes from
 * the static instance.
 */
package mw.co.tnm.tnmapplauncher.utils;

import android.os.AsyncTask;

import java.io.IOException;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * Looks a package up in the catalogue and gives its latest version name, or null when the catalogue
 * has no app with that package name or cannot be reached.
 */
public class LatestVersionTask extends AsyncTask<Void, Void, String> {
    private String packageName;

    public LatestVersionTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // execute blocks, which is acceptable only because doInBackground runs off the main
            // thread. body is null for an unsuccessful response, and the null check turns that
            // into a null result.
            AppList result = AppLauncherApplication.getInstance().getAppService().searchApps(packageName).execute().body();
            if (result == null || result.getApps() == null) {
                return null;
            }
            // The search can return other apps too, so only an exact package-name match counts; a
            // result for "com.example.pocketledger.pro" does not answer a lookup of
            // "com.example.pocketledger".
            for (AppInfo app : result.getApps()) {
                if (packageName.equals(app.getPackageName())) {
                    return app.getCurrentVersion();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Unwraps the single "app" object that AppService.getAppById returns into an AppInfo.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppWrapper {

    @Expose
    @SerializedName("app")
    private AppInfo app;

    /**
     * @return The app
     */
    public AppInfo getApp() {
        return app;
    }


}

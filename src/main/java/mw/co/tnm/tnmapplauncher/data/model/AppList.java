/*
 * Wraps the "apps" array that the list, search, category, top and recent endpoints of AppService
 * return.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppList {

    @Expose
    @SerializedName("apps")
    private List<AppInfo> apps = null;
    private Integer total = 0;


    /**
     * @return The apps
     */
    public List<AppInfo> getApps() {
        // Null when the response has no "apps" key.
        return apps;
    }


}

package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

import java.util.List;

/**
 * apps starts null and stays null until populated, so callers must check before iterating.
 */
public class AppList {

    @a_2
    @c(a = "apps")
    private List<AppInfo> apps = null;
    /**
     * total has no getter and no annotation like the other fields.
     */
    private Integer total = 0;


    /**
     * @return The apps
     */
    public List<AppInfo> getApps() {
        return apps;
    }


}

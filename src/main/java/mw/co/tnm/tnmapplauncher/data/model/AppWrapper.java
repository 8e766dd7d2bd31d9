package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * Wraps a single app. getApp stays null until the field is populated.
 */
public class AppWrapper {

    @a_2
    @c(a = "app")
    private AppInfo app;

    /**
     * @return The app
     */
    public AppInfo getApp() {
        return app;
    }


}

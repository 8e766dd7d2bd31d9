package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

import java.util.List;

/**
 * screenshots starts null rather than empty.
 */
public class AppImages {

    @a_2
    @c(a = "header")
    private String header;

    @a_2
    @c(a = "icon")
    private String icon;

    @a_2
    @c(a = "screenshots")
    private List<String> screenshots = null;


    /**
     * @return The header
     */
    public String getHeader() {
        return header;
    }


    /**
     * @return The icon
     */
    public String getIcon() {
        // Returns null when no icon is set.
        if(icon != null) return icon;
        return null;
    }


    /**
     * @return The screenshots
     */
    public List<String> getScreenshots() {
        return screenshots;
    }


}

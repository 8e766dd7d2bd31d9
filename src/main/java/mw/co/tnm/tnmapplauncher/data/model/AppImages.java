/*
 * Holds the image strings of one app, read from its "images" JSON object; a key missing from the
 * JSON leaves its field null.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppImages {

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("screenshots")
    private List<String> screenshots = null;


    /**
     * @return The header
     */
    public String getBackdrop() {
        return header;
    }


    /**
     * @return The icon
     */
    public String getIcon() {
        // Yields null when the JSON had no "icon" key.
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

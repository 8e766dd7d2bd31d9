/*
 * Describes one app category read from the categories endpoint, including a Font Awesome icon name
 * and its colour.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("id")
    private Integer categoryId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("faIcon")
    private String faIcon;

    @Expose
    @SerializedName("faIconColor")
    private String faIconColor;

    /**
     * @return The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }


    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The faIcon
     */
    public String getFaIcon() {
        // Rewrites the web-style name into the "faw_" form of the FontAwesome.Icon constants, e.g.
        // "fa-th-large" becomes "faw_th-large", then "faw_th_large". A missing "faIcon" key leaves
        // the field null, and this call then throws NullPointerException.
        return faIcon.replace("fa-", "faw_").replace("-","_");
    }

    /**
     * @return The faIconColor
     */
    public String getFaIconColor() {
        return faIconColor;
    }


}

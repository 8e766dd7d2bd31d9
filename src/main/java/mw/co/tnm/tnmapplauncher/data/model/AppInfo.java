/*
 * Describes one app as read from JSON and is shared by AppList, which carries many, and
 * AppWrapper, which carries one. Scalar fields map one-to-one onto snake_case keys, while the
 * nested "developer" and "images" objects become Developer and AppImages.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {

    /**
     * Boxed, so it is null rather than 0 when the JSON has no "id".
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_name")
    private String appName;

    /**
     * Kept as the raw string, so comparing versions needs parsing by the caller.
     */
    @Expose
    @SerializedName("current_version")
    private String currentVersion;

    @Expose
    @SerializedName("full_description")
    private String fullDescription;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("short_description")
    private String shortDescription;

    /**
     * Null when the JSON omits "developer", so callers chaining getDeveloper().getName() must
     * check it first.
     */
    @Expose
    @SerializedName("developer")
    private Developer developer;

    /**
     * Null when the JSON omits "images", so callers such as getImages().getIcon() must check it
     * first.
     */
    @Expose
    @SerializedName("images")
    private AppImages images;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }


    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }


    /**
     * @return The currentVersion
     */
    public String getCurrentVersion() {
        return currentVersion;
    }


    /**
     * @return The fullDescription
     */
    public String getFullDescription() {
        return fullDescription;
    }


    /**
     * @return The packageName
     */
    public String getPackageName() {
        return packageName;
    }


    /**
     * @return The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }


    /**
     * @return The developer
     */
    public Developer getDeveloper() {
        return developer;
    }


    /**
     * @return The images
     */
    public AppImages getImages() {
        return images;
    }


}

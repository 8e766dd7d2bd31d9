package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * Every field is an object type with no initializer and nothing in this class sets it, so each
 * getter can return null. Unboxing a null id throws NullPointerException.
 */
public class AppInfo {

    @a_2
    @c(a = "id")
    private Integer id;

    @a_2
    @c(a = "app_name")
    private String appName;

    @a_2
    @c(a = "current_version")
    private String currentVersion;

    @a_2
    @c(a = "full_description")
    private String fullDescription;

    @a_2
    @c(a = "package_name")
    private String packageName;

    @a_2
    @c(a = "short_description")
    private String shortDescription;

    @a_2
    @c(a = "developer")
    private Developer developer;

    @a_2
    @c(a = "images")
    private AppImages images;

    /**
     * @return The id
     */
    public Integer getId() {
        // Boxed Integer, so compare ids with equals rather than ==.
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

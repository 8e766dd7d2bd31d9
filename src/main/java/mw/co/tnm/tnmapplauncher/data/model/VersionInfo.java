/*
 * Carries the version-update dates and version code from the "dates" object of the version
 * endpoint.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    /**
     * Both dates stay strings; DateUtils parses strings in the dd-MM-yyyy form.
     */
    @Expose
    @SerializedName("warning_date")
    private String warningDate;

    @Expose
    @SerializedName("expire_date")
    private String expireDate;

    /**
     * Boxed, so a missing "version_code" gives null and unboxing it would throw.
     */
    @Expose
    @SerializedName("version_code")
    private Integer versionCode;

    /**
     * @return The warningDate
     */
    public String getWarningDate() {
        return warningDate;
    }


    /**
     * @return The expireDate
     */
    public String getExpireDate() {
        return expireDate;
    }


    /**
     * @return The versionCode
     */
    public Integer getVersionCode() {
        return versionCode;
    }


}

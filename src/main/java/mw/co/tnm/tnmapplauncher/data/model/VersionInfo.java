package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * Dates are raw strings, and none of these fields is parsed here.
 */
public class VersionInfo {
    @a_2
    @c(a = "warning_date")
    private String warningDate;

    @a_2
    @c(a = "expire_date")
    private String expireDate;

    /**
     * versionCode may be null, and unboxing it to int throws.
     */
    @a_2
    @c(a = "version_code")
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

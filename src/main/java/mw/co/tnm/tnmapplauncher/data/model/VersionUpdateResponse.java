/*
 * Unwraps the "dates" object of the version-update endpoint into a VersionInfo.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionUpdateResponse {

    @Expose
    @SerializedName("dates")
    private VersionInfo dates;

    /**
     * @return The dates
     */
    public VersionInfo getDates() {
        return dates;
    }

}

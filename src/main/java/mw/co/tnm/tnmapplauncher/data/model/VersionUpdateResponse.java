package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * getDates may return null, so check it before reading the dates.
 */
public class VersionUpdateResponse {

    @a_2
    @c(a = "dates")
    private VersionInfo dates;

    /**
     * @return The dates
     */
    public VersionInfo getDates() {
        return dates;
    }

}

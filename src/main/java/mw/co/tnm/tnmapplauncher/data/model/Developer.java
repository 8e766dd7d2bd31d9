/*
 * Holds the developer name and email read from the "developer" object nested in each app's JSON.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Developer {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }


    /**
     * @return The name
     */
    public String getName() {
        return name;
    }


}

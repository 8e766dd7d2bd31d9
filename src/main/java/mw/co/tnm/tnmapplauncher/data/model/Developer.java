package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * Both fields may be null when unset.
 */
public class Developer {

    @a_2
    @c(a = "email")
    private String email;

    @a_2
    @c(a = "name")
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

package mw.co.tnm.tnmapplauncher.data.model;

import com.a.a.a.a_2;
import com.a.a.a.c;

/**
 * Icon name and colour are kept as plain strings. getFaIcon rewrites the name on every call.
 */
public class Category {

    @a_2
    @c(a = "id")
    private Integer categoryId;

    @a_2
    @c(a = "name")
    private String name;

    @a_2
    @c(a = "faIcon")
    private String faIcon;

    @a_2
    @c(a = "faIconColor")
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
        // faIcon must be non-null, or replace throws. Every "fa-" becomes "faw_", then every
        // remaining "-" becomes "_". For example, "fa-arrow-up" becomes "faw_arrow_up".
        return faIcon.replace("fa-", "faw_").replace("-","_");
    }

    /**
     * @return The faIconColor
     */
    public String getFaIconColor() {
        return faIconColor;
    }


}

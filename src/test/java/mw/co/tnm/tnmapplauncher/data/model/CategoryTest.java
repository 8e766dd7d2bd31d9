/*
 * Checks that parsing a Category with Gson turns a Font Awesome name such as fa-arrow-circle-up
 * into the underscored faw_ form that getFaIcon returns.
 */
package mw.co.tnm.tnmapplauncher.data.model;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CategoryTest {

    @Test
    public void fontAwesomeNameBecomesTheIconsName() {
        Category category = new Gson().fromJson("{\"faIcon\": \"fa-arrow-circle-up\"}", Category.class);
        assertEquals("faw_arrow_circle_up", category.getFaIcon());
    }
}

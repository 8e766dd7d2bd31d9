/*
 * Defines the side-menu entries, each with a string resource title and a Font Awesome icon.
 * NavigationDrawer turns them into drawer rows and matches clicks back by identifier.
 */
package mw.co.tnm.tnmapplauncher.utils;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import mw.co.tnm.tnmapplauncher.R;

public enum DrawerItem {
    HOME(R.string.nav_menu_home,FontAwesome.Icon.faw_home),
    FEEDBACK(R.string.nav_menu_feedback,FontAwesome.Icon.faw_users),
    SETTINGS(R.string.nav_menu_settings,FontAwesome.Icon.faw_user),
    ABOUT_APP(R.string.nav_menu_about,FontAwesome.Icon.faw_info_circle),
    CLOSE(R.string.nav_menu_close,FontAwesome.Icon.faw_window_close),
    CATEGORIES(R.string.categorydrawer,FontAwesome.Icon.faw_object_group),
    ACCOUNT_SETTINGS(R.string.nav_menu_account_settings,FontAwesome.Icon.faw_user_circle),
    APP_SETTINGS(R.string.nav_menu_app_settings,FontAwesome.Icon.faw_cogs);

    private int titleRes;
    private FontAwesome.Icon icon = null;
    /**
     * No constructor sets it, so every item reports 0.
     */
    private int badge = 0;

    DrawerItem(int titleRes, FontAwesome.Icon icon){
        this.titleRes = titleRes;
        this.icon = icon;
    }

    public FontAwesome.Icon getIcon() {
        return icon;
    }

    public int getBadge(){
        return badge;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Spaces identifiers by 1000 from declaration order: HOME is 0, CATEGORIES is 5000 and
     * APP_SETTINGS is 7000. Reordering the constants changes every identifier, including the
     * values callers pass as the current item.
     */
    public int getIdentifier(){
        return ordinal()*1000;
    }
}

/*
 * Builds the MaterialDrawer side menu for an activity and routes clicks on its rows to other
 * screens. The caller constructs it with an Activity context, saved state and toolbar, then calls
 * showDrawer with the DrawerItem identifier of the current screen. showDrawer builds the header
 * and drawer and selects that row. Rows are created from DrawerItem constants, and navigateTo maps
 * a clicked row back to a screen by comparing identifiers. Only HOME, CATEGORIES, ABOUT_APP and
 * CLOSE rows are added.
 */
package mw.co.tnm.tnmapplauncher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.about.AboutActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.feedback.FeedbackActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.MainActivity;

public class NavigationDrawer {

    private Drawer drawer;
    /**
     * Must be an Activity, since buildDrawer casts it; any other Context throws
     * ClassCastException.
     */
    private Context context;
    /**
     * Handed to the drawer builder so it can restore its state after the activity is recreated.
     */
    private Bundle savedInstanceState;
    private Toolbar toolbar;

    /**
     * Stays null until buildDrawer runs.
     */
    private AccountHeader accountHeader = null;

    public NavigationDrawer(Context context, Bundle savedInstanceState, Toolbar toolbar){
        this.context = context;
        this.savedInstanceState = savedInstanceState;
        this.toolbar = toolbar;
    }

    /**
     * The icon takes precedence over the badge. Every DrawerItem constant has a non-null icon, so
     * the first branch is the one taken.
     */
    private PrimaryDrawerItem createItem(DrawerItem drawerItem, boolean selected){
        PrimaryDrawerItem primaryDrawerItem = null;
        if(drawerItem.getIcon() != null) {
            primaryDrawerItem = new PrimaryDrawerItem().withName(drawerItem.getTitleRes()).withIcon(drawerItem.getIcon());
        }else if(drawerItem.getBadge() != 0) {
            primaryDrawerItem = new PrimaryDrawerItem().withName(drawerItem.getTitleRes()).withBadge(drawerItem.getBadge());
        }else {
            primaryDrawerItem = new PrimaryDrawerItem().withName(drawerItem.getTitleRes());
        }

        // This identifier lets navigateTo and setSelection find the row again.
        primaryDrawerItem.withIdentifier(drawerItem.getIdentifier());
        primaryDrawerItem.withSetSelected(selected);
        // Only the current screen's row is selectable, so tapping another row does not move the
        // highlight.
        primaryDrawerItem.withSelectable(selected);
        primaryDrawerItem.withSelectedTextColorRes(R.color.colorPrimary);
        return primaryDrawerItem;
    }


    /**
     * A null item or an identifier with no matching screen, such as CLOSE, leaves intent null, so
     * nothing starts and the click only closes the drawer.
     */
    private void navigateTo(IDrawerItem iDrawerItem){
        if(iDrawerItem != null) {

            Intent intent = null;

            if(iDrawerItem.getIdentifier() == DrawerItem.HOME.getIdentifier()){
                intent = new Intent(context, MainActivity.class);
            }

            if(iDrawerItem.getIdentifier() == DrawerItem.FEEDBACK.getIdentifier()){
                intent = new Intent(context, FeedbackActivity.class);
            }

            if(iDrawerItem.getIdentifier() == DrawerItem.ABOUT_APP.getIdentifier()){
                intent = new Intent(context, AboutActivity.class);
            }
            if(iDrawerItem.getIdentifier() == DrawerItem.CATEGORIES.getIdentifier())
                intent = new Intent(context,AppCategoriesActivity.class);
            if(intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * A row is marked selected when currentItem equals its identifier. For example, 5000 selects
     * CATEGORIES.
     */
    private void buildDrawer(long currentItem){
        // create items
        final PrimaryDrawerItem homeDrawerItem = createItem(DrawerItem.HOME,(currentItem == DrawerItem.HOME.getIdentifier()));

        final PrimaryDrawerItem categoriesDrawerItem = createItem(DrawerItem.CATEGORIES,(currentItem == DrawerItem.CATEGORIES.getIdentifier()));
        // Passed false, so About and Close are never selectable and are never shown as selected.
        final PrimaryDrawerItem aboutAppDrawerItem = createItem(DrawerItem.ABOUT_APP,false);

        final PrimaryDrawerItem closeDrawerItem = createItem(DrawerItem.CLOSE,false);
        // The header uses a fixed background image and no profiles.
        accountHeader = new AccountHeaderBuilder().withActivity((Activity) context)
                .withHeaderBackground(R.drawable.drawer_header)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {

                        // Returning false leaves the profile event unconsumed.
                        return false;
                    }
                })
                .build();
        // Create the drawer
        drawer = new DrawerBuilder((Activity) context)
                .withActivity((Activity)context)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withAccountHeader(accountHeader)
                .withActionBarDrawerToggleAnimated(true)
                .addDrawerItems(homeDrawerItem,categoriesDrawerItem,new DividerDrawerItem(),aboutAppDrawerItem,closeDrawerItem)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                        navigateTo(iDrawerItem);

                        // Returning false leaves the click unconsumed, so withCloseOnClick closes
                        // the drawer after navigateTo.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withCloseOnClick(true)
                .build();
    }


    /**
     * Each call builds a new drawer. The selection step passes false so that it does not fire the
     * click listener, which would otherwise relaunch the current screen; e.g. showDrawer(0)
     * highlights Home without starting MainActivity.
     */
    public Drawer showDrawer(long currentItem){
        buildDrawer(currentItem);
        drawer.setSelection(currentItem,false);

        return this.drawer;
    }


}

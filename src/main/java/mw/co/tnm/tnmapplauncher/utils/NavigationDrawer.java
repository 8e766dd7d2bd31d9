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
import com.mikepenz.materialdrawer.d.a.a_2;
import com.mikepenz.materialdrawer.d.a.b_2;
import com.mikepenz.materialdrawer.d.g;
import com.mikepenz.materialdrawer.d.j;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.ui.about.AboutActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.categories.AppCategoriesActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.feedback.FeedbackActivity;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.MainActivity;

/**
 * context must be an Activity, because buildDrawer casts it. Each showDrawer call builds a new
 * header and a new drawer.
 */
public class NavigationDrawer {

    private Drawer drawer;
    private Context context;
    private Bundle savedInstanceState;
    private Toolbar toolbar;

    private AccountHeader accountHeader = null;

    public NavigationDrawer(Context context, Bundle savedInstanceState, Toolbar toolbar){
        this.context = context;
        this.savedInstanceState = savedInstanceState;
        this.toolbar = toolbar;
    }

    /**
     * The icon takes precedence over the badge. Every DrawerItem constant has an icon, so only the
     * first branch runs for them. The badge is used only when the icon is null.
     */
    private j createItem(DrawerItem drawerItem, boolean selected){
        j primaryDrawerItem = null;
        if(drawerItem.getIcon() != null) {
            primaryDrawerItem = new j().b(drawerItem.getTitleRes()).a(drawerItem.getIcon());
        }else if(drawerItem.getBadge() != 0) {
            primaryDrawerItem = new j().b(drawerItem.getTitleRes()).a(drawerItem.getBadge());
        }else {
            primaryDrawerItem = new j().b(drawerItem.getTitleRes());
        }

        // The identifier is widened to long to match the currentItem values passed to showDrawer.
        primaryDrawerItem.a((long) drawerItem.getIdentifier());
        primaryDrawerItem.d(selected);
        primaryDrawerItem.b(selected);
        primaryDrawerItem.c(R.color.colorPrimary);
        return primaryDrawerItem;
    }


    /**
     * Only HOME, FEEDBACK, ABOUT_APP and CATEGORIES start an activity. Any other value, for
     * example CLOSE at 4000, leaves intent null and nothing starts.
     */
    private void navigateTo(a_2 iDrawerItem){
        if(iDrawerItem != null) {

            Intent intent = null;

            if(iDrawerItem.d() == DrawerItem.HOME.getIdentifier()){
                intent = new Intent(context, MainActivity.class);
            }

            if(iDrawerItem.d() == DrawerItem.FEEDBACK.getIdentifier()){
                intent = new Intent(context, FeedbackActivity.class);
            }

            if(iDrawerItem.d() == DrawerItem.ABOUT_APP.getIdentifier()){
                intent = new Intent(context, AboutActivity.class);
            }
            if(iDrawerItem.d() == DrawerItem.CATEGORIES.getIdentifier())
                intent = new Intent(context,AppCategoriesActivity.class);
            if(intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * currentItem should be a DrawerItem identifier. Only HOME and CATEGORIES can be marked
     * selected; ABOUT_APP and CLOSE are always unselected.
     */
    private void buildDrawer(long currentItem){
        // create items
        final j homeDrawerItem = createItem(DrawerItem.HOME,(currentItem == DrawerItem.HOME.getIdentifier()));

        final j categoriesDrawerItem = createItem(DrawerItem.CATEGORIES,(currentItem == DrawerItem.CATEGORIES.getIdentifier()));
        final j aboutAppDrawerItem = createItem(DrawerItem.ABOUT_APP,false);

        final j closeDrawerItem = createItem(DrawerItem.CLOSE,false);
        // Casts context to Activity, which throws if a plain Context was passed to the
        // constructor.
        accountHeader = new AccountHeaderBuilder().a((Activity) context)
                .a(R.drawable.drawer_header)
                .a(new AccountHeader.b_2() {
                    @Override
                    public boolean a(View view, b_2 iProfile, boolean b) {

                        return false;
                    }
                })
                .a();
        // Create the drawer
        drawer = new DrawerBuilder((Activity) context)
                .a((Activity)context)
                .a(toolbar)
                .a(true)
                .a(accountHeader)
                .b(true)
                .a(homeDrawerItem,categoriesDrawerItem,new g(),aboutAppDrawerItem,closeDrawerItem)
                .a(new Drawer.a_2() {
                    @Override
                    public boolean a(View view, int i, a_2 iDrawerItem) {
                        // navigateTo ignores a null item.
                        navigateTo(iDrawerItem);

                        return false;
                    }
                })
                .a(savedInstanceState)
                .c(true)
                .e();
    }


    /**
     * buildDrawer must run first, because it assigns drawer. Calling drawer before that would
     * throw on a null reference.
     */
    public Drawer showDrawer(long currentItem){
        buildDrawer(currentItem);
        drawer.a(currentItem,false);

        return this.drawer;
    }


}

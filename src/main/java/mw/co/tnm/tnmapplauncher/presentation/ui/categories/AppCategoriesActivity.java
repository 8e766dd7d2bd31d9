/*
 * Shows the list of app categories. onCreate binds the views, sets up the toolbar and navigation
 * drawer, builds a CategoryPresenter with the application's AppService and asks it to load
 * categories while a progress bar spins. The presenter later answers through CategoryView.
 * showCategories fills the RecyclerView and showError opens a dialog, and both first hide the
 * spinner. onDestroy detaches the presenter and clears the bound view fields, so the null checks
 * in both callbacks cover answers that arrive during or after teardown.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.Category;
import mw.co.tnm.tnmapplauncher.utils.DrawerItem;
import mw.co.tnm.tnmapplauncher.utils.NavigationDrawer;
import mw.co.tnm.tnmapplauncher.presentation.adapters.CategoryListAdapter;

public class AppCategoriesActivity extends AppCompatActivity implements CategoryView {


    /**
     * Handle returned by ButterKnife.bind in onCreate. Calling unbind on it nulls the three bound
     * view fields, and calling it a second time throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_app_category)
    RecyclerView rv_app_category;
    @BindView(R.id.categoryProgressBar)
    ProgressBar categoryProgressBar;


    /**
     * Created in onCreate and detached in onDestroy; it holds this activity both as its Context
     * and as its CategoryView.
     */
    CategoryPresenter presenter;

    /**
     * Hides the spinner, while it is bound, before the dialog opens.
     */
    @Override
    public void showError(String message) {
        if(categoryProgressBar!=null)categoryProgressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setTitle("Error").setMessage(message).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The button only closes the dialog; no new request is sent, so the list stays
                // empty until the screen is opened again.
                dialogInterface.cancel();
            }
        }).show();
    }

    @Override
    public void showCategories(List<Category> categories) {
        if(categoryProgressBar!=null)categoryProgressBar.setVisibility(View.GONE);
        CategoryListAdapter adapter = new CategoryListAdapter(categories, getApplicationContext());
        // Returning here drops the list when the views are already unbound.
        if(rv_app_category==null) return;
        // The list is laid out vertically, and each row is separated by a horizontal divider inset
        // by 50 on the left and on the right.
        rv_app_category.setLayoutManager(new LinearLayoutManager(this));
        rv_app_category.setAdapter(adapter);
        rv_app_category.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .margin(50, 50)
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_category);
        // Must run after setContentView so the toolbar, list and progress bar exist; binding fails
        // if any of the three ids is missing from the layout.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Marks the categories entry as the selected item in the shared navigation drawer.
        new NavigationDrawer(this, savedInstanceState, toolbar)
                .showDrawer(DrawerItem.CATEGORIES.getIdentifier());
        // The activity passes itself twice: as the Context used for the connectivity check on
        // failure, and as the view that receives results.
        presenter = new CategoryPresenter(this, AppLauncherApplication.getInstance().getAppService(), this);
        presenter.loadCategories();
        // Tints the indeterminate spinner gray by multiplying its drawable's colors.
        categoryProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Later answers reach no view. Clearing the bound fields leaves them null.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        // Any item other than Home falls through to the default menu handling.
        return super.onOptionsItemSelected(item);
    }
}

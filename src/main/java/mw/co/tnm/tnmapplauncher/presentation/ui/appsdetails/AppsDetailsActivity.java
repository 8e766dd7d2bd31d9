package mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.presentation.adapters.ScreenshotsAdapter;
import mw.co.tnm.tnmapplauncher.utils.LatestVersionTask;

/**
 * Shows one app from intent extras at once; images arrive later through the presenter.
 */
public class AppsDetailsActivity extends AppCompatActivity implements AppsDetailsView {

    @BindView(R.id.appNameTextView)
    TextView appName;
    @BindView(R.id.progressBarDetails)
    ProgressBar progressBar;
    @BindView(R.id.appIconImageView)
    ImageView appicon;
    @BindView(R.id.backdrop)
    ImageView backdrob;
    @BindView(R.id.toolbarDetails)
    Toolbar toolbar;
    @BindView(R.id.downloadButton)
    Button downloadButton;
    @BindView(R.id.shortDescriptionTextView)
    TextView appShortDescription;
    @BindView(R.id.fullDescriptionTextView)
    TextView appFullDescription;
    @BindView(R.id.tv_developerEmail)
    TextView developerEmail;
    @BindView(R.id.developerNameTextView)
    TextView developerName;
    @BindView(R.id.app_rating)
    RatingBar rating;
    @BindView(R.id.screenShotsRecyclerView)
    RecyclerView screenshotsRecyclerView;
    ScreenshotsAdapter screenshotsAdapter;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private String latestVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        ButterKnife.bind(this);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

        // Get Extras
        Intent extras = getIntent();
        String titleName = extras.getStringExtra("APP_NAME");
        setSupportActionBar(toolbar); if(getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        collapsingToolbarLayout.setTitle(titleName);
        // Fill the views from the extras
        appName.setText(extras.getStringExtra("APP_NAME"));
        developerName.setText(extras.getStringExtra("APP_DEVELOPER"));
        // With no APP_RATING, four stars are shown.
        rating.setRating(extras.getIntExtra("APP_RATING", 4));
        appShortDescription.setText(extras.getStringExtra("APP_SHORT_DESCRIPTION"));
        appFullDescription.setText(extras.getStringExtra("APP_FULL_DESCRIPTION"));
        developerEmail.setText(extras.getStringExtra("DEVELOPER_EMAIL"));
        screenshotsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Disable scrolling
                return false;
            }
        });

        // The button state comes from the local install check, before any remote load starts.
        updateDownloadButton();

        //Initialize the presenter
        AppsDetailsPresenter presenter = new AppsDetailsPresenter(this, this, AppLauncherApplication.getInstance().getAppService());
        // With no APP_ID, app 1 is loaded.
        presenter.loadAppDetails(extras.getIntExtra("APP_ID", 1));
    }

    /**
     * Update the status of the button depending on whether the
     * app is installed or not
     */
    private void updateDownloadButton() {
        // The one APP_PACKAGE_NAME extra drives the install check, the version check, the launch
        // and the store link.
        if (isAppInstalled(getIntent().getStringExtra("APP_PACKAGE_NAME"))) {
            downloadButton.setText("OPEN");
            // Only an installed app gets the orange background; INSTALL keeps the default one.
            downloadButton.setBackgroundResource(R.color.darkOrage);

            //Check if an update is available
            checkForUpdate();
        }
        else{
            downloadButton.setText("INSTALL");
        }
    }

    /**
     * Check if there is an update to be downloaded
     * If there is an update
     * change the button to indicate that there is an update
     * and make it open the play store
     */
    private void checkForUpdate() {
        // The lookup runs in the background and the comparison once it answers, so the screen
        // does not wait for the network. A failed lookup gives null and leaves the button as it is.
        new LatestVersionTask(getIntent().getStringExtra("APP_PACKAGE_NAME")) {
            @Override
            protected void onPostExecute(String result) {
                latestVersion = result;
                String installedVerion = getInstalledVersion(getIntent().getStringExtra("APP_PACKAGE_NAME"));

                //if the two versions do not match, then it means there is an update
                if(latestVersion != null && !installedVerion.equalsIgnoreCase(latestVersion)){
                    //update the button to indicate an update
                    downloadButton.setText("UPDATE");
                    // This replaces the click listener set during binding at the start of onCreate. From
                    // then on the button opens the store instead of launching the app. It works only
                    // because binding runs first.
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openPlayStore();
                        }
                    });
                }
            }
        }.execute();
    }


    /**
     * Show backdrop of the app
     * @param backdropUrl Url for the backdrop
     */
    @Override
    public void showBackdrop(String backdropUrl) {
        Picasso.with(getApplicationContext()).load(backdropUrl)
                .placeholder(R.drawable.drawer_header)
                .into(backdrob);
    }

    /**
     * Show screenshots of the app
     * @param screenshots Urls for the screenshots
     */
    @Override
    public void showScreenshots(List<String> screenshots) {
        // The adapter gets the application context, not this activity.
        screenshotsAdapter = new ScreenshotsAdapter(screenshots, getApplicationContext());
        screenshotsRecyclerView.setAdapter(screenshotsAdapter);
        screenshotsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        screenshotsRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the row takes no part in the surrounding scroll.
        screenshotsRecyclerView.setNestedScrollingEnabled(false);

        // Loading ends when the screenshots arrive; showError is the other path that hides the
        // bar.
        if (progressBar != null)
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Show the app icon
     * @param iconUrl Url for the app icon
     */
    @Override
    public void showAppIcon(String iconUrl) {
        Picasso.with(getApplicationContext()).load(iconUrl).
                placeholder(R.drawable.placeholder).
                into(appicon);
    }

    /**
     * Show error
     * @param errorMessage Message describing whats happening
     */
    @Override
    public void showError(String errorMessage) {
        if (progressBar != null)
        progressBar.setVisibility(View.GONE);

        // Show a dialog indicating what the error is
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(errorMessage)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                })
                .show();
    }

    /**
     * Retrieve the installed version of the app
     * @param packageApp the packagename
     * @return the version name
     */
    public String getInstalledVersion(String packageApp) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageApp, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }


    /**
     * Open the app if it is installed, otherwise its page on the play store
     */
    @OnClick(R.id.downloadButton)
    public void downloadOrOpenApp() {
        if(isAppInstalled(getIntent().getStringExtra("APP_PACKAGE_NAME"))){
            startActivity(getPackageManager().getLaunchIntentForPackage(getIntent().getStringExtra("APP_PACKAGE_NAME")));
        }
        else{
            openPlayStore();
        }
    }


    /**
     * Open the play store app
     */
    private void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getIntent().getStringExtra("APP_PACKAGE_NAME")));
        startActivity(intent);
    }

    /**
     * Method checks whether an app is installed or not
     * @param packagename the packagename of the app to be checked for
     */
    public boolean isAppInstalled(String packagename) {
        // Any failed lookup counts as not installed, so the button falls back to the store.
        boolean appInstalled = false;
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packagename, 0);
            if(info != null) {
                appInstalled = true;
            }
            else {
                appInstalled = false;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInstalled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow acts like the back button.
        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

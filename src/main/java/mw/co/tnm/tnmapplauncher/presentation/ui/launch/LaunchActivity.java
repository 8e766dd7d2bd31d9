/*
 * First screen of the app. onCreate binds the views and has a LaunchPresenter ask the AppService
 * for version information, and the presenter answers through LaunchView. The screen then does one
 * of three things: it moves on to MainActivity, writes a status line, or swaps the main container
 * for an error layout. That layout offers updating now or, unless it has been hidden, continuing.
 * The installed version code it reports comes from VersionUtils.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mw.co.tnm.tnmapplauncher.AppLauncherApplication;
import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.utils.VersionUtils;
import mw.co.tnm.tnmapplauncher.presentation.ui.main.MainActivity;

public class LaunchActivity extends AppCompatActivity implements LaunchView {

    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.mainContainerRelativeLayout)
    RelativeLayout mainContainer;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    @BindView(R.id.continueTextView)
    TextView continueTextView;
    @BindView(R.id.subTextView)
    TextView subTextView;


    LaunchPresenter presenter;

    @Override
    public void showError(String message, String subMessage) {
        // Unlike showUpdateDialog, this leaves the continue link visible as it is, so the user may
        // still go on to MainActivity.
        mainContainer.setVisibility(View.GONE);
        messageTextView.setText(message);
        subTextView.setText(subMessage);
        errorLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showUpdateDialog(String message, String subMessage) {
        mainContainer.setVisibility(View.GONE);
        messageTextView.setText(message);
        subTextView.setText(subMessage);
        errorLayout.setVisibility(View.VISIBLE);
        // Hiding the continue link removes the way into MainActivity that updateLater offers.
        continueTextView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish takes the launch screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public int getVersionCode() {
        return VersionUtils.getVersionCode(this);
    }

    @Override
    public void showMessage(String message) {
        statusTextView.setText(message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);

        AppService repository = AppLauncherApplication.getInstance().getAppService();

        // The activity serves both as the Context for connectivity checks and as the LaunchView
        // that receives the outcome.
        presenter = new LaunchPresenter(this, this, repository);

        presenter.checkVersion();
    }



    @OnClick(R.id.continueTextView)
    public void updateLater() {
        // Reached only through the continue link, which showUpdateDialog hides.
        navigateToMain();
    }

    @OnClick(R.id.updateNowButton)
    public void updateNow() {
        // Opens the app's details through a market: link and leaves this screen in place;
        // startActivity throws ActivityNotFoundException if nothing handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.applauncher"));
        startActivity(intent);
    }

}

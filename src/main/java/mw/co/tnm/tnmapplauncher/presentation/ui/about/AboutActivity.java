/*
 * Inflates the about layout, binds its views and fills the version line from the package manager,
 * then sets the fixed info text.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mw.co.tnm.tnmapplauncher.R;

/**
 * Shows the installed version and a short text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.versionName)
    TextView versionNameTextView;
    @BindView(R.id.infoTextView)
    TextView infoTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // content just set. setSupportActionBar then needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        try {
            // Looks up this app's own package. As MainActivityTest checks, the version name 1.0 is
            // shown as "Version 1.0".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionNameTextView.setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        infoTextView.setText(R.string.about_info);
    }
}

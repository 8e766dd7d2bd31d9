/*
 * Shows the feedback layout and makes its toolbar the action bar; it does nothing else.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.feedback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import mw.co.tnm.tnmapplauncher.R;

/**
 * The feedback screen: its layout under the toolbar.
 */
public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The bind must come after setContentView, so that the toolbar field is filled before
        // setSupportActionBar uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}

/*
 * Custom RelativeLayout that inflates the alert_view layout into itself and lets callers set its
 * main and secondary text. Every constructor runs initViews, so the three child view fields are
 * set whether the view is built from code or from XML.
 */
package mw.co.tnm.tnmapplauncher.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mw.co.tnm.tnmapplauncher.R;

public class AlertView extends RelativeLayout {

    ImageView icon;

    TextView mainMessage;
    TextView subMessage;

    public AlertView(Context context) {
        super(context);
        initViews();
    }

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public AlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Inflates with this as the root, which attaches the layout's views as children. The
     * findViewById lookups must come after inflation, or they find nothing and return null.
     */
    private void initViews() {
        inflate(getContext(), R.layout.alert_view, this);
        this.icon = findViewById(R.id.iv_error);
        this.mainMessage = findViewById(R.id.tv_main_message);
        this.subMessage = findViewById(R.id.tv_sub_messages);
    }

    public void setMessage(String message) {
        this.mainMessage.setText(message);
    }

    public void setSubText(String subText) {
        this.subMessage.setText(subText);
    }
}

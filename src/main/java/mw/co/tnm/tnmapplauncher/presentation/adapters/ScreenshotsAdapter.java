/*
 * RecyclerView adapter that shows one image per URL in a list of screenshot addresses, loading
 * each into its row with Picasso. Its rows have no click handling.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import mw.co.tnm.tnmapplauncher.R;

public class ScreenshotsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given; a null list gives zero rows.
     */
    private List<String> screenshotUrls;
    private Context context;
    public ScreenshotsAdapter(List<String> screenshotUrls, Context context) {
        this.screenshotUrls = screenshotUrls;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindScreenshot((ViewHolder)viewHolder, position);
    }

    public void bindScreenshot(ViewHolder holder, int position) {
        String url = screenshotUrls.get(position);
        // The noimg drawable shows while loading. Picasso's into replaces any earlier request on
        // the same ImageView, so a recycled row shows only the latest URL.
        Picasso.with(context).load(url).placeholder(R.drawable.noimg).into(holder.screenshot);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.screenshot_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (screenshotUrls == null) {
            return 0;
        }
        return screenshotUrls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.screenShortImageView)
        ImageView screenshot;

        public ViewHolder(View view) {
            super(view);
            // Sets the screenshot field before bindScreenshot can use it.
            ButterKnife.bind(this, view);
        }
    }
}

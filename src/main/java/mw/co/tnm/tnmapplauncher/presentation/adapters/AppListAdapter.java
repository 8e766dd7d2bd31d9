/*
 * RecyclerView adapter that turns AppInfo items into rows showing name, a fixed rating, short
 * description and a backdrop loaded with Picasso. A tap on a row opens AppsDetailsActivity with
 * that app's details. RecyclerView calls onCreateViewHolder to inflate a row and bind its fields,
 * then onBindViewHolder for each position; both hand off to public helpers. The item list and
 * context are shared with the inner holder, which reads the tapped item by adapter position.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails.AppsDetailsActivity;

/**
 * Adapter used to display apps on the App list
 *
 */


public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this with its argument, stored as given rather than copied. The
     * argument may be null, and getItemCount then reports 0.
     */
    private List<AppInfo> items = new ArrayList<>();
    private final Context context;

    public AppListAdapter(List<AppInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout and holder type.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        bindItem((MyViewHolder)viewHolder, position);
    }

    /**
     * The rating is always shown as 4, whatever the app. The image request is made only when a
     * backdrop exists; otherwise app_icon shows the placeholder.
     */
    public void bindItem(MyViewHolder holder, int position) {
        AppInfo appInfo = items.get(position);
        holder.app_name.setText(appInfo.getAppName());
        holder.app_rating.setRating(4);
        holder.app_short_details.setText(appInfo.getShortDescription());

        // getImages() must not be null here, or this line throws NullPointerException.
        if(items.get(position).getImages().getBackdrop() != null){
            Picasso.with(context).load(items.get(position).getImages().getBackdrop())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.app_icon);
        } else {
            // A recycled holder may still have a load pending from an earlier row. Cancelling it
            // stops that image from later replacing the placeholder.
            Picasso.with(context).cancelRequest(holder.app_icon);
            holder.app_icon.setImageResource(R.drawable.placeholder);
        }
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params. attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Inner rather than static, so onClick can read the adapter's items and context.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.app_name)
        TextView app_name;

        @BindView(R.id.app_rating)
        RatingBar app_rating;

        @BindView(R.id.app_icon)
        ImageView app_icon;

        @BindView(R.id.app_short_description)
        TextView app_short_details;

        public MyViewHolder(View view) {
            super(view);
            // Binding runs first so the four view fields are set before any bind or click uses
            // them. The whole row view then receives clicks.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            getAdapterPosition();
        }

        /**
         * Opens the details screen for the app at index getAdapterPosition(). The receiver reads these extras by
         * key, so key names must match on both sides. getDeveloper() must not be null, or
         * getName() and getEmail() throw. APP_RATING is always the int 4.
         */
        @Override
        public void onClick(View view) {
            AppInfo appInfo = items.get(getAdapterPosition());

            Intent intent = new Intent(context, AppsDetailsActivity.class);
            intent.putExtra("APP_ID", appInfo.getId());
            intent.putExtra("APP_NAME", appInfo.getAppName());
            intent.putExtra("APP_SHORT_DESCRIPTION", appInfo.getShortDescription());
            intent.putExtra("APP_DEVELOPER", appInfo.getDeveloper().getName());
            intent.putExtra("APP_RATING", 4);
            intent.putExtra("APP_FULL_DESCRIPTION", appInfo.getFullDescription());
            intent.putExtra("DEVELOPER_EMAIL", appInfo.getDeveloper().getEmail());
            intent.putExtra("APP_PACKAGE_NAME", appInfo.getPackageName());
            intent.putExtra("VERSION_NAME", appInfo.getCurrentVersion());
            context.startActivity(intent);
        }
    }
}

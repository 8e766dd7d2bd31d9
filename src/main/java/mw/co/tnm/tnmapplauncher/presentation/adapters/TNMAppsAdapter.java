/*
 * RecyclerView adapter for featured apps. Each tnm_featured_app_item row shows the app's name, a
 * fixed rating and its backdrop loaded with Picasso, and a tap opens AppsDetailsActivity with the
 * app's details. The apps list and context are shared with the inner holder, which reads the
 * tapped app by its adapter position.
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
 * Adapter used to display featured apps
 */


public class TNMAppsAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by the constructor's argument, stored as given. A null
     * argument yields zero rows.
     */
    private List<AppInfo> apps = new ArrayList<>();
    private Context context;

    public TNMAppsAdapter(List<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        bindItem((MyViewHolder)viewHolder, position);
    }

    /**
     * Rows show name, rating and backdrop but no description. The rating is always 4. app_icon
     * shows the placeholder when there is no backdrop.
     */
    public void bindItem(MyViewHolder holder, int position) {
        AppInfo appInfo = apps.get(position);
        holder.app_name.setText(appInfo.getAppName());
        holder.app_rating.setRating(4);

        // getImages() must be non-null, or this line throws NullPointerException.
        if(apps.get(position).getImages().getBackdrop() != null){
            Picasso.with(context).load(apps.get(position).getImages().getBackdrop())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.app_icon);
        } else {
            // Cancelling drops any load still pending from a row this holder showed before, so
            // that load cannot overwrite the placeholder.
            Picasso.with(context).cancelRequest(holder.app_icon);
            holder.app_icon.setImageResource(R.drawable.placeholder);
        }
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Params come from parent. attachToRoot is false because RecyclerView adds rows itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.tnm_featured_app_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (apps == null) {
            return 0;
        }
        return apps.size();
    }

    /**
     * Inner, so onClick can reach apps and context.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.app_name)
        TextView app_name;

        @BindView(R.id.app_rating)
        RatingBar app_rating;

        @BindView(R.id.app_icon)
        ImageView app_icon;

        public MyViewHolder(View view) {
            super(view);
            // Binding comes before setting the listener, so all three fields exist before any
            // click.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's index in apps at click time. This can differ from
            // the position it was bound with if the list changed.
            AppInfo appInfo = apps.get(getAdapterPosition());

            Intent intent = new Intent(context, AppsDetailsActivity.class);
            intent.putExtra("APP_ID", appInfo.getId());
            intent.putExtra("APP_NAME", appInfo.getAppName());
            // getDeveloper() must not be null, since both its name and its email are read.
            intent.putExtra("APP_DEVELOPER", appInfo.getDeveloper().getName());
            intent.putExtra("APP_RATING", 4);
            intent.putExtra("APP_SHORT_DESCRIPTION", appInfo.getShortDescription());
            intent.putExtra("APP_FULL_DESCRIPTION", appInfo.getFullDescription());
            intent.putExtra("DEVELOPER_EMAIL", appInfo.getDeveloper().getEmail());
            intent.putExtra("APP_PACKAGE_NAME", appInfo.getPackageName());
            context.startActivity(intent);
        }
    }
}

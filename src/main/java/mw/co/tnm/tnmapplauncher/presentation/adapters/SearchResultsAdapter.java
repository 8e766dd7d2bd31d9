/*
 * RecyclerView adapter that lists AppInfo search hits as rows of name and short description, and
 * opens AppsDetailsActivity with the tapped app's details. Binding and clicking both index the
 * shared apps list. Binding uses the position RecyclerView passes, and clicking uses the holder's
 * current adapter position.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.AppInfo;
import mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails.AppsDetailsActivity;

public class SearchResultsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given and may be null, in which case the list shows no rows.
     */
    private List<AppInfo> apps;
    private Context context;

    public SearchResultsAdapter(List<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SearchViewHolder.
        bindItem((SearchViewHolder)viewHolder, position);
    }

    public void bindItem(SearchViewHolder holder, int position) {
        // Only text is bound; no image is loaded for search rows.
        AppInfo appInfo = apps.get(position);
        holder.app_name.setText(appInfo.getAppName());
        holder.short_desc.setText(appInfo.getShortDescription());
    }

    public SearchViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Parent gives the row its layout params. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.search_list_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (apps == null) {
            return 0;
        }
        return apps.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView app_name;

        @BindView(R.id.tv_short_desc)
        TextView short_desc;

        public SearchViewHolder(View view) {
            super(view);
            // The fields are bound before the row view becomes clickable.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * apps.get throws IndexOutOfBoundsException if getAdapterPosition() is outside the list.
         * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
         */
        @Override
        public void onClick(View view) {
            AppInfo appInfo = apps.get(getAdapterPosition());
            Intent intent = new Intent(context, AppsDetailsActivity.class);
            // The extras keys must match those the details screen reads. This set is the same as
            // the one AppListAdapter sends, including the fixed rating of 4.
            intent.putExtra("APP_ID", appInfo.getId());
            intent.putExtra("APP_NAME", appInfo.getAppName());
            intent.putExtra("APP_SHORT_DESCRIPTION", appInfo.getShortDescription());
            // getDeveloper() must not be null, or this line throws NullPointerException.
            intent.putExtra("APP_DEVELOPER", appInfo.getDeveloper().getName());
            intent.putExtra("APP_RATING", 4);
            intent.putExtra("APP_FULL_DESCRIPTION", appInfo.getFullDescription());
            intent.putExtra("DEVELOPER_EMAIL", appInfo.getDeveloper().getEmail());
            intent.putExtra("APP_PACKAGE_NAME", appInfo.getPackageName());
            intent.putExtra("VERSION_NAME", appInfo.getCurrentVersion());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

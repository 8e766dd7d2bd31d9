/*
 * RecyclerView adapter listing Category items as rows of a FontAwesome icon and a name, and
 * opening AppListActivity for the tapped category. Binding builds each icon drawable from the
 * category's icon name and color string. The click handler reads the same shared list by adapter
 * position and passes the category's name and id on.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.List;

import mw.co.tnm.tnmapplauncher.R;
import mw.co.tnm.tnmapplauncher.data.model.Category;
import mw.co.tnm.tnmapplauncher.presentation.ui.applist.AppListActivity;

/***
 * Adapter used to display app categories
 *
 */

public class CategoryListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Stored as given and may be null, in which case getItemCount returns 0 and no rows are bound.
     */
    private List<Category> categories;

    public CategoryListAdapter(List<Category> categories, Context context) {
        this.context = context;
        this.categories = categories;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCategory((CategoriesViewHolder) viewHolder, position);
    }

    public void bindCategory(CategoriesViewHolder holder, int position) {

        // The drawable is 18 dp and tinted with the color string parsed by Color.parseColor, which
        // accepts forms such as #RRGGBB.
        Category category = categories.get(position);
        IconicsDrawable drawable;

        //Some unescpected runtime exceptions may occur when icon cannot be found
        try {
            drawable = new IconicsDrawable(context)
                    .icon(new FontAwesome().getIcon(category.getFaIcon())).color(Color.parseColor(category.getFaIconColor())).sizeDp(18);
        } catch (RuntimeException exception) {

            // The fallback uses the fixed faw_meetup icon but parses the same color string again.
            drawable = new IconicsDrawable(context)
                    .icon(new FontAwesome().getIcon("faw_meetup")).color(Color.parseColor(category.getFaIconColor())).sizeDp(18);
        }


        // Text and icon are set on every bind, so a recycled holder never keeps the previous
        // category's values.
        holder.categoryName.setText(category.getName());
        holder.imageView.setImageDrawable(drawable);
    }

    public CategoriesViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Row params come from parent. attachToRoot is false since RecyclerView attaches each row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.category_list_item, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.categoryIcon)
        ImageView imageView;

        @BindView(R.id.categoryTextView)
        TextView categoryName;

        public CategoriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index in categories at the time of the
            // click.
            Category category =  categories.get(getAdapterPosition());
            Intent intent = new Intent(context, AppListActivity.class);

            //send the selected category name;
            intent.putExtra("ToolbarTitle", category.getName());
            // The receiving screen must read these extras under the same key names.
            intent.putExtra("CATEGORY_ID", category.getCategoryId());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }
}

/*
 * Fills and clears the name and short description fields of a
 * SearchResultsAdapter.SearchViewHolder from a row view.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.tnmapplauncher.R;

public class SearchResultsAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.SearchViewHolder target;

  public SearchResultsAdapter$SearchViewHolder_ViewBinding(SearchResultsAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type, naming the quoted field
    // in the error.
    target.app_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'app_name'", TextView.class);
    target.short_desc = Utils.findRequiredViewAsType(source, R.id.tv_short_desc, "field 'short_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultsAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_name = null;
    target.short_desc = null;
  }
}

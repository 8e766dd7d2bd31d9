/*
 * Loads the category list for a CategoryView. loadCategories enqueues an asynchronous
 * getCategoriesList call on the AppService, and the inner callback turns the outcome into at most
 * one showCategories or showError call. Each view call checks for null, because detach clears the
 * view when the screen goes away. On failure, the stored Context decides the text: a no-internet
 * message when offline, otherwise one derived from the Throwable.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.categories;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import mw.co.tnm.tnmapplauncher.data.model.Category;
import mw.co.tnm.tnmapplauncher.data.model.CategoryList;
import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class CategoryPresenter {

    private AppService repository;
    private CategoryView view;
    private Context context;


    public CategoryPresenter(Context context, AppService repository, CategoryView view) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }


    public void loadCategories() {
        // Nothing is cached; each call sends a new request and registers a new callback.
        Call<CategoryList> call = repository.getCategoriesList();

        call.enqueue(new CategoryCallback());
    }

    /**
     * Called when the activity is destroyed; answers that arrive later are dropped.
     */
    public void detach() {
        view = null;
    }

    public class CategoryCallback implements Callback<CategoryList> {

        @Override
        public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
            // When response.isSuccessful() is false, a fixed message is shown instead of anything taken from
            // the response.
            if (response.isSuccessful()) {
                List<Category> categories = response.body().getCategories();
                if(view!=null)  view.showCategories(categories);
            } else {
                if(view!=null)view.showError("Unable to get SearchApp Categories right now. Please try again later");
            }
        }

        @Override
        public void onFailure(Call<CategoryList> call, Throwable t) {
            // A failure while connected is described from the thrown error; otherwise it is put
            // down to the missing connection.
            if (NetworkUtils.isConnected(context)) {
                if(view!=null)view.showError(NetworkUtils.getErrorMessage(t));
            } else {
                if(view!=null)view.showError("No internet connection...");
            }
        }


    }

}

/*
 * Fetches one app's details from AppService and passes its images to an AppsDetailsView.
 * loadAppDetails enqueues a getAppById call. On a successful answer, the callback copies the
 * screenshot URLs and then calls showScreenshots, showBackdrop and showAppIcon, in that order. An
 * HTTP error or a transport failure is turned into text for showError. context is used only to
 * check whether a network is available.
 */
package mw.co.tnm.tnmapplauncher.presentation.ui.appsdetails;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppWrapper;
import mw.co.tnm.tnmapplauncher.utils.NetworkUtils;

public class AppsDetailsPresenter {

    /**
     * Interface for communicating with the implementing activity
     */
    private AppsDetailsView view;

    /**
     * Context
     */
    private Context context;

    /**
     * Service for fetching remote data
     */
    private AppService repository;

    public AppsDetailsPresenter(Context context, AppsDetailsView view, AppService repository) {
        this.context = context;
        this.repository = repository;
        this.view = view;
    }

    public void loadAppDetails(int appId) {
        Call<AppWrapper> call = repository.getAppById(appId);
        // The request runs asynchronously, so loadAppDetails returns at once and the callback
        // delivers the results later.
        call.enqueue(new AppsDetailsCallback());
    }

    private class AppsDetailsCallback implements Callback<AppWrapper> {

        @Override
        public void onResponse(Call<AppWrapper> call, Response<AppWrapper> response) {
            if (response.isSuccessful()) {
                // The screenshot URLs are copied one by one into a new list, and that list is what
                // the view receives.
                List<String> imageList = new ArrayList<>();
                List<String> screenshotList = response.body().getApp().getImages().getScreenshots();
                for (int i = 0; i < screenshotList.size(); i++) {
                    imageList.add(screenshotList.get(i));
                }

                // When view is null, nothing is shown, but the copy above still runs first.
                if (view == null) {
                    return;
                }
                // Screenshots are handed over first. On the detail screen, showScreenshots also
                // hides the progress bar.
                view.showScreenshots(imageList);

                view.showBackdrop(response.body().getApp().getImages().getBackdrop());

                view.showAppIcon(response.body().getApp().getImages().getIcon());

            } else {
                view.showError("We cannot get app details now, please try again later");
                // The HTTP reason phrase is logged rather than shown, and the user sees the fixed
                // retry text instead.
                Log.d("TAG", response.message());
            }
        }

        @Override
        public void onFailure(Call<AppWrapper> call, Throwable t) {
            // When the device has no network, the fixed offline text is shown. Any other failure
            // shows the text that NetworkUtils derives from the throwable.
            if ( view != null && !NetworkUtils.isNetworkAvailable(context)) {
                view.showError("No internet connection...");
            } else {
                view.showError(NetworkUtils.getErrorMessage(t));
            }
        }
    }
}

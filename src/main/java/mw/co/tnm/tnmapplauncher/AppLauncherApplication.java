/*
 * Keeps a static handle to the running Application so that code without a Context, such as
 * LatestVersionTask and the tests, can reach the shared Retrofit client and AppService. The
 * handle, the client and the service are all set in onCreate, so getInstance and both getters give
 * null until onCreate has run.
 */
package mw.co.tnm.tnmapplauncher;

import android.app.Application;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import mw.co.tnm.tnmapplauncher.data.api.AppService;

/**
 * The application: builds one Retrofit client on the catalogue's base URL (R.string.base_url) and
 * the AppService on it, for every screen to share.
 */
public class AppLauncherApplication extends Application {

    private static AppLauncherApplication instance;

    private Retrofit apiClient;
    private AppService appService;

    public static AppLauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Retrofit requires the base URL to end with a slash, so R.string.base_url must keep one.
        // No call factory is given, so Retrofit makes its own OkHttpClient, which
        // CatalogueTest.answerAll relies on when it casts callFactory.
        apiClient = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        appService = apiClient.create(AppService.class);
    }

    public Retrofit getApiClient() {
        return apiClient;
    }

    public AppService getAppService() {
        return appService;
    }
}

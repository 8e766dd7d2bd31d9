/*
 * Adapts AppsApi to AppService by forwarding getNewApps to getRecentApps.
 */
package mw.co.tnm.tnmapplauncher.api;

import retrofit2.Call;
import retrofit2.Retrofit;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * AppsApi on the catalogue server, through the given Retrofit client.
 */
public class AppsApiImpl implements AppsApi {
    private AppService service;

    public AppsApiImpl(Retrofit apiClient) {
        // Builds its own AppService from the client it is given, separate from the one that
        // AppLauncherApplication holds.
        this.service = apiClient.create(AppService.class);
    }

    @Override
    public Call<AppList> getNewApps() {
        return service.getRecentApps();
    }
}

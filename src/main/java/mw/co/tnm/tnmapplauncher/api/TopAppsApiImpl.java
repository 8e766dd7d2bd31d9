/*
 * Forwards getTopApps to the AppService method of the same name.
 */
package mw.co.tnm.tnmapplauncher.api;

import retrofit2.Call;
import retrofit2.Retrofit;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * TopAppsApi on the catalogue server, through the given Retrofit client.
 */
public class TopAppsApiImpl implements TopAppsApi {
    private AppService service;

    public TopAppsApiImpl(Retrofit apiClient) {
        // Builds its own AppService from the given client, separate from the one that
        // AppLauncherApplication holds.
        this.service = apiClient.create(AppService.class);
    }

    @Override
    public Call<AppList> getTopApps() {
        return service.getTopApps();
    }
}

/*
 * Forwards each repository call to AppService: getTNMApps to getTnmApps, and getChallengeApps to
 * getChallengeApps.
 */
package mw.co.tnm.tnmapplauncher.data;

import retrofit2.Call;

import mw.co.tnm.tnmapplauncher.data.api.AppService;
import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * AppRepository that asks the catalogue server through AppService.
 */
public class RemoteAppRepository implements AppRepository {
    private AppService service;

    /**
     * Takes the service from its caller, so the shared one from AppLauncherApplication can be
     * passed in.
     */
    public RemoteAppRepository(AppService service) {
        this.service = service;
    }

    @Override
    public Call<AppList> getTNMApps() {
        return service.getTnmApps();
    }

    @Override
    public Call<AppList> getChallengeApps() {
        return service.getChallengeApps();
    }
}

/*
 * Declares one call for the top-apps list, which TopAppsApiImpl serves.
 */
package mw.co.tnm.tnmapplauncher.api;

import retrofit2.Call;

import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * The catalogue's list of top apps.
 */
public interface TopAppsApi {
    Call<AppList> getTopApps();
}

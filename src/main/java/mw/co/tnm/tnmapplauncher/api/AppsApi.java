/*
 * Declares one call for AppsApiImpl to serve; the caller executes or enqueues the returned Call
 * itself.
 */
package mw.co.tnm.tnmapplauncher.api;

import retrofit2.Call;

import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * The catalogue's list of new apps, newest first.
 */
public interface AppsApi {
    Call<AppList> getNewApps();
}

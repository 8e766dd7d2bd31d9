/*
 * Declares two calls, and each returns an unsent Call that the caller must execute or enqueue.
 */
package mw.co.tnm.tnmapplauncher.data;

import retrofit2.Call;

import mw.co.tnm.tnmapplauncher.data.model.AppList;

/**
 * Source of the featured tab's two app groups.
 */
public interface AppRepository {
    Call<AppList> getTNMApps();

    Call<AppList> getChallengeApps();
}

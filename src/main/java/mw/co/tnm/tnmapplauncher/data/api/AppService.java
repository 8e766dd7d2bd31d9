/*
 * Declares the launcher's REST endpoints as Retrofit calls; each method returns a Call that runs
 * only when the caller executes or enqueues it, and the JSON body is mapped onto the
 * Gson-annotated model classes. App lists come back as AppList, one app as AppWrapper, categories
 * as CategoryList and version dates as VersionUpdateResponse.
 */
package mw.co.tnm.tnmapplauncher.data.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Call;

import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.data.model.AppWrapper;
import mw.co.tnm.tnmapplauncher.data.model.CategoryList;
import mw.co.tnm.tnmapplauncher.data.model.VersionUpdateResponse;

public interface AppService {
    /**
     * The group number is part of the path, so each app group needs its own method.
     */
    @GET("app-groups/1")
    Call<AppList> getTnmApps();

    @GET("apps/{id}")
    Call<AppWrapper> getAppById(@Path("id") int id);

    /**
     * The query travels as a form-encoded body field named "query", not in the URL.
     */
    @FormUrlEncoded
    @POST("search")
    Call<AppList> searchApps(@Field("query") String query);

    @GET("app-groups/2")
    Call<AppList> getChallengeApps();

    @GET("categories/{id}/apps")
    Call<AppList> getCategoryApps(@Path("id") int id);

    /**
     * The trailing 20 is a fixed path segment that callers cannot change.
     */
    @GET("top-apps/20")
    Call<AppList> getTopApps();

    @GET("recent-apps/20")
    Call<AppList> getRecentApps();

    @GET("version-updates/info")
    Call<VersionUpdateResponse> getVersionUpdate();

    @GET("categories")
    Call<CategoryList> getCategoriesList();

}

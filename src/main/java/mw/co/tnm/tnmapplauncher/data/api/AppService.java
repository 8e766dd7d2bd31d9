package mw.co.tnm.tnmapplauncher.data.api;

import b.b.c;
import b.b.e;
import b.b.f;
import b.b.o;
import b.b.s;
import b.b_2;

import mw.co.tnm.tnmapplauncher.data.model.AppList;
import mw.co.tnm.tnmapplauncher.data.model.AppWrapper;
import mw.co.tnm.tnmapplauncher.data.model.CategoryList;
import mw.co.tnm.tnmapplauncher.data.model.VersionUpdateResponse;

/**
 * The paths are fixed strings. Group ids 1 and 2 and the count 20 are part of the path, so
 * changing any of them means editing the path itself.
 */
public interface AppService {
    @f(a = "app-groups/1")
    b_2<AppList> getTnmApps();

    @f(a = "apps/{id}")
    b_2<AppWrapper> getAppById(@s(a = "id") int id);

    @e
    @o(a = "search")
    b_2<AppList> searchApps(@c(a = "query") String query);

    /**
     * Same response type as getTnmApps; only the group number differs.
     */
    @f(a = "app-groups/2")
    b_2<AppList> getChallengeApps();

    @f(a = "categories/{id}/apps")
    b_2<AppList> getCategoryApps(@s(a = "id") int id);

    @f(a = "top-apps/20")
    b_2<AppList> getTopApps();

    @f(a = "recent-apps/20")
    b_2<AppList> getRecentApps();

    @f(a = "version-updates/info")
    b_2<VersionUpdateResponse> getVersionUpdate();

    @f(a = "categories")
    b_2<CategoryList> getCategoriesList();

}

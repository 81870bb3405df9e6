/*
 * Part of the stand-in backend (see StubServer): the routes the start uses:
 * app config, channel navigation, version check (with the APK its downloadUrl names, see Assets).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Router router) {
        // The start config (splash image, promoted app, upgrade flag): W APPConfig {isUpgrade, apphutui_control, app_start_img, tuiapp{name, describe, logo, app_url}}
        router.add("/api/appcontr", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject config = s.doc("config").getJSONObject("appcontr");
                return Json.w(config == null ? Json.obj("tuiapp", Json.obj("app_url", "")) : config);
            }
        });
        // The channel navigation, in the channels' order (once, see below): W ChannelList {control, list:[ChannelItem{id, nav_name, orderId, selected, channel_type}]}
        router.add("/api/nav", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> list = new ArrayList<JSONObject>(s.table("channels"));
                Collections.sort(list, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return a.getIntValue("orderId") - b.getIntValue("orderId");
                    }
                });
                // A list already answered is answered empty, which the app's sync takes as no change, so the
                // channels the user has chosen since then stand; a changed list is answered again.
                if (list.toString().equals(s.doc("served").getString("nav"))) {
                    list.clear();
                } else {
                    s.doc("served").put("nav", list.toString());
                }
                return Json.w(Json.obj("control", s.doc("config").getBooleanValue("navControl"), "list", list));
            }
        });
        // The version check: W AppVersion {versionCode, versionName, downloadUrl, updateLog}; an install report
        // (versionName sent) is recorded.
        router.add("/count/upgrade", new Router.Handler() {
            public Object handle(Request r, Store s) {
                if (!r.param("versionName").isEmpty()) {
                    s.table("installs").add(Json.obj("versionName", r.param("versionName"), "time", Store.now()));
                }
                return Json.w(s.doc("config").getJSONObject("upgrade"));
            }
        });
    }
}

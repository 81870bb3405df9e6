/*
 * Part of the stand-in backend (see StubServer): the ad server the com.baidu.ssp.mobile library
 * talks to (its server URL comes from the library's AdManager): /view.do and /click.do pings are
 * counted per placeId and kind (answer {error, views, clicks}); /config.do?placeId= answers
 * {"adConfig":{sid, st, rations:[{type, weight, key, secondaryKey, priority, strategyId}]}} from
 * seed/adconfig.json (the placeId's entry, else "default"; an unknown placeId with no default
 * gets an empty adConfig, which the library treats as no ad).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class AdRoutes {

    private AdRoutes() {
    }

    static void register(Router router) {
        Router.Handler ping = new Router.Handler() {
            public Object handle(Request r, Store s) {
                String kind = r.path.endsWith("/click.do") ? "click" : "view";
                String place = r.param("placeId", r.param("pid"));
                s.table("adpings").add(Json.obj("kind", kind, "placeId", place, "params", new JSONObject(new java.util.LinkedHashMap<String, Object>(r.params)), "time", Store.now()));
                int views = 0, clicks = 0;
                for (JSONObject p : s.where("adpings", "placeId", place)) {
                    if ("click".equals(p.getString("kind"))) {
                        clicks++;
                    } else {
                        views++;
                    }
                }
                return Json.obj("error", "0", "views", views, "clicks", clicks);
            }
        };
        router.addSuffix("/view.do", ping);
        router.addSuffix("/click.do", ping);
        router.addSuffix("/config.do", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject all = s.doc("adconfig");
                JSONObject c = all.getJSONObject(r.param("placeId", "default"));
                if (c == null) {
                    c = all.getJSONObject("default");
                }
                return Json.obj("error", "0", "adConfig", c == null ? new JSONObject() : c);
            }
        });
    }
}

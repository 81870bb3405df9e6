/*
 * Part of the stand-in backend (see StubServer): the ad server the com.baidu.ssp.mobile library
 * talks to (AdManager.serverUrl, any host). Placements come from seed/adconfig.json, keyed by
 * placement id: {status:{state, mode, index}, rations:[{type, weight, key, key2, priority,
 * strategyId}], direct:{strategyId: {title, desc, clickUrl}}}.
 * /config.do?adPosition= answers {sid: a new session, st: server time, status, rations}; a
 * placement not in the seed gets no status (not configured). /ad.do?appId=&placeId=
 * answers the placement's direct ad for that strategy as {"adConfig":{...}}, else {"adConfig":""}.
 * /view.do and /click.do are recorded per placement (answer {error, views, clicks}).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.UUID;

import com.alibaba.fastjson.JSONObject;

public final class AdRoutes {

    private AdRoutes() {
    }

    static void register(Router router) {
        Router.Handler ping = new Router.Handler() {
            public Object handle(Request r, Store s) {
                String kind = r.path.endsWith("/click.do") ? "click" : "view";
                String place = r.param("adPosition");
                s.table("adpings").add(Json.obj("kind", kind, "placeId", place,
                        "params", new JSONObject(new LinkedHashMap<String, Object>(r.params)), "time", Store.now()));
                return Json.obj("error", "0", "views", count(s, place, "view"), "clicks", count(s, place, "click"));
            }
        };
        router.addSuffix("/view.do", ping);
        router.addSuffix("/click.do", ping);
        router.addSuffix("/config.do", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String place = r.param("adPosition");
                JSONObject answer = Json.obj("sid", UUID.randomUUID().toString(), "st", System.currentTimeMillis());
                JSONObject c = s.doc("adconfig").getJSONObject(place);
                if (c != null && c.containsKey("status")) {
                    answer.put("status", c.getJSONObject("status"));
                    answer.put("rations", c.getJSONArray("rations"));
                }
                return answer;
            }
        });
        router.addSuffix("/ad.do", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = s.doc("adconfig").getJSONObject(r.param("appId"));
                JSONObject direct = c == null ? null : c.getJSONObject("direct");
                JSONObject ad = direct == null ? null : direct.getJSONObject(r.param("placeId"));
                return Json.obj("adConfig", ad == null ? "" : ad);
            }
        });
    }

    private static int count(Store s, String place, String kind) {
        int n = 0;
        for (JSONObject p : s.where("adpings", "placeId", place)) {
            if (kind.equals(p.getString("kind"))) {
                n++;
            }
        }
        return n;
    }
}

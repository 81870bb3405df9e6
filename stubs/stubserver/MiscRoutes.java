/*
 * Part of the stand-in backend (see StubServer): help, feedback, promoted apps and the other
 * small routes: help list and articles, feedback stored, the promoted apps
 * (their APKs are served by Assets), deep-link channel data, and the H5 lottery pages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(Router router) {
        // The help list (help records without a topic): F {data:[{id, title, answer}]}
        router.add("/api/app/help.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject h : s.table("help")) {
                    if (h.containsKey("topic")) {
                        continue;
                    }
                    rows.add(Json.pick(h, "id", "title", "answer"));
                }
                return Json.obj("error", "0", "data", rows);
            }
        });
        // One help article: F {content}
        router.add("/api/app/help_arc.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject h = s.find("help", "id", r.param("id"));
                return h == null ? Json.err("没有这篇帮助")
                        : Json.obj("error", "0", "id", h.getString("id"), "title", h.getString("title"), "content", h.getString("content"));
            }
        });
        // Feedback, stored when it has content: F {message}
        router.add("/count/advice", new Router.Handler() {
            public Object handle(Request r, Store s) {
                if (r.param("content").trim().isEmpty()) {
                    return Json.err("请输入反馈内容");
                }
                JSONObject f = new JSONObject(true);
                f.putAll(r.params);
                f.put("id", String.valueOf(s.nextId("feedback", "id")));
                f.put("time", Store.now());
                s.table("feedback").add(f);
                return Json.obj("error", "0", "message", "感谢你的反馈", "msg", "感谢你的反馈");
            }
        });
        // The promoted apps: F HutuiBean {data:[{name, describe, logo, app_url}]}
        router.add("/api/app/app_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject a : s.table("apps")) {
                    rows.add(Json.pick(a, "id", "name", "describe", "logo", "app_url"));
                }
                return Json.obj("error", "0", "data", rows);
            }
        });
        // The deep link's channel (read by ChannelDataCallback): {data: the channel's record}
        router.add("/api/app/channel_data.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = s.find("channels", "id", r.param("channel"));
                return Json.obj("error", "0", "data", c == null ? new JSONObject() : c);
            }
        });
        // The H5 lottery pages (HTML), with the user's gold when the uid is known: s=/Index/index
        // the lottery wheel, s=/Mi/index the Xiaomi draw event
        router.add("/api/app/draw/index.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                String who = u == null ? "请先登录后参加抽奖" : u.getString("nickname") + "，你有" + u.getString("gold") + "金币";
                StringBuilder items = new StringBuilder();
                for (JSONObject g : s.where("goods", "cat", "2")) {
                    items.append("<li>").append(ForumRoutes.escape(g.getString("title"))).append("</li>");
                }
                String title = r.param("s").startsWith("/Mi/") ? "小米专场抽奖" : "幸运大转盘";
                return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                        + ForumRoutes.escape(who) + "</p><ul>" + items + "</ul></body></html>");
            }
        });
    }
}

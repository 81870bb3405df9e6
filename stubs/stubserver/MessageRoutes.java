/*
 * Part of the stand-in backend (see StubServer): the message centre (message.MessageSyncManager's
 * MESSAGE_URL): GET/POST /api/app/push_msg.php with uid and act=comment (replies to the
 * user's comments and comments on the user's threads), follower (new followers), zan (likes of the
 * user's threads), each paged (page from 1) as PushMsgList {error, data:[PushMsg]}; act=redpoint
 * answers RedPointBean, with flush flags "1" where the newest id passes lastCommentId /
 * lastFollowerId / lastZanId. Follows and thread likes are recorded as events by their routes.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public final class MessageRoutes {

    /** Comment messages as CommentMeAdapter reads them: on a news article 1, reply to a news comment 2, on a thread 5, reply to a thread comment 6. */
    static final int TYPE_NEWS_COMMENT = 1;
    static final int TYPE_NEWS_REPLY = 2;
    static final int TYPE_THREAD_COMMENT = 5;
    static final int TYPE_THREAD_REPLY = 6;
    static final int TYPE_FOLLOWER = 2;
    static final int TYPE_ZAN = 3;

    private MessageRoutes() {
    }

    static void register(Router router) {
        router.add("/api/app/push_msg.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String uid = r.param("uid");
                if (s.user(uid) == null) {
                    return Json.err("请先登录");
                }
                String act = r.param("act", "comment");
                if ("redpoint".equals(act)) {
                    int c = newest(comments(s, uid)), f = newest(followers(s, uid)), z = newest(zans(s, uid));
                    return Json.obj("error", "0", "newCommentId", c, "newFollowerId", f, "newZanId", z,
                            "flushComment", flag(c, r.intParam("lastCommentId", 0)),
                            "flushFollower", flag(f, r.intParam("lastFollowerId", 0)),
                            "flushZan", flag(z, r.intParam("lastZanId", 0)));
                }
                List<JSONObject> list = "follower".equals(act) ? followers(s, uid) : "zan".equals(act) ? zans(s, uid) : comments(s, uid);
                return Json.obj("error", "0", "data", Json.page(list, r.pageIndex("page", 1), 20));
            }
        });
    }

    static String flag(int newest, int seen) {
        return newest > seen ? "1" : "0";
    }

    static int newest(List<JSONObject> msgs) {
        return msgs.isEmpty() ? 0 : Store.num(msgs.get(0).get("push_msg_id"));
    }

    static int seconds(String time) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static void event(Store s, String type, String from, String to, String tid) {
        s.table("events").add(Json.obj("id", String.valueOf(s.nextId("events", "id")), "type", type, "from", from, "to", to,
                "tid", tid, "time", Store.now()));
    }

    /** push_msg_obj goes as a JSON string holding {"push_msg_obj": {...}}, as PushMsgList/PushMsgObj parse it. */
    static JSONObject msg(String id, String notify, String time, int type, JSONObject obj) {
        return Json.obj("push_msg_id", id, "push_msg_notify", notify, "push_msg_timestamp", seconds(time),
                "push_msg_type", type, "push_msg_obj", Json.obj("push_msg_obj", obj).toJSONString());
    }

    /** The item a comment is on: {title, tid, fid, authorId, author, authorHead}. */
    static JSONObject item(Store s, JSONObject c) {
        if ("thread".equals(c.getString("kind"))) {
            JSONObject t = s.find("threads", "tid", c.getString("article_id"));
            return t == null ? null : Json.obj("title", t.getString("title"), "tid", t.getString("tid"), "fid", t.getString("fid"),
                    "authorId", t.getString("authorId"), "author", t.getString("author"), "authorHead", t.getString("authorHead"));
        }
        JSONObject a = NewsRoutes.article(s, c.getString("article_id"));
        return a == null ? null : Json.obj("title", a.getString("article_title"), "tid", a.getString("article_id"),
                "fid", a.getString("app_nav_id"), "authorId", "", "author", a.getString("source"), "authorHead", "");
    }

    static List<JSONObject> comments(Store s, String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> all = s.table("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            String parentId = c.getString("parent_id");
            JSONObject parent = parentId == null || parentId.isEmpty() ? null : s.find("comments", "id", parentId);
            JSONObject item = item(s, c);
            boolean toMe = parent != null ? uid.equals(parent.getString("userid")) : item != null && uid.equals(item.getString("authorId"));
            if (!toMe || uid.equals(c.getString("userid")) || item == null) {
                continue;
            }
            JSONObject obj = Json.obj("my_user_id", uid, "comment_user_id", c.getString("userid"), "comment_content", c.getString("message"),
                    "comment_user_nick_name", c.getString("username"), "comment_user_icon", c.getString("userImg"),
                    "comment_content_id", c.getString("id"), "comment_user_rank", Math.max(1, Store.num(c.get("level"))),
                    "article_title", item.getString("title"), "article_tid", item.getString("tid"), "article_fid", item.getString("fid"),
                    "article_user_icon", item.getString("authorHead"), "article_user_nick", item.getString("author"),
                    "article_user_id", item.getString("authorId"));
            if (parent != null) {
                obj.put("ori_comment_id", parent.getString("id"));
                obj.put("ori_comment_user_id", parent.getString("userid"));
                obj.put("ori_comment_content", parent.getString("message"));
                obj.put("ori_comment_user_nick_name", parent.getString("username"));
                obj.put("ori_comment_user_icon", parent.getString("userImg"));
            }
            out.add(msg(c.getString("id"), c.getString("username") + "回复了你", c.getString("comment_time"),
                    "thread".equals(c.getString("kind")) ? (parent != null ? TYPE_THREAD_REPLY : TYPE_THREAD_COMMENT)
                            : (parent != null ? TYPE_NEWS_REPLY : TYPE_NEWS_COMMENT), obj));
        }
        return out;
    }

    static List<JSONObject> followers(Store s, String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> all = s.table("events");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject e = all.get(i);
            JSONObject from = s.user(e.getString("from"));
            if (!"follower".equals(e.getString("type")) || !uid.equals(e.getString("to")) || from == null
                    || (Users.relation(s, from.getString("id"), uid) & 1) == 0) {
                continue;
            }
            out.add(msg(e.getString("id"), from.getString("nickname") + "关注了你", e.getString("time"), TYPE_FOLLOWER,
                    Json.obj("my_user_id", uid, "follower_user_id", from.getString("id"), "follower_user_nick_name", from.getString("nickname"))));
        }
        return out;
    }

    static List<JSONObject> zans(Store s, String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> all = s.table("events");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject e = all.get(i);
            JSONObject from = s.user(e.getString("from"));
            JSONObject t = s.find("threads", "tid", e.getString("tid"));
            if (!"zan".equals(e.getString("type")) || !uid.equals(e.getString("to")) || from == null || t == null) {
                continue;
            }
            out.add(msg(e.getString("id"), from.getString("nickname") + "赞了你的帖子", e.getString("time"), TYPE_ZAN,
                    Json.obj("my_user_id", uid, "zan_user_id", from.getString("id"), "zan_user_nick_name", from.getString("nickname"),
                            "zan_user_icon", from.getString("userImg"), "zan_user_rank", Math.max(1, Store.num(from.get("level"))),
                            "article_title", t.getString("title"), "article_tid", t.getString("tid"), "article_fid", t.getString("fid"),
                            "article_user_id", t.getString("authorId"), "article_user_nick", t.getString("author"),
                            "article_user_icon", t.getString("authorHead"))));
        }
        return out;
    }
}

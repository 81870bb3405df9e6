/*
 * Part of the stand-in backend (see StubServer): the forum, both the "2.0.3" board API and the
 * circles ("quanzi") API. One threads table serves both: board ids 1
 * (and 0, sent by the community tab's hot page, which names no board), 2 and 3 are the hot /
 * newest / latest-reply views over all threads, other ids and the circles filter by fid. Thread
 * comments are the store's comments of kind "thread". Posted images are kept and served at
 * /attachments/<name>.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class ForumRoutes {

    static final int PAGE_SIZE = 10;

    private ForumRoutes() {
    }

    static void register(Router router) {
        // A board's threads: F ForumList (page from 0)
        router.add("/api/2.0.3/thread_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return forumList(s, threads(s, r.param("fid"), "1"), r.pageIndex("page", 0));
            }
        });
        // One user's threads, newest first: F ForumList (page from 0)
        router.add("/api/2.0.3/mythread_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> mine = byNewest(s.where("threads", "authorId", r.param("uid")));
                return forumList(s, mine, r.pageIndex("page", 0));
            }
        });
        // My posts' delete: F {error}; only the author's own thread goes
        router.add("/api/2.0.3/delthread_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject t = s.find("threads", "tid", r.param("tid"));
                if (t == null) {
                    return Json.err("帖子不存在");
                }
                if (!t.getString("authorId").equals(r.param("uid"))) {
                    return Json.err("只能删除自己的帖子");
                }
                s.table("threads").remove(t);
                return Json.obj("error", "0", "message", "删除成功");
            }
        });
        // A thread (board or circle), its views counted: F ForumContent with error as an int
        Router.Handler detail = new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject t = s.find("threads", "tid", r.param("tid", r.param("id")));
                if (t == null) {
                    return Json.errInt("帖子不存在");
                }
                t.put("views", Store.num(t.get("views")) + 1);
                return content(s, t);
            }
        };
        router.add("/api/2.0.3/viewthread_json.php", detail);
        router.add("/api/quanzi/viewthread_json.php", detail);
        // Likes a board thread, or stamps it when stamp=true: F {error} with the new count
        router.add("/api/2.0.3/thread_laud_stamp.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject t = s.find("threads", "tid", r.param("tid"));
                if (t == null) {
                    return Json.err("帖子不存在");
                }
                String key = "true".equals(r.param("stamp")) ? "stamp" : "laud";
                t.put(key, Store.num(t.get(key)) + 1);
                return Json.obj("error", "0", "message", "", key, String.valueOf(t.get(key)));
            }
        });
        // A thread's share panel (hot comments, sharers): F ShareGridBean
        router.add("/api/2.0.3/article_share.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String tid = r.param("aid", r.param("tid"));
                if (s.find("threads", "tid", tid) == null) {
                    return Json.err("帖子不存在");
                }
                JSONObject c = NewsRoutes.comments(s, "thread", tid, 0, PAGE_SIZE);
                return Json.obj("error", "0", "aid", tid, "hotcommentList", c.get("hot_comment_list"),
                        "rewardList", Json.obj("reward_msg", new JSONArray(), "list", new JSONArray()),
                        "share_num", "0", "share_list", new JSONArray(), "comment_type", "1");
            }
        });
        // A thread's comments (board or circle): F CommmentList (page from 1)
        Router.Handler comments = new Router.Handler() {
            public Object handle(Request r, Store s) {
                String tid = r.param("tid");
                if (s.find("threads", "tid", tid) == null) {
                    return Json.err("帖子不存在");
                }
                return Json.f(NewsRoutes.comments(s, "thread", tid, r.pageIndex("page", 1), PAGE_SIZE));
            }
        };
        router.add("/api/2.0.3/feedback.php", comments);
        router.add("/api/quanzi/feedback.php", comments);
        // Likes a thread comment; the board sends its id as fid, the circles as commentId
        Router.Handler replyLaud = new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = s.find("comments", "id", r.param("commentId", r.param("fid")));
                if (c == null) {
                    return Json.err("评论不存在");
                }
                c.put("laud", String.valueOf(Store.num(c.get("laud")) + 1));
                return Json.obj("error", "0", "message", "", "laud", c.getString("laud"));
            }
        };
        router.add("/api/2.0.3/reply_laud.php", replyLaud);
        router.add("/api/quanzi/reply_laud.php", replyLaud);
        // Posts a reply to a thread, or to one of its comments (the board sends it as mid, the circles
        // as pid with act=2): F CommentResult
        Router.Handler reply = new Router.Handler() {
            public Object handle(Request r, Store s) {
                String tid = r.param("tid");
                String message = r.param("message").trim();
                if (message.isEmpty()) {
                    return Json.err("回复内容不能为空");
                }
                JSONObject t = s.find("threads", "tid", tid);
                if (t == null) {
                    return Json.err("帖子不存在");
                }
                String parent = r.param("mid", "2".equals(r.param("act")) ? r.param("pid") : "");
                if (!parent.isEmpty() && s.find("comments", "id", parent) == null) {
                    return Json.err("回复的评论不存在");
                }
                t.put("lastReply", Store.now());
                return NewsRoutes.addComment(s, "thread", tid, parent, r.param("uid"), r.param("username"),
                        r.param("face"), message);
            }
        };
        router.add("/api/2.0.3/post_reply.php", reply);
        router.add("/api/quanzi/post_reply.php", reply);
        // Likes a circle thread, once per user, and tells its author: F {error}
        router.add("/api/quanzi/thread_laud.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject t = s.find("threads", "tid", r.param("tid"));
                if (t == null) {
                    return Json.err("帖子不存在");
                }
                JSONArray users = t.getJSONArray("laudUsers");
                if (users == null) {
                    users = new JSONArray();
                    t.put("laudUsers", users);
                }
                String who = r.param("uid", r.param("username"));
                if (!who.isEmpty() && users.contains(who)) {
                    return Json.err("已经赞过了");
                }
                if (!who.isEmpty()) {
                    users.add(who);
                    MessageRoutes.event(s, "zan", who, t.getString("authorId"), t.getString("tid"));
                }
                t.put("laud", Store.num(t.get("laud")) + 1);
                return Json.obj("error", "0", "message", "", "laud", String.valueOf(t.get("laud")));
            }
        });
        // The circles with their counts: F {list:[ForumChanmelItem]}
        router.add("/api/quanzi/boardCount.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject c : s.table("circles")) {
                    list.add(circle(s, c));
                }
                return Json.obj("error", "0", "list", list);
            }
        });
        // A circle's threads: F ForumList (page from 1; order 2 = latest reply first)
        router.add("/api/quanzi/thread_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return forumList(s, threads(s, r.param("fid"), r.param("order", "1")), r.pageIndex("page", 1));
            }
        });
        // Posts a thread to a circle, multipart with pic1..picN: F SendArticalResult {msg, thread}
        router.add("/api/quanzi/post_thread.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return postThread(r, s);
            }
        });
        // Reports a comment (counted on it): F {error}
        router.add("/api/quanzi/reportComment.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = s.find("comments", "id", r.param("commentId"));
                if (c == null) {
                    return Json.err("评论不存在");
                }
                c.put("reports", Store.num(c.get("reports")) + 1);
                return Json.obj("error", "0", "message", "举报成功", "data", "举报成功");
            }
        });
    }

    static List<JSONObject> byNewest(List<JSONObject> rows) {
        return sortBy(rows, "dateline");
    }

    static List<JSONObject> sortBy(List<JSONObject> rows, final String key) {
        List<JSONObject> list = new ArrayList<JSONObject>(rows);
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = String.valueOf(b.get(key)).compareTo(String.valueOf(a.get(key)));
                return c != 0 ? c : Store.num(b.get("tid")) - Store.num(a.get("tid"));
            }
        });
        return list;
    }

    /** Board 1: most replies first; 2: newest first; 3: latest reply first; others by fid, order 2 = latest reply. */
    static List<JSONObject> threads(final Store s, String fid, String order) {
        if ("1".equals(fid) || "0".equals(fid)) {
            List<JSONObject> list = byNewest(s.table("threads"));
            Collections.sort(list, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    return replies(s, b) - replies(s, a);
                }
            });
            return list;
        }
        if ("2".equals(fid)) {
            return byNewest(s.table("threads"));
        }
        if ("3".equals(fid)) {
            return sortBy(s.table("threads"), "lastReply");
        }
        List<JSONObject> list = s.where("threads", "fid", fid);
        return "2".equals(order) ? sortBy(list, "lastReply") : byNewest(list);
    }

    static int replies(Store s, JSONObject t) {
        return NewsRoutes.commentCount(s, "thread", t.getString("tid"));
    }

    static JSONObject forumList(Store s, List<JSONObject> threads, int pageIndex) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject t : Json.page(threads, pageIndex, PAGE_SIZE)) {
            rows.add(entity(s, t));
        }
        return Json.obj("error", "0", "newsList", rows, "new_list", rows, "list", rows);
    }

    static String circleName(Store s, String fid) {
        JSONObject c = s.find("circles", "id", fid);
        if (c == null) {
            c = s.find("boards", "id", fid);
        }
        return c == null ? "" : c.getString("name");
    }

    /** ForumEntity {tid, fid, title, author, authorHead, timeAgo, replies, newsAbstract, picList, level, circleName}. */
    static JSONObject entity(Store s, JSONObject t) {
        JSONObject author = s.user(t.getString("authorId"));
        String text = t.getString("message").replaceAll("<[^>]*>", "");
        return Json.obj("tid", t.getString("tid"), "fid", t.getString("fid"), "title", t.getString("title"),
                "author", t.getString("author"), "authorHead", t.getString("authorHead"), "timeAgo", t.getString("dateline"),
                "replies", String.valueOf(replies(s, t)), "newsAbstract", text.length() > 60 ? text.substring(0, 60) : text,
                "picList", t.get("picList"), "level", author == null ? 1 : Math.max(1, Store.num(author.get("level"))),
                "circleName", circleName(s, t.getString("fid")));
    }

    static JSONObject circle(Store s, JSONObject c) {
        JSONObject o = Json.pick(c, "id", "name", "img", "desc", "headImg");
        o.put("cardSum", String.valueOf(s.where("threads", "fid", c.getString("id")).size()));
        return o;
    }

    /** ForumContent, with its comments embedded and error as an int. */
    static JSONObject content(Store s, JSONObject t) {
        String tid = t.getString("tid");
        StringBuilder names = new StringBuilder();
        JSONArray lauders = t.getJSONArray("laudUsers");
        for (int i = 0; lauders != null && i < lauders.size(); i++) {
            JSONObject u = s.user(lauders.getString(i));
            names.append(names.length() > 0 ? "," : "").append(u != null ? u.getString("nickname") : lauders.getString(i));
        }
        JSONObject comments = NewsRoutes.comments(s, "thread", tid, 0, PAGE_SIZE);
        JSONObject c = s.find("circles", "id", t.getString("fid"));
        String share = "http://share.forum.example/t/" + tid + ".html";
        JSONArray pics = t.getJSONArray("picList");
        return Json.obj("error", 0, "id", tid, "tid", tid, "fid", t.getString("fid"), "userId", t.getString("authorId"),
                "author", t.getString("author"), "userImg", t.getString("authorHead"), "publishTime", t.getString("dateline"),
                "title", t.getString("title"), "webContent", t.getString("message"), "imgArr", pics == null ? new JSONArray() : pics,
                "laud", String.valueOf(Store.num(t.get("laud"))), "stamp", String.valueOf(Store.num(t.get("stamp"))),
                "laudList", names.toString(), "replies", String.valueOf(replies(s, t)),
                "hotCommentList", comments.get("hot_comment_list"), "allCommentList", comments.get("comment_list"),
                "circle", c == null ? null : circle(s, c), "share_url", share, "shareUrl_share", share, "share_wx_url", share,
                "share_img", NewsRoutes.first(pics), "notes", related(s, t));
    }

    /** Up to three other threads of the same board or circle, newest first (ForumContent.notes). */
    static List<JSONObject> related(Store s, JSONObject t) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject o : byNewest(s.where("threads", "fid", t.getString("fid")))) {
            if (rows.size() < 3 && !o.getString("tid").equals(t.getString("tid"))) {
                rows.add(entity(s, o));
            }
        }
        return rows;
    }

    static Object postThread(Request r, Store s) {
        String subject = r.param("subject").trim();
        String message = r.param("message").trim();
        if (subject.isEmpty() && message.isEmpty()) {
            return Json.err("标题和内容不能都为空");
        }
        String fid = r.param("fid", "779");
        if (s.find("circles", "id", fid) == null && s.find("boards", "id", fid) == null) {
            return Json.err("圈子不存在");
        }
        JSONObject user = s.user(r.param("uid"));
        if (user == null) {
            return Json.err("请先登录");
        }
        String tid = String.valueOf(s.nextId("threads", "tid"));
        JSONArray pics = new JSONArray();
        int n = 0;
        for (Request.Upload u : r.files.values()) {
            String name = tid + "_" + (++n) + ext(u.filename);
            s.uploads.put("/attachments/" + name, u);
            pics.add("http://forum.example/attachments/" + name);
        }
        JSONObject t = Json.obj("tid", tid, "fid", fid, "title", subject, "authorId", user.getString("id"),
                "author", r.param("username", user.getString("nickname")), "authorHead", user.getString("userImg"),
                "dateline", Store.now(), "lastReply", Store.now(), "message", "<p>" + escape(message) + "</p>",
                "picList", pics, "laud", 0, "stamp", 0, "laudUsers", new JSONArray(), "views", 0);
        s.table("threads").add(t);
        JSONObject result = Json.obj("error", "0", "msg", "发帖成功", "message", "发帖成功", "thread", entity(s, t));
        result.putAll(Users.task(s, user, "sendArticel", 1, 5, 2));
        return result;
    }

    static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>");
    }
}

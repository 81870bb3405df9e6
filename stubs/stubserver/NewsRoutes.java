/*
 * Part of the stand-in backend (see StubServer): the news API: lists per
 * channel and galleries, articles by id with related items, comments posted and listed (hot by
 * likes), votes, comment likes and reports, search with hot tags, topics, share info, advertorials.
 * The paths common.ApiUrls builds are served as:
 * getNewsList -> /api/list?appnavId=&now_page=, getNewsDetail -> /api/show<id>,
 * getTopicList -> /api/topic?sid=&now_page=, countType -> /count/count?articleId=%s&type=%s,
 * commentLaud -> /count/comment-laud?articleId=%s&commentId=%s,
 * commentReport -> /count/comment-report?articleId=%s&commentId=%s (a bare trailing id also goes).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class NewsRoutes {

    static final int GALLERY_CHANNEL_TYPE = 1;

    private NewsRoutes() {
    }

    static void register(Router router) {
        router.add("/api/list", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return list(r, s);
            }
        });
        Router.Handler show = new Router.Handler() {
            public Object handle(Request r, Store s) {
                return show(r, s);
            }
        };
        router.add("/api/show", show);
        router.addPrefix("/api/show", show);
        router.add("/newapi/aboutlist", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject a = article(s, r.param("articleId", r.param("aid")));
                if (a == null) {
                    return Json.err("文章不存在");
                }
                return Json.w(Json.obj("new_list", rows(s, related(s, a, 5))));
            }
        });
        router.add("/api/comment", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String id = r.param("articleId", r.param("aid"));
                return Json.w(comments(s, "news", id, r.pageIndex("now_page", 1), 10));
            }
        });
        router.add("/count/post-comment", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return postComment(r, s);
            }
        });
        router.add("/count/count", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject a = article(s, r.param("articleId", r.param("aid")));
                String type = r.param("type", "laud");
                if (a == null) {
                    return Json.err("文章不存在");
                }
                if (!type.matches("[a-z_]+")) {
                    return Json.err("未知的计数类型");
                }
                int n = Store.num(a.get(type)) + 1;
                a.put(type, n);
                return Json.obj("error", "0", "message", "", "data", String.valueOf(n));
            }
        });
        router.add("/count/comment-laud", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = comment(s, r);
                if (c == null) {
                    return Json.err("评论不存在");
                }
                c.put("laud", String.valueOf(Store.num(c.get("laud")) + 1));
                return Json.obj("error", "0", "message", "", "data", c.getString("laud"));
            }
        });
        router.add("/count/comment-report", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject c = comment(s, r);
                if (c == null) {
                    return Json.err("评论不存在");
                }
                c.put("reports", Store.num(c.get("reports")) + 1);
                return Json.obj("error", "0", "message", "举报成功", "data", "举报成功");
            }
        });
        router.add("/api/search", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String keyword = r.param("keyword").trim();
                if (keyword.isEmpty()) {
                    return Json.err("请输入关键词");
                }
                s.table("searches").add(Json.obj("keyword", keyword, "time", Store.now()));
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject a : sorted(s.table("articles"))) {
                    if (a.getString("article_title").contains(keyword) || a.getString("description").contains(keyword)
                            || String.valueOf(a.get("tags")).contains(keyword)) {
                        found.add(a);
                    }
                }
                return Json.w(Json.obj("new_list", rows(s, Json.page(found, r.pageIndex("now_page", 1), 20))));
            }
        });
        // The hot search tags: F {data:[tag]}: the most searched keywords, then the most used article tags
        router.add("/count/hottag", new Router.Handler() {
            public Object handle(Request r, Store s) {
                final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
                for (JSONObject q : s.table("searches")) {
                    count(counts, q.getString("keyword"), 100);
                }
                for (JSONObject a : s.table("articles")) {
                    JSONArray tags = a.getJSONArray("tags");
                    for (int i = 0; tags != null && i < tags.size(); i++) {
                        count(counts, tags.getString(i), 1);
                    }
                }
                List<String> tags = new ArrayList<String>(counts.keySet());
                Collections.sort(tags, new Comparator<String>() {
                    public int compare(String a, String b) {
                        return counts.get(b) - counts.get(a);
                    }
                });
                return Json.obj("error", "0", "data", tags.subList(0, Math.min(10, tags.size())));
            }
        });
        // An article's share panel (hot comments, sharers, share count): F ShareGridBean
        router.add("/api/app/article_share.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String aid = r.param("aid", r.param("articleId"));
                JSONObject a = article(s, aid);
                if (a == null) {
                    return Json.err("文章不存在");
                }
                List<JSONObject> sharers = new ArrayList<JSONObject>();
                JSONArray ids = a.getJSONArray("sharers");
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    JSONObject u = s.user(ids.getString(i));
                    if (u != null) {
                        sharers.add(Json.obj("uid", u.getString("id"), "name", u.getString("nickname"), "img", u.getString("userImg")));
                    }
                }
                JSONObject c = comments(s, "news", aid, 0, 10);
                return Json.obj("error", "0", "aid", aid, "hotcommentList", c.get("hot_comment_list"),
                        "rewardList", Json.obj("reward_msg", new JSONArray(), "list", new JSONArray()),
                        "share_num", String.valueOf(Store.num(a.get("share_sum")) + sharers.size()),
                        "share_list", sharers, "comment_type", "1");
            }
        });
        // A topic's head and its articles: O TopicBean {error, sepec{…}, articles[{aid, title, summary, timeAgo, …}]}
        router.add("/api/topic", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject a = article(s, r.param("sid", r.param("id")));
                JSONObject topic = a == null ? null : a.getJSONObject("topic");
                if (topic == null) {
                    return Json.err("专题不存在");
                }
                List<JSONObject> items = new ArrayList<JSONObject>();
                JSONArray ids = topic.getJSONArray("articles");
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    JSONObject t = article(s, ids.getString(i));
                    if (t != null) {
                        JSONArray thumbs = t.getJSONArray("article_thumb");
                        items.add(Json.obj("aid", t.getIntValue("article_id"), "title", t.getString("article_title"),
                                "summary", t.getString("description"), "timeAgo", t.getString("datetime"),
                                "mark", Store.num(t.get("mark")), "comment", "",
                                "commentNum", s.where("comments", "article_id", t.getString("article_id")).size(),
                                "newsCategoryId", t.getString("article_type"),
                                "isLarge", thumbs != null && thumbs.size() == 1, "guideSoft", false,
                                "picOne", first(thumbs)));
                    }
                }
                JSONObject sepec = Json.pick(topic, "picOne", "publishTime", "subtitle", "summary", "title");
                return Json.obj("error", "0", "sepec", sepec, "articles", Json.page(items, r.pageIndex("now_page", 1), 20));
            }
        });
        // The advertorials, 10 a page from page 0: F {list:[{id, title, picOne, publishTime (ms)}]}; the detail is /api/show<id>
        router.add("/api/app/goods_rw.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject a : sorted(s.table("articles"))) {
                    if (a.getBooleanValue("advertorial")) {
                        list.add(Json.obj("id", a.getString("article_id"), "title", a.getString("article_title"),
                                "picOne", first(a.getJSONArray("article_thumb")), "publishTime", millis(a.getString("datetime"))));
                    }
                }
                return Json.obj("error", "0", "list", Json.page(list, r.pageIndex("page", 0), 10));
            }
        });
    }

    /** AdvertorialListAdapter reads publishTime as epoch milliseconds. */
    static String millis(String datetime) {
        try {
            return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(datetime).getTime());
        } catch (java.text.ParseException e) {
            return "0";
        }
    }

    private static void count(Map<String, Integer> counts, String key, int weight) {
        if (key != null && !key.isEmpty()) {
            Integer n = counts.get(key);
            counts.put(key, (n == null ? 0 : n) + weight);
        }
    }

    static JSONObject article(Store s, String id) {
        return id == null || id.isEmpty() ? null : s.find("articles", "article_id", id);
    }

    static boolean isGalleryChannel(Store s, String navId) {
        JSONObject ch = s.find("channels", "id", navId);
        return ch != null && Store.num(ch.get("channel_type")) == GALLERY_CHANNEL_TYPE;
    }

    /** Newest first (by datetime, then id). */
    static List<JSONObject> sorted(List<JSONObject> articles) {
        List<JSONObject> list = new ArrayList<JSONObject>(articles);
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = b.getString("datetime").compareTo(a.getString("datetime"));
                return c != 0 ? c : b.getIntValue("article_id") - a.getIntValue("article_id");
            }
        });
        return list;
    }

    /** The articles of a channel: galleries for a gallery channel or articleType=2, else all news for 108 (推荐). */
    static List<JSONObject> channel(Store s, String navId, boolean galleries) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        boolean all = "108".equals(navId);
        for (JSONObject a : sorted(s.table("articles"))) {
            boolean gallery = "2".equals(a.getString("article_type"));
            if (gallery != galleries || a.getBooleanValue("advertorial")) {
                continue;
            }
            if (all ? !gallery : navId.equals(a.getString("app_nav_id")) || (galleries && navId.isEmpty())) {
                out.add(a);
            }
        }
        return out;
    }

    // A channel's list, or its galleries: W NewsList {new_list, pic_list, picPubdate} or ImageBean {new_list:[ImgList]}
    static Object list(Request r, Store s) {
        String navId = r.param("appnavId", r.param("navId"));
        boolean galleries = "2".equals(r.param("articleType")) || isGalleryChannel(s, navId);
        if (!navId.isEmpty() && s.find("channels", "id", navId) == null) {
            return Json.err("频道不存在");
        }
        List<JSONObject> all = channel(s, navId, galleries);
        int size = s.doc("config").getIntValue("pageSize") > 0 ? s.doc("config").getIntValue("pageSize") : 10;
        List<JSONObject> page;
        String lastAid = r.param("last_aid");
        int pageIndex = r.pageIndex("now_page", 1);
        int after = -1;
        for (int i = 0; !lastAid.isEmpty() && i < all.size(); i++) {
            if (lastAid.equals(all.get(i).getString("article_id"))) {
                after = i;
            }
        }
        // a pull-to-refresh (mark=1) answers only the articles newer than the newest one of the
        // channel's last first page, which is what the app holds
        String newest = s.doc("newest").getString(navId);
        int held = -1;
        for (int i = 0; "1".equals(r.param("mark")) && newest != null && i < all.size(); i++) {
            if (newest.equals(all.get(i).getString("article_id"))) {
                held = i;
            }
        }
        if (held >= 0) {
            page = new ArrayList<JSONObject>(all.subList(0, Math.min(held, size)));
        } else if (after >= 0) {
            page = new ArrayList<JSONObject>(all.subList(after + 1, Math.min(all.size(), after + 1 + size)));
        } else {
            page = Json.page(all, pageIndex, size);
        }
        if (pageIndex == 0 && after < 0 && !all.isEmpty()) {
            s.doc("newest").put(navId, all.get(0).getString("article_id"));
        }
        List<JSONObject> focus = new ArrayList<JSONObject>();
        if (pageIndex == 0 && after < 0) {
            for (JSONObject a : all) {
                if (a.getBooleanValue("focus")) {
                    focus.add(a);
                }
            }
        }
        return Json.w(Json.obj("new_list", rows(s, page), "pic_list", rows(s, focus),
                "picPubdate", all.isEmpty() ? "0" : all.get(0).getString("datetime")));
    }

    static String first(JSONArray a) {
        return a == null || a.isEmpty() ? "" : a.getString(0);
    }

    /** List rows: NewsEntity keys, plus the ImgList keys of a gallery row. */
    static List<JSONObject> rows(Store s, List<JSONObject> articles) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject a : articles) {
            String id = a.getString("article_id");
            JSONArray thumbs = a.getJSONArray("article_thumb");
            JSONObject row = Json.obj("article_id", a.getIntValue("article_id"), "article_title", a.getString("article_title"),
                    "article_type", a.getString("article_type"), "article_thumb", thumbs == null ? new JSONArray() : thumbs,
                    "app_nav_id", a.getString("app_nav_id"), "ad_id", "", "comment_sum", commentCount(s, "news", id),
                    "datetime", a.getString("datetime"), "description", a.getString("description"),
                    "newsAbstract", a.getString("description"), "mark", a.getString("mark"), "source", a.getString("source"),
                    "isLarge", thumbs != null && thumbs.size() == 1, "guideSoft", false, "ad", false,
                    "click", String.valueOf(Store.num(a.get("click"))),
                    "picOne", thumbs != null && thumbs.size() > 0 ? thumbs.getString(0) : "",
                    "picTwo", thumbs != null && thumbs.size() > 1 ? thumbs.getString(1) : "",
                    "picThr", thumbs != null && thumbs.size() > 2 ? thumbs.getString(2) : "");
            JSONArray images = a.getJSONArray("images");
            if (images != null) {
                row.put("article_thumb_sum", String.valueOf(images.size()));
                row.put("imageType", a.getString("imageType") == null ? "0" : a.getString("imageType"));
            }
            out.add(row);
        }
        return out;
    }

    static List<JSONObject> related(Store s, JSONObject a, int max) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray tags = a.getJSONArray("tags");
        for (JSONObject o : sorted(s.table("articles"))) {
            if (o == a || "2".equals(o.getString("article_type")) || o.getBooleanValue("advertorial")) {
                continue;
            }
            boolean sameTag = false;
            for (int i = 0; tags != null && i < tags.size(); i++) {
                sameTag |= o.getJSONArray("tags") != null && o.getJSONArray("tags").contains(tags.get(i));
            }
            if (sameTag || a.getString("app_nav_id").equals(o.getString("app_nav_id"))) {
                out.add(o);
            }
        }
        return out.subList(0, Math.min(max, out.size()));
    }

    // An article or gallery by id: H NewsContent (with a video article's video_url), plus ImageDetailBean's keys for a gallery; the id may be glued to the path
    static Object show(Request r, Store s) {
        String id = r.param("articleId", r.param("aid", r.param("id")));
        if (id.isEmpty() && r.path.length() > "/api/show".length()) {
            id = r.path.substring("/api/show".length()).replaceAll("[^0-9]", "");
        }
        JSONObject a = article(s, id);
        if (a == null) {
            return Json.err("文章不存在");
        }
        a.put("click", Store.num(a.get("click")) + 1);
        String shareUrl = "http://share.news.example/a/" + id + ".html";
        JSONArray thumbs = a.getJSONArray("article_thumb");
        JSONObject c = Json.obj("article_id", a.getIntValue("article_id"), "title", a.getString("article_title"),
                "datetime", a.getString("datetime"), "content", a.getString("content"),
                "laud", String.valueOf(Store.num(a.get("laud"))), "stamp", String.valueOf(Store.num(a.get("stamp"))),
                "comment_sum", String.valueOf(commentCount(s, "news", id)), "source", a.getString("source"),
                "article_type", a.getString("article_type"), "click", String.valueOf(Store.num(a.get("click"))),
                "copyrightUrl", "http://web.news.example/copyright/" + id + ".html",
                "video_url", a.getString("video_url") == null ? "" : a.getString("video_url"),
                "uid", "", "appid", "", "new_list", new JSONArray(),
                "share_url", shareUrl, "shareUrl_share", shareUrl, "share_wx_url", shareUrl,
                "share_img", first(thumbs), "share_abstract", a.getString("description"));
        JSONArray images = a.getJSONArray("images");
        if (images != null) {
            JSONArray urls = new JSONArray(), desc = new JSONArray();
            for (int i = 0; i < images.size(); i++) {
                urls.add(images.getJSONObject(i).getString("image_url"));
                desc.add(images.getJSONObject(i).getString("image_desc"));
            }
            c.put("img_url", images);
            c.put("imgurls", urls);
            c.put("desc", desc);
        }
        return Json.h(c);
    }

    static int commentCount(Store s, String kind, String id) {
        int n = 0;
        for (JSONObject c : s.table("comments")) {
            if (kind.equals(c.getString("kind")) && id.equals(c.getString("article_id"))) {
                n++;
            }
        }
        return n;
    }

    /** The comment named by commentId (or the id at the end of the query), news or forum. */
    static JSONObject comment(Store s, Request r) {
        String id = r.param("commentId", r.param("cid"));
        if (id.isEmpty()) {
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getValue().isEmpty() && e.getKey().matches("\\d+")) {
                    id = e.getKey();
                }
            }
        }
        id = id.replaceAll("[^0-9]", "");
        return s.find("comments", "id", id);
    }

    /** A comment as the app's Comment bean reads it, with the replied-to comment quoted in replys. */
    static JSONObject commentOut(Store s, JSONObject c) {
        JSONObject o = Json.pick(c, "id", "userid", "username", "userImg", "comment_time", "laud", "message",
                "article_id", "loushu", "level", "parent_id");
        int level = Math.max(1, Store.num(c.get("level")));
        o.put("level", String.valueOf(level));
        o.put("laud", String.valueOf(Store.num(c.get("laud"))));
        o.put("militaryRank", Users.rank(s, level));
        JSONArray replys = new JSONArray();
        JSONObject parent = c.getString("parent_id") == null || c.getString("parent_id").isEmpty() ? null
                : s.find("comments", "id", c.getString("parent_id"));
        if (parent != null) {
            replys.add(Json.pick(parent, "id", "userid", "username", "message", "comment_time", "loushu"));
        }
        o.put("replys", replys);
        return o;
    }

    /** CommmentList {hot_comment_list: top 3 liked (first page only), comment_list: newest first, paged}. */
    static JSONObject comments(Store s, String kind, String id, int pageIndex, int size) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject c : s.table("comments")) {
            if (kind.equals(c.getString("kind")) && id.equals(c.getString("article_id"))) {
                all.add(c);
            }
        }
        Collections.sort(all, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Store.num(b.get("id")) - Store.num(a.get("id"));
            }
        });
        List<JSONObject> hot = new ArrayList<JSONObject>();
        if (pageIndex == 0) {
            for (JSONObject c : all) {
                if (Store.num(c.get("laud")) > 0) {
                    hot.add(c);
                }
            }
            Collections.sort(hot, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    return Store.num(b.get("laud")) - Store.num(a.get("laud"));
                }
            });
            hot = hot.subList(0, Math.min(3, hot.size()));
        }
        List<JSONObject> hotOut = new ArrayList<JSONObject>(), listOut = new ArrayList<JSONObject>();
        for (JSONObject c : hot) {
            hotOut.add(commentOut(s, c));
        }
        for (JSONObject c : Json.page(all, pageIndex, size)) {
            listOut.add(commentOut(s, c));
        }
        return Json.obj("hot_comment_list", hotOut, "comment_list", listOut);
    }

    /** Stores a comment on a news article or forum thread; returns the CommentResult fields. */
    static JSONObject addComment(Store s, String kind, String itemId, String parentId, String userId, String username,
            String userImg, String message) {
        JSONObject user = s.user(userId);
        String id = String.valueOf(Math.max(s.nextId("comments", "id"), 1));
        int floor = commentCount(s, kind, itemId) + 1;
        String level = user == null ? "1" : String.valueOf(Math.max(1, Store.num(user.get("level"))));
        JSONObject c = Json.obj("id", id, "kind", kind, "article_id", itemId,
                "userid", user == null ? (userId.isEmpty() ? "0" : userId) : user.getString("id"),
                "username", username.isEmpty() && user != null ? user.getString("nickname") : username,
                "userImg", userImg.isEmpty() && user != null ? user.getString("userImg") : userImg,
                "comment_time", Store.now(), "laud", "0", "message", message, "loushu", String.valueOf(floor),
                "level", level, "parent_id", parentId, "reports", 0);
        s.table("comments").add(c);
        JSONObject result = Json.obj("error", "0", "message", "评论成功", "msg", "评论成功", "data", "评论成功",
                "commentId", id, "loushu", String.valueOf(floor), "level", level,
                "militaryRank", Users.rank(s, Store.num(level)), "score_status", 0, "gold_status", 0, "is_upgrade", "0");
        if (user != null) {
            result.putAll(Users.task(s, user, "reply", 5, 2, 1));
        }
        return result;
    }

    // Posts a comment on an article: F CommentResult; variant (a) articleId/user_id/parent_id/username/message/userimg,
    // variant (b) act=feedback, aid/face/msg/author
    static Object postComment(Request r, Store s) {
        boolean b = "feedback".equals(r.param("act"));
        String id = b ? r.param("aid") : r.param("articleId", r.param("aid"));
        String message = (b ? r.param("msg") : r.param("message")).trim();
        if (message.isEmpty()) {
            return Json.err("评论内容不能为空");
        }
        if (article(s, id) == null) {
            return Json.err("文章不存在");
        }
        String parent = b ? "" : r.param("parent_id");
        if (!parent.isEmpty() && s.find("comments", "id", parent) == null) {
            return Json.err("回复的评论不存在");
        }
        return addComment(s, "news", id, parent, r.param("user_id", r.param("uid")),
                b ? r.param("author") : r.param("username"), b ? r.param("face") : r.param("userimg"), message);
    }
}

/*
 * Part of the stand-in backend (see StubServer): accounts and the user's tasks: register and log
 * in against stored users, daily sign-in, task state and rewards, tip texts, verify codes, phone
 * binding, nickname, avatar upload, delivery address, wallet balance, home pages, follow lists
 * and follow toggles. Sign dates and nowTime are unix seconds.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class UserRoutes {

    static final int PAGE_SIZE = 10;

    private UserRoutes() {
    }

    static void register(Router router) {
        // Logs in (act=login uid/pwd) or registers (act=reg uid/pwd/code): F UserInfo
        router.add("/api/2.0.3/logreg_json.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return "reg".equals(r.param("act")) ? register(r, s) : login(r, s);
            }
        });
        // The user's delivery address, read (act=get) or saved (act=save): F {name, tel, address}
        router.add("/api/app/userinfo.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                if (u == null) {
                    return Json.err("请先登录");
                }
                JSONObject address = u.getJSONObject("address");
                if ("save".equals(r.param("act"))) {
                    String name = r.param("name").trim(), tel = r.param("tel").trim(), addr = r.param("address").trim();
                    if (name.isEmpty() || tel.isEmpty() || addr.isEmpty()) {
                        return Json.err("请填写完整的收货信息");
                    }
                    address = Json.obj("name", name, "tel", tel, "address", addr);
                    u.put("address", address);
                }
                JSONObject out = Json.f(address == null ? Json.obj("name", "", "tel", "", "address", "") : address);
                out.put("msg", "save".equals(r.param("act")) ? "保存成功" : "");
                return out;
            }
        });
        // The daily sign-in, once a day, with its reward: F SignInfo {is_upgrade, level, nowTime, gold_count, score_count}
        router.add("/api/app/sign_in.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                if (u == null) {
                    return Json.err("请先登录");
                }
                String today = Store.today();
                if (today.equals(u.getString("lastSign"))) {
                    return Json.err("今天已经签到过了");
                }
                int keep = Store.yesterday().equals(u.getString("lastSign")) ? Store.num(u.get("keepDays")) + 1 : 1;
                String now = String.valueOf(System.currentTimeMillis() / 1000);
                u.put("lastSign", today);
                u.put("keepDays", String.valueOf(keep));
                JSONArray dates = u.getJSONArray("signDate");
                if (dates == null) {
                    dates = new JSONArray();
                    u.put("signDate", dates);
                }
                dates.add(now);
                JSONObject out = Users.reward(s, u, 5 + Math.min(keep, 5), 2);
                out.put("error", "0");
                out.put("nowTime", now);
                out.put("keepDays", String.valueOf(keep));
                out.put("msg", "签到成功");
                return out;
            }
        });
        // The user's task state: F MyTask
        router.add("/api/app/mission.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                return u == null ? Json.err("请先登录") : Users.myTask(s, u);
            }
        });
        // The tip texts: F {justantPrompt, renwuPrompt, choujiangPrompt, shangchenPrompt}, p rotates the tips
        router.add("/api/app/adjutant_new.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONArray tips = s.doc("config").getJSONArray("adjutantTips");
                int p = Math.abs(r.intParam("p", 0));
                String tip = tips == null || tips.isEmpty() ? "" : tips.getString(p % tips.size());
                int gold = r.intParam("gold", 0);
                int open = r.intParam("mission", 0);
                List<JSONObject> goods = MallRoutes.affordable(s, gold);
                return Json.obj("error", "0", "justantPrompt", r.param("military", "列兵") + "，" + tip,
                        "renwuPrompt", open > 0 ? "还有" + open + "个任务未完成，完成可得积分" : "今天的任务都完成了",
                        "choujiangPrompt", "抽奖每次消耗" + MallRoutes.LOTTERY_COST + "金币，你有" + gold + "金币",
                        "shangchenPrompt", goods.isEmpty() ? "金币不足，商城暂无可兑换的商品" : "你的金币可兑换" + goods.size() + "件商品");
            }
        });
        // A verify code: F {verify_code}; get_wx_verify refuses once the follow task is done
        router.add("/api/app/verify_code.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                if (u == null) {
                    return Json.err("请先登录");
                }
                if ("get_wx_verify".equals(r.param("act"))) {
                    if (Users.tasks(u).getIntValue("wx") == 1) {
                        return Json.err("已经关注过了");
                    }
                    return Json.obj("error", "0", "verify_code", "WX" + u.getString("id"));
                }
                return Json.obj("error", "0", "verify_code", u.getString("inviteCode"));
            }
        });
        // Rewards a finished task by type: F ShareResult; type=8 binds the phone once
        router.add("/api/app/score.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                if (u == null) {
                    return Json.err("请先登录");
                }
                JSONObject t = Users.tasks(u);
                if ("8".equals(r.param("type"))) {
                    String mobile = r.param("mobile").trim();
                    if (!mobile.matches("1\\d{10}")) {
                        return Json.err("手机号码格式不正确");
                    }
                    if (t.getIntValue("mobile_stat") == 1) {
                        return Json.err("已经绑定过手机号");
                    }
                    u.put("phone", mobile);
                    t.put("mobile_stat", 1);
                    JSONObject out = Users.reward(s, u, 20, 10);
                    out.put("error", "0");
                    out.put("data", "绑定成功");
                    return out;
                }
                return Json.err("未知的任务类型");
            }
        });
        // Changes the nickname: F {nickname, msg}
        router.add("/api/app/edit_info.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                String nick = r.param("nickname").trim();
                if (u == null) {
                    return Json.err("请先登录");
                }
                if (nick.isEmpty()) {
                    return Json.err("昵称不能为空");
                }
                u.put("nickname", nick);
                return Json.obj("error", "0", "nickname", nick, "msg", "修改成功");
            }
        });
        // Uploads the avatar (UserInfoActivity), multipart uid + a file, and serves it: F {img}
        router.add("/api/app/upload_avatar.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("uid"));
                if (u == null) {
                    return Json.err("请先登录");
                }
                if (r.files.isEmpty()) {
                    return Json.err("没有收到图片");
                }
                Request.Upload file = r.files.values().iterator().next();
                String name = "avatar_" + u.getString("id") + "_" + System.currentTimeMillis() + ForumRoutes.ext(file.filename);
                s.uploads.put("/attachments/" + name, file);
                String url = "http://forum.example/attachments/" + name;
                u.put("userImg", url);
                u.put("avatar", url);
                return Json.obj("error", "0", "img", url, "msg", "上传成功");
            }
        });
        // The wallet's balance and bound account: O {res:{wallet_balance, account_binde, present_condition}}
        router.add("/api/app/walletbalance.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("userid", r.param("uid")));
                if (u == null) {
                    return Json.obj("error", "1", "res", Json.obj("wallet_balance", "0", "account_binde", "0", "present_condition", String.valueOf(WalletRoutes.PRESENT_CONDITION)));
                }
                return Json.obj("error", "0", "res", Json.obj("wallet_balance", String.valueOf(Store.num(u.get("wallet_balance"))),
                        "account_binde", u.getString("account_binde"), "present_condition", String.valueOf(WalletRoutes.PRESENT_CONDITION)));
            }
        });
        // A user's home page, follows, fans or updates (act=userHomepage|getFollow|getFans|getUpdate): O, error as an int
        router.add("/api/app/follow_data.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return followData(r, s);
            }
        });
        // Follows (act=follow) or unfollows (act=cancel) follow_id for user_id: O {error:0}
        router.add("/api/app/user_follow.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject u = s.user(r.param("user_id"));
                JSONObject other = s.user(r.param("follow_id"));
                if (u == null || other == null) {
                    return Json.errInt("用户不存在");
                }
                if (u == other) {
                    return Json.errInt("不能关注自己");
                }
                JSONArray following = u.getJSONArray("following");
                if (following == null) {
                    following = new JSONArray();
                    u.put("following", following);
                }
                String id = other.getString("id");
                if ("cancel".equals(r.param("act"))) {
                    following.remove(id);
                } else if (!following.contains(id)) {
                    following.add(id);
                    MessageRoutes.event(s, "follower", u.getString("id"), id, "");
                }
                return Json.obj("error", 0, "followStatus", Users.relation(s, u.getString("id"), id));
            }
        });
    }

    static Object login(Request r, Store s) {
        String name = r.param("uid").trim();
        if (name.isEmpty() || r.param("pwd").isEmpty()) {
            return Json.err("用户名和密码不能为空");
        }
        JSONObject u = s.find("users", "userName", name);
        if (u == null) {
            return Json.err("用户不存在");
        }
        if (!r.param("pwd").equals(u.getString("password"))) {
            return Json.err("密码错误");
        }
        // login counts the day's logins; login_score is what this login earned, as the app reads it
        JSONObject earned = Users.task(s, u, "login", 1, 10, 3);
        Users.tasks(u).put("login_score", Store.num(earned.get("score")));
        Users.tasks(u).put("openClient", 1);
        JSONObject out = Json.f(Users.info(s, u));
        out.put("msg", "登录成功");
        return out;
    }

    static Object register(Request r, Store s) {
        String name = r.param("uid").trim();
        String pwd = r.param("pwd");
        if (name.isEmpty() || pwd.isEmpty()) {
            return Json.err("用户名和密码不能为空");
        }
        if (pwd.length() < 6) {
            return Json.err("密码至少6位");
        }
        if (s.find("users", "userName", name) != null) {
            return Json.err("用户名已存在");
        }
        String code = r.param("code").trim();
        JSONObject inviter = code.isEmpty() ? null : s.find("users", "inviteCode", code);
        if (!code.isEmpty() && inviter == null) {
            return Json.err("邀请码无效");
        }
        String id = String.valueOf(s.nextId("users", "id"));
        String img = "http://img.news.example/images/avatar_" + id + ".png";
        JSONObject u = Json.obj("id", id, "userName", name, "password", pwd, "nickname", name, "level", "1",
                "integral", "0", "gold", "0", "userImg", img, "avatar", img, "militaryExploit", "0", "fans", "0",
                "original", "0", "glamour", "0", "respectability", "0", "contribution", "0", "keepDays", "0",
                "signIn", "false", "signDate", new JSONArray(), "lastSign", "", "phone", "", "openId", "",
                "walletMoney", "0", "wallet_balance", "0", "account_binde", "0", "military_time", "", "type", 0,
                "inviteCode", "INV" + id, "address", Json.obj("name", "", "tel", "", "address", ""),
                "following", new JSONArray(), "myTask", Json.obj("mobile_stat", 0, "wx", 0, "yaoqing", 0));
        s.table("users").add(u);
        if (inviter != null) {
            Users.tasks(inviter).put("yaoqing", Users.tasks(inviter).getIntValue("yaoqing") + 1);
            Users.reward(s, inviter, 8, 0);
        }
        JSONObject out = Json.f(Users.info(s, u));
        out.put("msg", "注册成功");
        return out;
    }

    static JSONObject person(Store s, JSONObject u, String viewer) {
        return Json.obj("userId", u.getString("id"), "nickName", u.getString("nickname"), "headIconUrl", u.getString("userImg"),
                "fans", String.valueOf(Users.fans(s, u.getString("id")).size()),
                "followStatus", Users.relation(s, viewer, u.getString("id")));
    }

    static List<JSONObject> updates(Store s, String uid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> mine = s.where("comments", "userid", uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject c = mine.get(i);
            JSONObject item = "thread".equals(c.getString("kind")) ? s.find("threads", "tid", c.getString("article_id"))
                    : NewsRoutes.article(s, c.getString("article_id"));
            String title = item == null ? "" : item.containsKey("title") ? item.getString("title") : item.getString("article_title");
            out.add(Json.obj("userId", uid, "comment", c.getString("message"), "publishTime", c.getString("comment_time"),
                    "arcId", c.getString("article_id"), "arctitle", title));
        }
        return out;
    }

    static Object followData(Request r, Store s) {
        String act = r.param("act");
        String from = r.param("from_uid");
        int page = r.pageIndex("page", 1);
        if ("getUpdate".equals(act)) {
            return Json.obj("error", 0, "newsUpdate", Json.page(updates(s, r.param("userId", r.param("to_uid"))), page, PAGE_SIZE));
        }
        JSONObject to = s.user(r.param("to_uid"));
        if (to == null) {
            return Json.errInt("用户不存在");
        }
        List<JSONObject> follows = new ArrayList<JSONObject>(), fans = new ArrayList<JSONObject>();
        JSONArray ids = to.getJSONArray("following");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject u = s.user(ids.getString(i));
            if (u != null) {
                follows.add(person(s, u, from));
            }
        }
        for (JSONObject u : Users.fans(s, to.getString("id"))) {
            fans.add(person(s, u, from));
        }
        if ("getFollow".equals(act)) {
            return Json.obj("error", 0, "followList", Json.page(follows, page, PAGE_SIZE));
        }
        if ("getFans".equals(act)) {
            return Json.obj("error", 0, "fansList", Json.page(fans, page, PAGE_SIZE));
        }
        int level = Math.max(1, Store.num(to.get("level")));
        JSONObject info = Json.obj("userId", to.getString("id"), "nickName", to.getString("nickname"), "level", level,
                "militaryRank", Users.rank(s, level), "headIconUrl", to.getString("userImg"),
                "mFollowersCount", follows.size(), "mFunsCount", fans.size(),
                "followStatus", Users.relation(s, from, to.getString("id")));
        return Json.obj("error", 0, "userInfo", info, "newsUpdate", Json.page(updates(s, to.getString("id")), 0, PAGE_SIZE),
                "followList", Json.page(follows, 0, PAGE_SIZE), "fansList", Json.page(fans, 0, PAGE_SIZE));
    }
}

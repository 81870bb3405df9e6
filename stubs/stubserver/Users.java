/*
 * Part of the stand-in backend (see StubServer): user records as the app reads them (UserInfo,
 * MyTask), and the points rules: integral raises the level (the ranks in config.json, each from
 * its rankScores points, as the app's rank table), rewards are counted per day in the user's myTask.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class Users {

    private Users() {
    }

    static JSONArray ranks(Store store) {
        JSONArray r = store.doc("config").getJSONArray("ranks");
        return r == null || r.isEmpty() ? Json.array(java.util.Collections.singletonList("列兵")) : r;
    }

    static int levelFor(Store store, int integral) {
        JSONArray scores = store.doc("config").getJSONArray("rankScores");
        int level = 0;
        while (level < scores.size() && scores.getIntValue(level) <= integral) {
            level++;
        }
        return Math.max(1, level);
    }

    static String rank(Store store, int level) {
        JSONArray r = ranks(store);
        return r.getString(Math.max(0, Math.min(r.size(), level) - 1));
    }

    /** The day's task counters start again at zero on a new day. */
    static JSONObject tasks(JSONObject user) {
        JSONObject t = user.getJSONObject("myTask");
        if (t == null) {
            t = new JSONObject(true);
            user.put("myTask", t);
        }
        if (!Store.today().equals(t.getString("taskDay"))) {
            for (String k : new String[] {"reply", "share", "openClient", "sendArticel", "login", "login_score"}) {
                t.put(k, 0);
            }
            t.put("taskDay", Store.today());
        }
        return t;
    }

    /**
     * Adds points and gold to the user; returns the fields the app's CommentResult / ShareResult /
     * SignInfo read: score_count, gold_count, level, militaryRank, is_upgrade.
     */
    static JSONObject reward(Store store, JSONObject user, int score, int gold) {
        int oldLevel = Store.num(user.get("level"));
        int integral = Store.num(user.get("integral")) + score;
        int coins = Store.num(user.get("gold")) + gold;
        int level = Math.max(oldLevel, levelFor(store, integral));
        user.put("integral", String.valueOf(integral));
        user.put("gold", String.valueOf(coins));
        user.put("level", String.valueOf(level));
        return Json.obj("score_count", String.valueOf(integral), "gold_count", String.valueOf(coins),
                "level", String.valueOf(level), "militaryRank", rank(store, level),
                "is_upgrade", level > oldLevel ? "1" : "0", "score", String.valueOf(score), "gold", String.valueOf(gold));
    }

    /** Counts one done task of the day; rewards it while under the daily limit. Returns the reward fields, status 1 if rewarded. */
    static JSONObject task(Store store, JSONObject user, String task, int limit, int score, int gold) {
        JSONObject t = tasks(user);
        int done = t.getIntValue(task);
        t.put(task, done + 1);
        boolean rewarded = done < limit;
        JSONObject r = reward(store, user, rewarded ? score : 0, rewarded ? gold : 0);
        r.put("score_status", rewarded ? 1 : 0);
        r.put("gold_status", rewarded && gold > 0 ? 1 : 0);
        return r;
    }

    static JSONObject myTask(Store store, JSONObject user) {
        JSONObject t = (JSONObject) tasks(user).clone();
        t.remove("taskDay");
        t.put("error", "0");
        t.put("score", String.valueOf(Store.num(user.get("integral"))));
        t.put("gold", Store.num(user.get("gold")));
        t.put("level", Math.max(1, Store.num(user.get("level"))));
        t.put("militaryRank", rank(store, Store.num(user.get("level"))));
        return t;
    }

    /** The user as UserInfo (all keys, password left out). */
    static JSONObject info(Store store, JSONObject user) {
        JSONObject o = (JSONObject) user.clone();
        o.remove("password");
        o.remove("following");
        o.remove("lastSign");
        o.remove("inviteCode");
        int level = Math.max(1, Store.num(user.get("level")));
        o.put("level", String.valueOf(level));
        o.put("militaryRank", rank(store, level));
        o.put("fans", String.valueOf(fans(store, user.getString("id")).size()));
        o.put("signIn", String.valueOf(Store.today().equals(user.getString("lastSign"))));
        // keepDays as the sign-in page reads it: the days signed in a row before today
        int keep = Store.num(user.get("keepDays"));
        String last = user.getString("lastSign");
        o.put("keepDays", String.valueOf(Store.today().equals(last) ? keep - 1 : Store.yesterday().equals(last) ? keep : 0));
        o.put("myTask", myTask(store, user));
        o.put("is_upgrade", "0");
        return o;
    }

    static java.util.List<JSONObject> fans(Store store, String id) {
        java.util.List<JSONObject> out = new java.util.ArrayList<JSONObject>();
        for (JSONObject u : store.table("users")) {
            JSONArray f = u.getJSONArray("following");
            if (f != null && f.contains(id)) {
                out.add(u);
            }
        }
        return out;
    }

    /** 0 none, 1 from follows to, 2 to follows from, 3 both. */
    static int relation(Store store, String from, String to) {
        JSONObject a = store.user(from), b = store.user(to);
        boolean ab = a != null && a.getJSONArray("following") != null && a.getJSONArray("following").contains(to);
        boolean ba = b != null && b.getJSONArray("following") != null && b.getJSONArray("following").contains(from);
        return (ab ? 1 : 0) + (ba ? 2 : 0);
    }
}

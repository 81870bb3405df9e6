/*
 * Part of the stand-in backend (see StubServer): the wallet screens of activity.wallet:
 * POST /api/app/wallet.php with act=
 * convert (uid, gold: 10 gold make 1 yuan of balance), withdraw (uid, money: from 20 yuan, to a
 * bound account), bind (uid, account, name), detail (uid, page from 1: the conversions as
 * WalletExchangeItem rows in res, which the app shows as "+money.00" and exchange_type 0 as done)
 * and help (res: [{title, answer}]). Answers: {error, msg, res, wallet_balance}.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public final class WalletRoutes {

    static final int GOLD_PER_YUAN = 10;
    static final int PRESENT_CONDITION = 20;

    private WalletRoutes() {
    }

    static void register(Router router) {
        router.add("/api/app/wallet.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                String act = r.param("act");
                if ("help".equals(act)) {
                    List<JSONObject> rows = new ArrayList<JSONObject>();
                    for (JSONObject h : s.where("help", "topic", "wallet")) {
                        rows.add(Json.pick(h, "id", "title", "answer"));
                    }
                    return Json.obj("error", "0", "msg", "", "res", rows);
                }
                JSONObject u = s.user(r.param("uid", r.param("userid")));
                if (u == null) {
                    return Json.err("请先登录");
                }
                if ("convert".equals(act)) {
                    return convert(r, s, u);
                }
                if ("withdraw".equals(act)) {
                    return withdraw(r, s, u);
                }
                if ("bind".equals(act)) {
                    String account = r.param("account").trim(), name = r.param("name").trim();
                    if (account.isEmpty() || name.isEmpty()) {
                        return Json.err("请填写完整的账号信息");
                    }
                    u.put("account", account);
                    u.put("account_name", name);
                    u.put("account_binde", "1");
                    return Json.obj("error", "0", "msg", "绑定成功", "account_binde", "1");
                }
                if ("detail".equals(act)) {
                    List<JSONObject> rows = new ArrayList<JSONObject>();
                    for (JSONObject w : s.where("wallet", "uid", u.getString("id"))) {
                        if ("convert".equals(w.getString("act"))) {
                            rows.add(Json.pick(w, "exchange_title", "exchange_money", "exchange_type", "exchange_timestamp"));
                        }
                    }
                    Collections.reverse(rows);
                    List<JSONObject> page = Json.page(rows, r.pageIndex("page", 1), 20);
                    return Json.obj("error", "0", "msg", page.isEmpty() ? "暂无明细" : "", "res", page);
                }
                return Json.err("未知的操作");
            }
        });
    }

    static JSONObject done(Store s, JSONObject u, String msg, String title, String money, String act) {
        s.table("wallet").add(Json.obj("uid", u.getString("id"), "act", act, "exchange_title", title, "exchange_money", money,
                "exchange_type", "0", "exchange_timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        String balance = String.valueOf(Store.num(u.get("wallet_balance")));
        return Json.obj("error", "0", "msg", msg, "wallet_balance", balance, "gold_count", u.getString("gold"),
                "res", Json.obj("wallet_balance", balance, "gold_count", u.getString("gold")));
    }

    static Object convert(Request r, Store s, JSONObject u) {
        int gold = r.intParam("gold", 0);
        if (gold < GOLD_PER_YUAN || gold % GOLD_PER_YUAN != 0) {
            return Json.err("请输入" + GOLD_PER_YUAN + "的整数倍金币");
        }
        if (Store.num(u.get("gold")) < gold) {
            return Json.err("金币不足");
        }
        int yuan = gold / GOLD_PER_YUAN;
        u.put("gold", String.valueOf(Store.num(u.get("gold")) - gold));
        u.put("wallet_balance", String.valueOf(Store.num(u.get("wallet_balance")) + yuan));
        u.put("walletMoney", u.getString("wallet_balance"));
        return done(s, u, "兑换成功", "金币兑换", String.valueOf(yuan), "convert");
    }

    static Object withdraw(Request r, Store s, JSONObject u) {
        int money = r.intParam("money", 0);
        int balance = Store.num(u.get("wallet_balance"));
        if (!"1".equals(u.getString("account_binde"))) {
            return Json.err("请先绑定提现账号");
        }
        if (money < PRESENT_CONDITION) {
            return Json.err("满" + PRESENT_CONDITION + "元才能提现");
        }
        if (money > balance) {
            return Json.err("余额不足");
        }
        u.put("wallet_balance", String.valueOf(balance - money));
        u.put("walletMoney", u.getString("wallet_balance"));
        return done(s, u, "提现申请已提交", "提现", String.valueOf(money), "withdraw");
    }
}

/*
 * Part of the stand-in backend (see StubServer): the points mall: goods per
 * category (0 goods, 1 cash/phone credit, 2 lottery), goods detail, exchanges and lottery draws
 * that spend the user's gold (a draw wins every winEvery-th time while stock lasts), prize
 * delivery. Refusals carry integral.data, which the exchange screens show. The lottery answers
 * are GBK, as the app decodes them. ExGoodsActivity's goods exchange is /api/2.0.3/exchange.php
 * with uid, id, count, name, phone, address.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public final class MallRoutes {

    static final int PAGE_SIZE = 10;
    static final int LOTTERY_COST = 10;

    private MallRoutes() {
    }

    static JSONObject refuse(String msg) {
        JSONObject o = Json.err(msg);
        o.put("integral", Json.obj("data", msg));
        return o;
    }

    /** The goods the user's gold buys now. */
    static List<JSONObject> affordable(Store s, int gold) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject g : s.table("goods")) {
            if (!"2".equals(g.getString("cat")) && Store.num(g.get("integral")) <= gold && Store.num(g.get("count")) > 0) {
                out.add(g);
            }
        }
        return out;
    }

    static void register(Router router) {
        // A category's goods: F MallBean {goodsList:[{id, thumb, title, money, integral}]} (page from 0)
        router.add("/api/2.0.3/app_goods_list.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject g : s.where("goods", "cat", r.param("cat", "0"))) {
                    rows.add(Json.pick(g, "id", "thumb", "title", "money", "integral"));
                }
                return Json.obj("error", "0", "goodsList", Json.page(rows, r.pageIndex("page", 0), PAGE_SIZE));
            }
        });
        // One item's detail: F MallDetail {goodsShow:[MallDetailShow]}; the screens show
        // "state，已兑换count件": count is how many were exchanged (won, for a lottery), state whether
        // stock is left
        router.add("/api/2.0.3/app_goods_show.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject g = s.find("goods", "id", r.param("id"));
                if (g == null) {
                    return Json.err("商品不存在");
                }
                JSONObject show = Json.pick(g, "id", "title", "content", "image", "integral", "money", "price", "pay",
                        "time", "rule", "notice", "name_list");
                show.put("count", String.valueOf(Store.num(g.get("sold"))));
                show.put("state", Store.num(g.get("count")) > 0 ? "进行中" : "已结束");
                return Json.obj("error", "0", "goodsShow", Json.array(java.util.Collections.singletonList(show)));
            }
        });
        // A lottery draw, paid in gold: F PraiseBean, GBK
        router.add("/api/2.0.3/lottery.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                return Response.json(200, lottery(r, s), "GBK");
            }
        });
        // Delivery details for a won prize: F FormBean, GBK
        router.add("/api/2.0.3/lottery_exchange.php", new Router.Handler() {
            public Object handle(Request r, Store s) {
                JSONObject e = s.find("exchanges", "exchange_id", r.param("exchange_id"));
                Object out;
                if (e == null || !e.getString("uid").equals(r.param("uid"))) {
                    out = refuse("没有这条中奖记录");
                } else {
                    String missing = address(r, e);
                    out = missing != null ? refuse(missing)
                            : Json.obj("error", "0", "msg", "提交成功", "exchange_id", e.getString("exchange_id"),
                                    "exchange", Json.array(java.util.Collections.singletonList(exchangeOut(s, e))),
                                    "integral", Json.obj("data", "提交成功"));
                }
                return Response.json(200, out, "GBK");
            }
        });
        // Exchanges gold for cash / phone credit or for goods: F FormBean {exchange:[{gold_count, integral}]}
        Router.Handler exchange = new Router.Handler() {
            public Object handle(Request r, Store s) {
                return exchange(r, s);
            }
        };
        router.add("/api/2.0.3/cash_exchange.php", exchange);
        router.add("/api/2.0.3/exchange.php", exchange);
    }

    /** Stores the delivery fields on the exchange; returns what is missing, or null. */
    static String address(Request r, JSONObject e) {
        String name = r.param("name").trim(), phone = r.param("phone").trim(), addr = r.param("address").trim();
        if (name.isEmpty() || phone.isEmpty() || addr.isEmpty()) {
            return "请填写完整的收货信息";
        }
        e.put("name", name);
        e.put("phone", phone);
        e.put("address", addr);
        e.put("state", "待发货");
        return null;
    }

    static JSONObject exchangeOut(Store s, JSONObject e) {
        JSONObject u = s.user(e.getString("uid"));
        JSONObject o = Json.pick(e, "exchange_id", "goods_id", "title", "count", "name", "phone", "address", "state", "time");
        o.put("integral", Store.num(e.get("cost")));
        o.put("gold_count", u == null ? "0" : u.getString("gold"));
        return o;
    }

    static Object exchange(Request r, Store s) {
        JSONObject u = s.user(r.param("uid"));
        JSONObject g = s.find("goods", "id", r.param("id"));
        if (u == null) {
            return refuse("请先登录");
        }
        if (g == null || "2".equals(g.getString("cat"))) {
            return refuse("商品不存在");
        }
        int count = Math.max(1, r.intParam("count", 1));
        int cost = Store.num(g.get("integral")) * count;
        if (Store.num(g.get("count")) < count) {
            return refuse("库存不足");
        }
        if (Store.num(u.get("gold")) < cost) {
            return refuse("金币不足，还差" + (cost - Store.num(u.get("gold"))) + "金币");
        }
        JSONObject e = Json.obj("exchange_id", String.valueOf(s.nextId("exchanges", "exchange_id")), "uid", u.getString("id"),
                "goods_id", g.getString("id"), "title", g.getString("title"), "count", count, "cost", cost, "time", Store.now());
        String missing = address(r, e);
        if (missing != null) {
            return refuse(missing);
        }
        g.put("count", String.valueOf(Store.num(g.get("count")) - count));
        g.put("sold", String.valueOf(Store.num(g.get("sold")) + count));
        u.put("gold", String.valueOf(Store.num(u.get("gold")) - cost));
        s.table("exchanges").add(e);
        return Json.obj("error", "0", "msg", "兑换成功", "exchange_id", e.getString("exchange_id"),
                "exchange", Json.array(java.util.Collections.singletonList(exchangeOut(s, e))),
                "integral", Json.obj("data", "兑换成功"));
    }

    static JSONObject lottery(Request r, Store s) {
        JSONObject u = s.user(r.param("uid"));
        JSONObject g = s.find("goods", "id", r.param("id"));
        if (u == null) {
            return Json.err("请先登录");
        }
        if (g == null || !"2".equals(g.getString("cat"))) {
            return Json.err("抽奖商品不存在");
        }
        int cost = Store.num(g.get("integral")) > 0 ? Store.num(g.get("integral")) : LOTTERY_COST;
        if (Store.num(u.get("gold")) < cost) {
            return Json.err("金币不足");
        }
        u.put("gold", String.valueOf(Store.num(u.get("gold")) - cost));
        int draws = Store.num(g.get("draws")) + 1;
        g.put("draws", draws);
        int every = Store.num(g.get("winEvery"));
        boolean win = every > 0 && draws % every == 0 && Store.num(g.get("count")) > 0;
        String exchangeId = "";
        if (win) {
            g.put("count", String.valueOf(Store.num(g.get("count")) - 1));
            g.put("sold", String.valueOf(Store.num(g.get("sold")) + 1));
            exchangeId = String.valueOf(s.nextId("exchanges", "exchange_id"));
            s.table("exchanges").add(Json.obj("exchange_id", exchangeId, "uid", u.getString("id"), "goods_id", g.getString("id"),
                    "title", g.getString("title"), "count", 1, "cost", cost, "time", Store.now(), "state", "待填写地址"));
            g.getJSONArray("name_list").add(0, u.getString("nickname") + " 抽中了" + g.getString("title"));
        }
        return Json.obj("error", "0", "msg", win ? "恭喜中奖" : "很遗憾，没有中奖", "succeed", String.valueOf(win),
                "gold", cost, "gold_count", u.getString("gold"), "exchange_id", exchangeId);
    }
}

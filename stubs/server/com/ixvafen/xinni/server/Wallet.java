/*
 * Part of the backend stand-in: VIP levels and plans, coin recharge orders, income, bank card,
 * withdrawals, the four record lists and the pay password (VIPService, DistributionCenter).
 * Levels, plans and the coin price are fixed data in wallet.json; the recharge documents are
 * Profile's SelectAbouInfo texts. An order is only made here: it stays unpaid, since no
 * payment is ever made, so balances change only through what the app sends.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

/**
 * Answers the wallet calls by name: install loads wallet.json into the shared static data and
 * registers one handler per call on BackendServer, so it must run before any handler, byId or
 * coinsPerYuan is used. Handlers look the user up by userid and keep per-user state in store. Bank
 * cards and pay passwords are keyed by user Id. Orders, withdrawals, pay records, spendings and
 * tips are lists filtered by their userid field. Money fields on the user are strings: money reads
 * them, with empty giving 0, and format writes them back with two decimals. takePinCoins, money,
 * format and now are left package-visible.
 */
class Wallet {
    private static JsonObject data;

    static void install() {
        data = BackendServer.dataJson("wallet.json");
        register("GetVipRankList", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("ranks")) {
                JsonObject rank = new JsonObject();
                rank.add("Id", e.getAsJsonObject().get("Id"));
                rank.add("Name", e.getAsJsonObject().get("Name"));
                rank.addProperty("flag", 0);
                list.add(rank);
            }
            return Reply.ok(list);
        });
        register("GetVipRankInfo", p -> {
            JsonObject rank = byId("ranks", p.num("rankid"));
            return rank == null ? Reply.error("会员等级不存在") : Reply.ok(rank);
        });
        register("BuyVipList", p -> Reply.ok(data.getAsJsonArray("plans")));

        // Orders, posted as plain form fields: the reply carries what the pay SDK needs.
        register("GetVipCharge", p -> {
            JsonObject plan = byId("plans", p.num("rankid"));
            if (plan == null) {
                return Reply.error("会员套餐不存在");
            }
            return order(p, p.str("channel"), false, plan.get("Price").getAsDouble(), 0, plan.get("DiscouName").getAsString());
        });
        register("GetCharge", p -> order(p, p.str("channel"), true, p.dbl("amount"), p.num("gods"), p.str("description")));
        register("AlipayOrderPay", p -> order(p, "alipay", false, p.dbl("total_amount"),
                (int) (p.dbl("total_amount") * coinsPerYuan()), p.str("subject")));
        register("WxOrderPay", p -> order(p, "wx", false, p.dbl("total_amount"),
                (int) (p.dbl("total_amount") * coinsPerYuan()), "充值"));

        register("MyGoldCoin", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            JsonObject coin = new JsonObject();
            coin.addProperty("CoinAmount", money(u, "CoinAmount"));
            coin.addProperty("Price", coinsPerYuan());
            return Reply.ok(coin);
        });
        register("MyIncome", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            double today = 0;
            String day = now().substring(0, 10);
            for (JsonObject tip : records(store.tips, u)) {
                if (tip.get("createdAt").getAsString().startsWith(day)) {
                    today += Double.parseDouble(tip.get("tip").getAsString());
                }
            }
            JsonObject income = new JsonObject();
            income.addProperty("TotalMoney", format(money(u, "TotalMoney")));
            income.addProperty("WithDrawedMoney", format(money(u, "WithDrawedMoney")));
            income.addProperty("RemainMoney", format(money(u, "RemainMoney")));
            income.addProperty("TodayIncome", format(today));
            return Reply.ok(income);
        });

        register("BindBankCard", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            if (p.str("realName").isEmpty() || p.str("cardNumber").isEmpty()
                    || p.str("bankName").isEmpty() || p.str("phoneNum").isEmpty()) {
                return Reply.error("请填写完整的银行卡信息");
            }
            JsonObject card = new JsonObject();
            card.addProperty("RealName", p.str("realName"));
            card.addProperty("CardNumber", p.str("cardNumber"));
            card.addProperty("BankName", p.str("bankName"));
            card.addProperty("PhoneNum", p.str("phoneNum"));
            store.bankCards.put(u.get("Id").getAsInt(), card);
            return Reply.ok("");
        });
        // An empty RemainMoney tells the app that no card is bound.
        register("CardInformation", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            return Reply.ok(cardInfo(u));
        });
        register("WithDrawCash", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            JsonObject card = store.bankCards.get(u.get("Id").getAsInt());
            double amount = p.dbl("amount");
            if (card == null) {
                return Reply.error("请先绑定银行卡");
            }
            if (amount <= 0) {
                return Reply.error("提现金额必须大于0");
            }
            if (amount > money(u, "RemainMoney")) {
                return Reply.error("余额不足");
            }
            u.addProperty("RemainMoney", format(money(u, "RemainMoney") - amount));
            u.addProperty("WithDrawedMoney", format(money(u, "WithDrawedMoney") + amount));
            JsonObject record = new JsonObject();
            record.add("userid", u.get("Id"));
            record.addProperty("State", 0);
            record.add("Name", card.get("RealName"));
            record.add("photo", u.get("PhotoPath"));
            record.addProperty("WithdrawTime", now());
            record.addProperty("Amount", amount);
            store.withdrawals.add(record);
            return Reply.ok(cardInfo(u));
        });

        // The record lists, newest first; flag All/Month/Year keeps that period.
        register("WithDrawListDeital", p -> list(store.withdrawals, p, "WithdrawTime"));
        register("GetMyPayRecord", p -> list(store.payRecords, p, "PayTime"));
        register("GetSpendingList", p -> list(store.spendings, p, "createdAt"));
        register("GetTipLogList", p -> list(store.tips, p, "createdAt"));

        // Flag "1": no pay password yet, so the next one set is the first.
        register("FristSetPwd", p -> {
            JsonObject flag = new JsonObject();
            flag.addProperty("Flag", store.payPasswords.containsKey(p.num("userid")) ? "0" : "1");
            return Reply.ok(flag);
        });
        register("SetPayPassword", p -> {
            if (store.user(p.num("userid")) == null) {
                return Reply.error("用户不存在");
            }
            String old = store.payPasswords.get(p.num("userid"));
            if (!p.str("newpwd").matches("\\d{6}")) {
                return Reply.error("支付密码须为6位数字");
            }
            if (p.str("flag").equals("0") && old != null) {
                return Reply.error("支付密码已设置，请修改");
            }
            if (p.str("flag").equals("1") && (old == null || !old.equals(p.str("oldpwd")))) {
                return Reply.error("旧密码错误");
            }
            store.payPasswords.put(p.num("userid"), p.str("newpwd"));
            return Reply.ok("");
        });
        register("PayPassWodExt", p -> {
            String pwd = store.payPasswords.get(p.num("userid"));
            if (pwd == null) {
                return Reply.error("请先设置支付密码");
            }
            return pwd.equals(p.str("pwd")) ? Reply.ok("") : Reply.error("支付密码错误");
        });
    }

    /**
     * Makes an unpaid order and answers a Ping++ charge, the WeChat prepay fields or the Alipay
     * order string.
     */
    private static Reply order(BackendServer.Params p, String channel, boolean pingpp, double amount, int golds,
                               String subject) {
        JsonObject u = store.user(p.num("userid"));
        if (u == null) {
            return Reply.error("用户不存在");
        }
        if (amount <= 0) {
            return Reply.error("充值金额不正确");
        }
        String no = "XN" + store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("OrderNo", no);
        order.add("userid", u.get("Id"));
        order.addProperty("Channel", channel);
        order.addProperty("Amount", amount);
        order.addProperty("Golds", golds);
        order.addProperty("Paid", false);
        order.addProperty("CreatedAt", now());
        store.orders.add(order);
        // The charge carries no credential object, unlike a Ping++ charge, whose credential holds
        // the channel's payment data that the client SDK needs.
        if (pingpp) {
            JsonObject charge = new JsonObject();
            charge.addProperty("id", no);
            charge.addProperty("object", "charge");
            charge.addProperty("channel", channel);
            charge.addProperty("amount", Math.round(amount * 100));
            charge.addProperty("subject", subject);
            charge.addProperty("paid", false);
            return Reply.ok(charge);
        }
        // The prepay fields are made from the order number and Java hash codes. In WeChat Pay,
        // prepayid comes from the unified order API and sign is a digest of the fields keyed with
        // the merchant secret.
        if (channel.equals("wx")) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "xinni");
            pay.addProperty("partnerid", "xinni");
            pay.addProperty("prepayid", no);
            pay.addProperty("noncestr", Integer.toHexString(no.hashCode()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", Integer.toHexString((no + amount).hashCode()));
            return Reply.ok(pay);
        }
        // Only four plain fields and no signature, unlike an Alipay app order string, which also
        // carries method, charset, biz_content and a sign made with the merchant's key.
        return Reply.ok("app_id=xinni&out_trade_no=" + no + "&total_amount=" + format(amount) + "&subject=" + subject);
    }

    private static JsonObject cardInfo(JsonObject u) {
        JsonObject card = store.bankCards.get(u.get("Id").getAsInt());
        JsonObject info = new JsonObject();
        for (String f : new String[]{"RealName", "CardNumber", "BankName", "PhoneNum"}) {
            info.addProperty(f, card == null ? "" : card.get(f).getAsString());
        }
        info.addProperty("RemainMoney", card == null ? "" : format(money(u, "RemainMoney")));
        return info;
    }

    private static Reply list(List<JsonObject> records, BackendServer.Params p, String timeField) {
        JsonObject u = store.user(p.num("userid"));
        if (u == null) {
            return Reply.error("用户不存在");
        }
        List<JsonObject> page = new ArrayList<>();
        String now = now();
        String flag = p.str("flag").toLowerCase();
        for (JsonObject r : records(records, u)) {
            String time = r.get(timeField).getAsString();
            if (flag.equals("month") && !time.startsWith(now.substring(0, 7))
                    || flag.equals("year") && !time.startsWith(now.substring(0, 4))) {
                continue;
            }
            page.add(0, r);
        }
        return Reply.list(page, page.size());
    }

    private static List<JsonObject> records(List<JsonObject> records, JsonObject u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.get("userid").getAsInt() == u.get("Id").getAsInt()) {
                mine.add(r);
            }
        }
        return mine;
    }

    private static JsonObject byId(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int coinsPerYuan() {
        return data.get("coinsPerYuan").getAsInt();
    }

    /**
     * Takes a pin's price (the unit price per day times the days) off the user's coins; null when
     * taken, else the reason.
     */
    static String takePinCoins(JsonObject u, int cost) {
        double balance = money(u, "CoinAmount");
        if (cost > balance) {
            return "所选置顶需" + cost + "元，余额不足";
        }
        u.addProperty("CoinAmount", String.valueOf(balance - cost));
        return null;
    }

    static double money(JsonObject u, String field) {
        String s = u.get(field).getAsString();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String format(double amount) {
        return String.format("%.2f", amount);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}

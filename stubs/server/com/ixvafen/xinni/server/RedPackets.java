/*
 * Part of the backend stand-in: red packets (VIPService). Amounts are yuan, kept in the user's
 * wallet balance (RemainMoney, 钱包余额 as CardInformation shows it, which WithDrawCash draws on).
 * Sending takes the amount off the sender's balance and splits it into count shares, equal
 * (type 1, 普通) or random (type 2, 随机); each user may open a packet once and gets the next share
 * added to their balance. The pay password is checked by Wallet's PayPassWodExt.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class RedPackets {
    private static final Random random = new Random();

    static void install() {
        // The composer's pictures go to the upload path under this function code.
        register("UpLoadPhoto", p -> BackendServer.call("UpLoadImage", p.json));
        // The composer's sends answer the share link.
        register("SendManyOrdinaryPacketRed", p -> send(p, 1, p.dbl("amount"), p.num("count")));
        register("SendManyRandomPacketRed", p -> send(p, 2, p.dbl("totalamount"), p.num("count")));
        register("OpenSingleRedPacket", RedPackets::open);
        register("ViewPacketList", p -> {
            JsonObject packet = packet(p.num("packetid"));
            if (packet == null) {
                return Reply.error("红包不存在");
            }
            JsonObject sender = store.user(packet.get("userid").getAsInt());
            JsonObject list = new JsonObject();
            list.add("NicName", sender.get("NicName"));
            list.add("PhotoPath", sender.get("PhotoPath"));
            list.add("Description", packet.get("Message"));
            list.addProperty("TotalCount", Wallet.format(packet.get("Amount").getAsDouble()));
            list.add("Time", packet.get("Time"));
            list.add("Nums", packet.get("Count"));
            list.add("Type", packet.get("Type"));
            JsonArray users = new JsonArray();
            for (JsonObject o : opens("packetid", packet.get("Id").getAsInt())) {
                JsonObject opener = store.user(o.get("userid").getAsInt());
                JsonObject row = new JsonObject();
                row.add("NicName", opener.get("NicName"));
                row.add("PhotoPath", opener.get("PhotoPath"));
                row.add("Amount", o.get("Amount"));
                row.add("OpenTime", o.get("OpenTime"));
                row.addProperty("Flag", "已领取");
                users.add(row);
            }
            list.add("UserList", users);
            Reply reply = Reply.ok(list);
            reply.recordCount = users.size();
            return reply;
        });
        // The packets the user sent, newest first (RedBagsRecordBean: Id, title, time, money).
        register("GetRedBagsRecord", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject packet : store.redPackets) {
                if (packet.get("userid").getAsInt() == p.num("userid")) {
                    JsonObject row = new JsonObject();
                    row.add("Id", packet.get("Id"));
                    row.addProperty("title", typeName(packet));
                    row.add("time", packet.get("Time"));
                    row.add("money", packet.get("Amount"));
                    rows.add(0, row);
                }
            }
            return Reply.list(rows, rows.size());
        });
        // The shares the user opened, newest first (WalletList: the sender's NicName and
        // PhotoPath, the share's Amount, PayTime and OpenTime the time it was opened).
        register("MyRecvicePacket", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : opens("userid", p.num("userid"))) {
                JsonObject packet = packet(o.get("packetid").getAsInt());
                JsonObject sender = store.user(packet.get("userid").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("TypeName", typeName(packet));
                row.add("Amount", o.get("Amount"));
                row.add("NicName", sender.get("NicName"));
                row.add("PhotoPath", sender.get("PhotoPath"));
                row.add("PayTime", o.get("OpenTime"));
                row.add("OpenTime", o.get("OpenTime"));
                rows.add(0, row);
            }
            return Reply.list(rows, rows.size());
        });
    }

    /**
     * Takes the amount off the sender and keeps the packet (Id, userid, Type, Amount, Count,
     * Message, PhotoPath, Time and Shares, the amounts not yet opened); answers the share link, a
     * page of the packet with a query string the app appends to.
     */
    private static Reply send(BackendServer.Params p, int type, double amount, int count) {
        JsonObject u = store.user(p.num("userid"));
        long cents = Math.round(amount * 100);
        if (u == null) {
            return Reply.error("用户不存在");
        }
        if (count <= 0) {
            return Reply.error("红包数量不能为0");
        }
        if (cents < count) {
            return Reply.error("单个红包金额不能小于0.01");
        }
        if (amount > Wallet.money(u, "RemainMoney")) {
            return Reply.error("余额不足");
        }
        u.addProperty("RemainMoney", Wallet.format(Wallet.money(u, "RemainMoney") - amount));
        JsonArray shares = new JsonArray();
        long left = cents;
        for (int i = count; i > 0; i--) {
            // A random share is 0.01 up to twice the mean of what is left; the last takes the rest.
            long share = i == 1 ? left : type == 1 ? left / i
                    : 1 + (long) (random.nextDouble() * Math.max(0, Math.min(left * 2 / i, left - i)));
            shares.add(Wallet.format(share / 100.0));
            left -= share;
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("Id", store.nextId());
        packet.add("userid", u.get("Id"));
        packet.addProperty("Type", type);
        packet.addProperty("Amount", amount);
        packet.addProperty("Count", count);
        packet.addProperty("Message", p.str("message"));
        packet.addProperty("PhotoPath", p.str("photopath"));
        packet.addProperty("Time", Wallet.now());
        packet.add("Shares", shares);
        store.redPackets.add(packet);
        return Reply.ok(BackendServer.address + "/WebService/RedPacket.aspx?packetid=" + packet.get("Id"));
    }

    /**
     * Gives the user the next share and keeps the opening (packetid, userid, Amount, OpenTime);
     * answers ChaiHongbao: the sender's NicName and PhotoPath, the share's Amount, State and the
     * packet's Description.
     */
    private static Reply open(BackendServer.Params p) {
        JsonObject u = store.user(p.num("userid"));
        JsonObject packet = packet(p.num("packetid"));
        if (u == null || packet == null) {
            return Reply.error("红包不存在");
        }
        for (JsonObject o : opens("packetid", packet.get("Id").getAsInt())) {
            if (o.get("userid").getAsInt() == p.num("userid")) {
                return Reply.error("您已领取过这个红包");
            }
        }
        JsonArray shares = packet.getAsJsonArray("Shares");
        if (shares.size() == 0) {
            return Reply.error("红包已被领完");
        }
        JsonElement share = shares.remove(0);
        u.addProperty("RemainMoney", Wallet.format(Wallet.money(u, "RemainMoney") + share.getAsDouble()));
        JsonObject o = new JsonObject();
        o.add("packetid", packet.get("Id"));
        o.add("userid", u.get("Id"));
        o.add("Amount", share);
        o.addProperty("OpenTime", Wallet.now());
        store.packetOpens.add(o);
        JsonObject sender = store.user(packet.get("userid").getAsInt());
        JsonObject chai = new JsonObject();
        chai.add("NicName", sender.get("NicName"));
        chai.add("PhotoPath", sender.get("PhotoPath"));
        chai.add("Amount", share);
        chai.addProperty("State", "1");
        chai.add("Description", packet.get("Message"));
        return Reply.ok(chai);
    }

    private static JsonObject packet(int id) {
        for (JsonObject packet : store.redPackets) {
            if (packet.get("Id").getAsInt() == id) {
                return packet;
            }
        }
        return null;
    }

    private static List<JsonObject> opens(String field, int id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.packetOpens) {
            if (o.get(field).getAsInt() == id) {
                found.add(o);
            }
        }
        return found;
    }

    private static String typeName(JsonObject packet) {
        return packet.get("Type").getAsInt() == 1 ? "普通红包" : "随机红包";
    }
}

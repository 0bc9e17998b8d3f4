/*
 * Part of the backend stand-in: watching live rooms (LiveService): the room list and search,
 * joining a room and its viewers, following the host, gifts and reports. The rooms are the shows
 * that broadcasters started (store.liveRooms, written by MayBeginLive; a room's id is its host's
 * user id). The banner ads and the gift kinds are fixed data in live.json, pictures beside it.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Live {
    private static JsonObject data;

    static void install() {
        data = BackendServer.dataJson("live.json");
        // The banner ads, each {ImagePath} with the picture's full address.
        register("SelectLiveAdvertisement", p -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("ads")) {
                JsonObject ad = new JsonObject();
                ad.addProperty("ImagePath", BackendServer.address + file(e.getAsString()));
                ads.add(ad);
            }
            return Reply.ok(ads);
        });
        register("SelectLiveList", p -> {
            int from = (p.num("page") - 1) * p.num("pagesize");
            List<JsonObject> page = new ArrayList<>();
            for (int i = Math.max(from, 0); i < store.liveRooms.size() && i < from + p.num("pagesize"); i++) {
                page.add(store.liveRooms.get(i));
            }
            return Reply.list(page, store.liveRooms.size());
        });
        // The rooms whose host has the id given, or whose host's nickname holds the text.
        register("SlectRoomByIDName", p -> {
            String name = p.str("name").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : store.liveRooms) {
                if (!name.isEmpty() && (room.get("UserId").getAsString().equals(name)
                        || room.get("NicName").getAsString().contains(name))) {
                    found.add(room);
                }
            }
            return Reply.list(found, found.size());
        });
        // The viewer joins the room: it counts them and answers the viewers' avatars.
        register("JoinLiveRoom", p -> {
            JsonObject room = room(p.num("roomid"));
            JsonObject u = store.user(p.num("userid"));
            if (room == null) {
                return Reply.error("直播已结束");
            }
            if (u == null) {
                return Reply.error("用户不存在");
            }
            List<Integer> viewers = store.liveViewers.computeIfAbsent(p.num("roomid"), k -> new ArrayList<>());
            if (!viewers.contains(p.num("userid"))) {
                viewers.add(p.num("userid"));
                room.addProperty("WatchNum", viewers.size());
                room.addProperty("TotalViewer", room.get("TotalViewer").getAsInt() + 1);
            }
            List<String> photos = new ArrayList<>();
            for (JsonObject photo : photos(viewers)) {
                photos.add(photo.get("UserPhoto").getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("NicName", room.get("NicName"));
            o.addProperty("Total", viewers.size());
            o.addProperty("UserListPhoto", String.join(",", photos));
            return Reply.ok(o);
        });
        register("ReshLiveUserPhoto", p -> Reply.ok(photos(store.liveViewers.getOrDefault(p.num("roomid"), new ArrayList<>()))));
        // Answers code 0, with data 1 when the user follows the other one and 0 when not.
        register("IsFavoter", p -> {
            Reply r = Reply.ok(store.follows.getOrDefault(p.num("userid"), new ArrayList<>()).contains(p.num("friendid")) ? 1 : 0);
            r.code = 0;
            return r;
        });
        register("FaveouriteFriendOrMessage", p -> {
            if (store.user(p.num("userid")) == null || store.user(p.num("targetid")) == null) {
                return Reply.error("用户不存在");
            }
            List<Integer> followed = store.follows.computeIfAbsent(p.num("userid"), k -> new ArrayList<>());
            if (!followed.contains(p.num("targetid"))) {
                followed.add(p.num("targetid"));
            }
            return Reply.ok("");
        });
        register("CancelFaveouriteFriend", p -> {
            List<Integer> followed = store.follows.get(p.num("userid"));
            if (followed == null || !followed.remove(Integer.valueOf(p.num("targetid")))) {
                return Reply.error("没有关注该用户");
            }
            return Reply.ok("");
        });
        // The gift kinds, each {ID, Name, Price (coins), ImagePath (the address on this server)}.
        register("SelectGift", p -> {
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject gift = new JsonObject();
                gift.add("ID", g.get("ID"));
                gift.add("Name", g.get("Name"));
                gift.add("Price", g.get("Price"));
                gift.addProperty("ImagePath", file(g.get("image").getAsString()));
                gifts.add(gift);
            }
            return Reply.ok(gifts);
        });
        register("SendGift", p -> {
            JsonObject sender = store.user(p.num("userid"));
            JsonObject host = store.user(p.num("liveid"));
            JsonObject gift = null;
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                gift = e.getAsJsonObject().get("ID").getAsString().equals(p.str("giftid")) ? e.getAsJsonObject() : gift;
            }
            if (sender == null || host == null) {
                return Reply.error("用户不存在");
            }
            if (gift == null || p.num("num") <= 0) {
                return Reply.error("礼物不存在");
            }
            BigDecimal cost = gift.get("Price").getAsBigDecimal().multiply(BigDecimal.valueOf(p.num("num")));
            BigDecimal coins = amount(sender, "CoinAmount");
            if (coins.compareTo(cost) < 0) {
                return Reply.error("金币不足，请先充值");
            }
            sender.addProperty("CoinAmount", coins.subtract(cost).stripTrailingZeros().toPlainString());
            String now = Wallet.now();
            // A sent gift: SenderId, HostId (the host who got it), GiftId, Name, Price (coins
            // each), Num and SendTime.
            JsonObject sent = new JsonObject();
            sent.add("SenderId", sender.get("Id"));
            sent.add("HostId", host.get("Id"));
            sent.add("GiftId", gift.get("ID"));
            sent.add("Name", gift.get("Name"));
            sent.add("Price", gift.get("Price"));
            sent.addProperty("Num", p.num("num"));
            sent.addProperty("SendTime", now);
            store.giftsSent.add(sent);
            // The sender's spending record, as the wallet's spending list shows it.
            JsonObject spending = new JsonObject();
            spending.add("userid", sender.get("Id"));
            spending.add("nickname", host.get("NicName"));
            spending.add("faceUrl", host.get("PhotoPath"));
            spending.add("payforUserid", host.get("Id"));
            spending.add("payforUserNickname", host.get("NicName"));
            spending.addProperty("cost", cost.stripTrailingZeros().toPlainString());
            spending.addProperty("wayname", "送出" + p.num("num") + "个" + gift.get("Name").getAsString());
            spending.addProperty("createdAt", now);
            store.spendings.add(spending);
            // The host's income (tip), in yuan at the recharge rate, added to the host's money.
            BigDecimal tip = cost.divide(BackendServer.dataJson("wallet.json").get("coinsPerYuan").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
            JsonObject income = new JsonObject();
            income.add("userid", host.get("Id"));
            income.add("senderNickName", sender.get("NicName"));
            income.add("senderFaceUrl", sender.get("PhotoPath"));
            income.addProperty("tip", tip.toPlainString());
            income.addProperty("createdAt", now);
            store.tips.add(income);
            host.addProperty("TotalMoney", amount(host, "TotalMoney").add(tip).toPlainString());
            host.addProperty("RemainMoney", amount(host, "RemainMoney").add(tip).toPlainString());
            return Reply.ok("");
        });
        // A report on a room: liveid, userid, categoryid (1 to 5) and content (the reason).
        register("ReportLive", p -> {
            if (room(p.num("liveid")) == null) {
                return Reply.error("直播已结束");
            }
            JsonObject report = new JsonObject();
            report.addProperty("liveid", p.num("liveid"));
            report.addProperty("userid", p.num("userid"));
            report.addProperty("categoryid", p.num("categoryid"));
            report.addProperty("content", p.str("content"));
            store.liveReports.add(report);
            return Reply.ok("");
        });
    }

    /** The room on air whose host has the id, or null. */
    private static JsonObject room(int hostId) {
        for (JsonObject room : store.liveRooms) {
            if (room.get("UserId").getAsInt() == hostId) {
                return room;
            }
        }
        return null;
    }

    /** The viewers' avatars, each {UserPhoto}. */
    private static List<JsonObject> photos(List<Integer> viewers) {
        List<JsonObject> photos = new ArrayList<>();
        for (int id : viewers) {
            JsonObject photo = new JsonObject();
            photo.add("UserPhoto", store.user(id).get("PhotoPath"));
            photos.add(photo);
        }
        return photos;
    }

    /** A data picture beside the server, served under /files/live/; its path. */
    private static String file(String name) {
        String path = "/files/live/" + name;
        store.files.computeIfAbsent(path, k -> BackendServer.dataFile(name));
        return path;
    }

    private static BigDecimal amount(JsonObject u, String field) {
        String s = u.get(field).getAsString();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }
}

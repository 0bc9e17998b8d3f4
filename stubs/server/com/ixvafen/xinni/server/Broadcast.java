/*
 * Part of the backend stand-in: broadcasting and the gift and fans centre (LiveService): the live
 * tags (fixed data in broadcast.json), starting and ending a show, my past shows, the centre's
 * counts, fans, follows, the fans' contribution ranking and the gifts sent and received.
 * A sent gift (store.giftsSent, written by SendGift) is read as SenderId, HostId (the host who got
 * it), GiftId, Name, Price (coins each), Num and SendTime ("yyyy-MM-dd HH:mm").
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Broadcast {
    static void install() {
        JsonObject data = BackendServer.dataJson("broadcast.json");
        register("LiveTags", p -> {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("tags")) {
                JsonObject tag = new JsonObject();
                tag.add("Name", e);
                tag.addProperty("Selected", false);
                tags.add(tag);
            }
            return Reply.ok(tags);
        });
        // Asked with the user alone (the start screen), only says whether the user may go live.
        // Starts the user's show (the push screen sends its title, cover and tags), in place of one
        // still on air. A room in store.liveRooms holds LiveBean's fields: Id (the room's own id),
        // UserId (the host), the host's UserName, NicName, PhotoPath, Sexual, SpecificSign (also as
        // UserDescription), AreaName, Lat and Lng; Name (the title), LiveImagePath, Tags (comma
        // separated), CategoryId, CategoryName, Content; WatchNum and TotalViewer (watching now, and
        // all who came), FansNum, TotalHour, CoinAmount; and StartTime ("yyyy-MM-dd HH:mm", as gifts'
        // SendTime) with Started (its milliseconds).
        register("MayBeginLive", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null || u.get("IdentityNum").getAsString().isEmpty()) {
                return Reply.error("未实名认证，不能发起直播");
            }
            if (!p.json.has("name")) {
                return Reply.ok("");
            }
            store.liveRooms.remove(room(u));
            JsonObject room = new JsonObject();
            room.addProperty("Id", store.nextId());
            room.add("UserId", u.get("Id"));
            for (String f : new String[]{"UserName", "NicName", "PhotoPath", "Sexual", "SpecificSign", "AreaName", "Lat", "Lng"}) {
                room.add(f, u.get(f));
            }
            room.add("UserDescription", u.get("SpecificSign"));
            room.addProperty("Name", p.str("name"));
            room.addProperty("LiveImagePath", p.str("liveimagepath"));
            room.addProperty("Tags", p.str("tags"));
            room.addProperty("CategoryId", 0);
            room.addProperty("CategoryName", "");
            room.addProperty("Content", "");
            for (String f : new String[]{"WatchNum", "TotalViewer", "FansNum", "TotalHour", "CoinAmount"}) {
                room.addProperty(f, 0);
            }
            room.addProperty("StartTime", Wallet.now());
            room.addProperty("Started", System.currentTimeMillis());
            store.liveRooms.add(room);
            return Reply.ok("");
        });
        // Ends the user's show: it leaves the room list, and its viewers, for the user's past shows,
        // with its figures.
        register("LiveOver", p -> {
            JsonObject room = room(store.user(p.num("userid")));
            if (room == null) {
                return Reply.error("没有正在进行的直播");
            }
            store.liveRooms.remove(room);
            store.liveViewers.remove(room.get("UserId").getAsInt());
            String start = room.get("StartTime").getAsString();
            long coins = 0;
            for (JsonObject g : store.giftsSent) {
                if (g.get("HostId").getAsInt() == room.get("UserId").getAsInt() && g.get("SendTime").getAsString().compareTo(start) >= 0) {
                    coins += Math.round(g.get("Price").getAsDouble() * g.get("Num").getAsInt());
                }
            }
            room.addProperty("CoinAmount", coins);
            room.addProperty("FansNum", fans(room.get("UserId").getAsInt()).size());
            room.addProperty("TotalHour", (System.currentTimeMillis() - room.get("Started").getAsLong()) / 3600000);
            store.pastLives.add(0, room);
            return Reply.ok(room);
        });
        register("SelectMyLiveList", p -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject room : store.pastLives) {
                if (room.get("UserId").getAsInt() == p.num("userid")) {
                    mine.add(room);
                }
            }
            return page(mine, (p.num("page") - 1) * p.num("pagesize"), p.num("pagesize"));
        });
        register("GiftSystem", p -> {
            int me = p.num("userid");
            List<Integer> fans = fans(me);
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < fans.size() && i < 3; i++) {
                photos.add(store.user(fans.get(i)).get("PhotoPath").getAsString());
            }
            int viewers = 0;
            for (JsonObject room : store.pastLives) {
                viewers += room.get("UserId").getAsInt() == me ? room.get("TotalViewer").getAsInt() : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("photoimage", String.join(",", photos));
            o.addProperty("ConcernNum", store.follows.getOrDefault(me, new ArrayList<>()).size());
            o.addProperty("FansNum", fans.size());
            o.addProperty("WatchNum", viewers);
            return Reply.ok(o);
        });
        register("MyFansList", p -> people(fans(p.num("userid")), p));
        register("MyFaveourite", p -> people(store.follows.getOrDefault(p.num("userid"), new ArrayList<>()), p));
        // The senders ranked by the count of gifts they gave the user.
        register("FansGiftsList", p -> {
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject g : store.giftsSent) {
                if (g.get("HostId").getAsInt() == p.num("userid")) {
                    counts.merge(g.get("SenderId").getAsInt(), g.get("Num").getAsInt(), Integer::sum);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                JsonObject row = person(e.getKey(), "SenderId");
                row.addProperty("GiftNum", e.getValue());
                rows.add(row);
            });
            return page(rows, p.num("pageindex"), p.num("pagesize"));
        });
        register("MySendGiftList", p -> gifts(p, "SenderId", "HostId"));
        register("MyReceiveGiftList", p -> gifts(p, "HostId", "SenderId"));
    }

    /** The room the user has on air, or null. */
    private static JsonObject room(JsonObject u) {
        for (JsonObject room : store.liveRooms) {
            if (u != null && room.get("UserId").getAsInt() == u.get("Id").getAsInt()) {
                return room;
            }
        }
        return null;
    }

    /** The ids of the users who follow the user, in the order the users were made. */
    private static List<Integer> fans(int user) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> e : store.follows.entrySet()) {
            if (e.getValue().contains(user)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** A page of fans or follows as MyFansBean rows; FriendId is the other user. */
    private static Reply people(List<Integer> ids, BackendServer.Params p) {
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids) {
            JsonObject row = person(id, "FriendId");
            String live = "";
            for (JsonObject room : store.pastLives) {
                live = live.isEmpty() && room.get("UserId").getAsInt() == id ? room.get("StartTime").getAsString() : live;
            }
            row.addProperty("LiveTime", live);
            row.addProperty("Id", id);
            row.addProperty("UserId", p.num("userid"));
            rows.add(row);
        }
        return page(rows, (p.num("page") - 1) * p.num("pagesize"), p.num("pagesize"));
    }

    /** The gifts that the user sent or got, newest first, each showing the other user. */
    private static Reply gifts(BackendServer.Params p, String mine, String other) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.giftsSent) {
            if (g.get(mine).getAsInt() == p.num("userid")) {
                JsonObject row = person(g.get(other).getAsInt(), "SenderId");
                row.add("SenderId", g.get("SenderId"));
                row.add("GiftNum", g.get("Num"));
                row.add("SendTime", g.get("SendTime"));
                rows.add(0, row);
            }
        }
        return page(rows, p.num("pageindex"), p.num("pagesize"));
    }

    /** A row about a user: their id under the given name, avatar, nickname, signature and titles. */
    private static JsonObject person(int id, String idField) {
        JsonObject u = store.user(id);
        JsonObject row = new JsonObject();
        row.addProperty(idField, id);
        for (String f : new String[]{"PhotoPath", "NicName", "SpecificSign", "RankName", "ProfessionName", "ProfessionImagePath"}) {
            row.add(f, u.get(f));
        }
        return row;
    }

    private static Reply page(List<JsonObject> rows, int from, int size) {
        List<JsonObject> page = rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + size, rows.size()));
        return Reply.list(new ArrayList<>(page), rows.size());
    }
}

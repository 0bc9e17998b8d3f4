/*
 * Part of the backend stand-in: friends (FriendService: GetFriendList, FriendInfomation,
 * DeleteFriend, AddBlackList, UpdateFriendName, SelectFriendById, ApplyFriend, SearchFriendByPhone,
 * GetAppLlyingFriendList, PassFriendApply, PhoneListIsFriend, GetCityFriendList, UpdateUserJW,
 * SelectNearbyUser, SelectNearbyUserXS). Friendships are store.friends, kept on both sides; the
 * requests are store.friendRequests. GetCityList and DelBlackList are Profile's.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Friends {
    static void install() {
        register("GetFriendList", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, String> f : friendsOf(p.num("userid")).entrySet()) {
                // The fields of beans/MyFriendBean.
                JsonObject o = copy(store.user(f.getKey()), "Id", "AreaId", "AreaName", "Address", "ProfessionId",
                        "ProfessionName", "PhotoPath", "NicName");
                o.addProperty("RemarkName", f.getValue());
                list.add(o);
            }
            // With no friends the server answers text, which the app reads as "no friends".
            return list.isEmpty() ? Reply.ok("暂无好友") : Reply.ok(list);
        });
        register("FriendInfomation", p -> detail(p.num("userid"), p.num("friendid")));
        register("SelectFriendById", p -> detail(p.num("userid"), p.num("friendid")));
        register("DeleteFriend", p -> {
            int me = p.num("userid"), friend = p.num("friendid");
            if (friendsOf(me).remove(friend) == null) {
                return Reply.error("对方不是你的好友");
            }
            friendsOf(friend).remove(me);
            return Reply.ok("");
        });
        register("AddBlackList", p -> {
            List<Integer> blocked = store.blacklist.computeIfAbsent(p.num("userid"), k -> new ArrayList<>());
            if (store.user(p.num("friendid")) == null || blocked.contains(p.num("friendid"))) {
                return Reply.error("加入黑名单失败");
            }
            blocked.add(p.num("friendid"));
            return Reply.ok("");
        });
        register("UpdateFriendName", p -> {
            Map<Integer, String> friends = friendsOf(p.num("userid"));
            if (!friends.containsKey(p.num("friendid"))) {
                return Reply.error("对方不是你的好友");
            }
            friends.put(p.num("friendid"), p.str("remarkname"));
            return Reply.ok("");
        });
        register("ApplyFriend", p -> {
            int me = p.num("userid"), to = p.num("friendid");
            if (me == to || store.user(to) == null || friendsOf(me).containsKey(to)) {
                return Reply.error("不能添加该用户");
            }
            if (request(me, to) != null) {
                return Reply.error("已申请，请等待对方同意");
            }
            // A request to userid from the user Id; the rest of the fields are those of
            // beans/NewFriendBean that a friend request has (a team's join request would carry
            // isTeam true with TeamId, TeamName and TeamLogo).
            JsonObject r = new JsonObject();
            r.addProperty("userid", to);
            r.addProperty("Id", me);
            r.addProperty("Description", p.str("description"));
            r.addProperty("state", 0);
            r.addProperty("isTeam", false);
            r.addProperty("TeamId", 0);
            r.addProperty("TeamName", "");
            r.addProperty("TeamLogo", "");
            store.friendRequests.add(r);
            return Reply.ok("");
        });
        register("SearchFriendByPhone", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : store.users) {
                if (!p.str("phone").isEmpty() && u.get("UserName").getAsString().startsWith(p.str("phone"))) {
                    JsonObject o = copy(u, "Id", "UserName", "NicName", "PhotoPath", "AreaName", "SpecificSign");
                    o.add("Phone", u.get("UserName"));
                    list.add(o);
                }
            }
            return Reply.ok(list);
        });
        register("GetAppLlyingFriendList", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : store.friendRequests) {
                if (r.get("userid").getAsInt() == p.num("userid")) {
                    JsonObject o = copy(store.user(r.get("Id").getAsInt()), "PhotoPath", "NicName", "ProfessionName",
                            "SpecificSign", "AreaId", "AreaName", "UserName");
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                        o.add(e.getKey(), e.getValue());
                    }
                    list.add(0, o);
                }
            }
            return Reply.ok(list);
        });
        register("PassFriendApply", p -> {
            int me = p.num("userid"), from = p.num("friendid");
            JsonObject r = request(from, me);
            if (r == null) {
                return Reply.error("没有该好友申请");
            }
            r.addProperty("state", 1);
            friendsOf(me).put(from, "");
            friendsOf(from).put(me, "");
            return Reply.ok("");
        });
        register("PhoneListIsFriend", p -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject me = store.user(p.num("userid"));
            for (String phone : p.str("fiendidList").split(",")) {
                JsonObject u = store.userByPhone(phone);
                if (phone.isEmpty() || u == me) {
                    continue;
                }
                // The fields of beans/FriendsContactsBean; "Y"/"N" say whether the number is a
                // user and whether that user is already my friend.
                JsonObject o = new JsonObject();
                o.addProperty("Phone", phone);
                o.addProperty("Reged", u == null ? "N" : "Y");
                o.addProperty("Isfriend", u != null && friendsOf(p.num("userid")).containsKey(u.get("Id").getAsInt()) ? "Y" : "N");
                o.addProperty("Friendid", u == null ? "" : u.get("Id").getAsString());
                o.addProperty("AreaId", u == null ? 0 : u.get("AreaId").getAsInt());
                o.addProperty("RealName", u == null ? "" : u.get("Name").getAsString());
                o.addProperty("NicName", u == null ? "" : u.get("NicName").getAsString());
                o.addProperty("SpecalSign", u == null ? "" : u.get("SpecificSign").getAsString());
                o.addProperty("PhotoImage", u == null ? "" : u.get("PhotoPath").getAsString());
                list.add(o);
            }
            return Reply.ok(list);
        });
        register("GetCityFriendList", p -> {
            // People of the area to recommend: not me, not my friends, not asked by me already,
            // and not those who chose not to be recommended (IsFenxiao 1).
            int me = p.num("userid");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject u : store.users) {
                int id = u.get("Id").getAsInt();
                if (u.get("AreaId").getAsInt() == p.num("areaid") && id != me && !friendsOf(me).containsKey(id)
                        && request(me, id) == null && u.get("IsFenxiao").getAsInt() != 1) {
                    all.add(copy(u, "Id", "UserName", "NicName", "AreaId", "Address", "ProfessionId", "PhotoPath"));
                }
            }
            int from = Math.min(p.num("startRowIndex"), all.size());
            return Reply.list(all.subList(from, Math.min(from + p.num("maximumRows"), all.size())), all.size());
        });
        register("UpdateUserJW", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            u.addProperty("Lat", String.valueOf(p.dbl("lat")));
            u.addProperty("Lng", String.valueOf(p.dbl("lng")));
            return Reply.ok("");
        });
        register("SelectNearbyUser", p -> nearby(p, false));
        register("SelectNearbyUserXS", p -> nearby(p, true));
    }

    /**
     * Users whose saved position lies within "length" metres of lat/lng, nearest first; the XS
     * list has women only (Sexual 1). startRowIndex counts pages of maximumRows, from 0.
     */
    private static Reply nearby(BackendServer.Params p, boolean women) {
        int me = p.num("userid");
        List<JsonObject> all = new ArrayList<>();
        Map<JsonObject, Double> distance = new HashMap<>();
        for (JsonObject u : store.users) {
            if (u.get("Id").getAsInt() == me || u.get("Lat").getAsString().isEmpty()
                    || (women && u.get("Sexual").getAsInt() != 1)) {
                continue;
            }
            double d = metres(p.dbl("lat"), p.dbl("lng"), Double.parseDouble(u.get("Lat").getAsString()),
                    Double.parseDouble(u.get("Lng").getAsString()));
            if (d <= p.dbl("length")) {
                // The fields of beans/NearPeopleOne.
                JsonObject o = copy(u, "Id", "NicName", "PhotoPath", "UserName");
                o.addProperty("Distance", String.valueOf(Math.round(d)));
                o.addProperty("Sexual", u.get("Sexual").getAsString());
                o.addProperty("IsFriend", friendsOf(me).containsKey(u.get("Id").getAsInt()) ? "1" : "0");
                o.addProperty("Content", u.get("SpecificSign").getAsString());
                o.addProperty("IsVIP", u.get("RankId").getAsInt() > 1 ? 1 : 0);
                all.add(o);
                distance.put(o, d);
            }
        }
        all.sort(Comparator.comparing(distance::get));
        int rows = p.num("maximumRows");
        int from = Math.min(p.num("startRowIndex") * rows, all.size());
        return Reply.list(all.subList(from, Math.min(from + rows, all.size())), all.size());
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /**
     * A user's profile as beans/FriendDetail reads it, seen by viewer: the remark the viewer gave,
     * IsWuyou 1 for a friend, IsBlack 1 when blocked, the latest post, and Desplay "Y" when the
     * user's "who can see" setting (IsDaili: 0 all, 1 friends, 2 none) lets the viewer see more.
     */
    private static Reply detail(int viewer, int id) {
        JsonObject u = store.user(id);
        if (u == null) {
            return Reply.error("用户不存在");
        }
        JsonObject o = copy(u, "Id", "UserName", "NicName", "WeixinNo", "QQNo", "AreaId", "AreaName", "Address",
                "ProfessionName", "PhotoPath", "OrCodePath", "Sexual", "SpecificSign");
        o.add("Phone", u.get("UserName"));
        o.addProperty("UserId", id);
        boolean friend = friendsOf(viewer).containsKey(id);
        int whoCanSee = u.get("IsDaili").getAsInt();
        o.addProperty("Desplay", viewer == id || whoCanSee == 0 || (whoCanSee == 1 && friend) ? "Y" : "N");
        o.addProperty("RemarkName", friend ? friendsOf(viewer).get(id) : "");
        o.addProperty("IsWuyou", friend ? 1 : 0);
        o.addProperty("IsBlack", store.blacklist.getOrDefault(viewer, new ArrayList<>()).contains(id) ? 1 : 0);
        o.addProperty("content", "");
        for (JsonObject post : store.posts) {
            if (post.get("UserId").getAsInt() == id) {
                o.add("content", post.get("Content"));
            }
        }
        return Reply.ok(o);
    }

    /** The pending friend request from one user to another, if any. */
    private static JsonObject request(int from, int to) {
        for (JsonObject r : store.friendRequests) {
            if (!r.get("isTeam").getAsBoolean() && r.get("Id").getAsInt() == from
                    && r.get("userid").getAsInt() == to && r.get("state").getAsInt() == 0) {
                return r;
            }
        }
        return null;
    }

    private static Map<Integer, String> friendsOf(int id) {
        return store.friends.computeIfAbsent(id, k -> new HashMap<>());
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, from.get(f));
        }
        return o;
    }
}

/*
 * Part of the backend stand-in: group chats (FriendService: SelectAllTeamByUserId, BuildTeam,
 * SelectTeamById, SelectTeamMember, EditTeam, UpdateNicename, StopTalk, OpenTalk, DismissTeam,
 * QuitGroup, EditContent, FrindIsJoinTeam, JoinGroup, QuitGroupUser, SelectTopTeam, ApplyJoinTeam).
 *
 * A team in store.teams holds the fields of the app's beans/Team: Id, Name, Description (the
 * intro), Content (the announcement), ImagePath, State (0; SelectTopTeam answers 1 where the caller
 * may still apply), BuilderId (the owner's user id), IsClose (all muted), Nicname (""; answers carry
 * the caller's nickname in the group); and for recommending it: TopNum (0 none, 4 nationwide,
 * 3 province, 2 city, 1 county), TopAreaId, DayNum, BuildTime (ms) and AddType (0 apply, 1 join
 * at once). store.teamMembers: team id to its members' user ids, the owner first. A request to
 * join is a store.friendRequests record to the owner with isTeam true (see ApplyJoinTeam).
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixvafen.xinni.server.BackendServer.Params;
import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Teams {
    private static final long DAY = 24L * 3600 * 1000;

    static void install() {
        JsonArray areas = BackendServer.dataJson("profile.json").getAsJsonArray("areas");
        register("SelectAllTeamByUserId", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : store.teams) {
                if (members(t).contains(p.num("userid"))) {
                    list.add(seenBy(t, p.num("userid")));
                }
            }
            // With no teams the server answers text, which the app reads as none, as GetFriendList does.
            return list.isEmpty() ? Reply.ok("暂无群组") : Reply.ok(list);
        });
        register("BuildTeam", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            // The pin's price per day is its level (4 nationwide … 1 county).
            String refused = Wallet.takePinCoins(u, p.num("topnum") * p.num("daynum"));
            if (refused != null) {
                return Reply.error(refused);
            }
            JsonObject t = new JsonObject();
            int id = store.nextId();
            t.addProperty("Id", id);
            t.addProperty("Name", p.str("teamname"));
            t.addProperty("Description", p.str("intro"));
            t.addProperty("Content", "");
            t.addProperty("ImagePath", p.str("imagepath"));
            t.addProperty("State", 0);
            t.addProperty("BuilderId", p.num("userid"));
            t.addProperty("IsClose", false);
            t.addProperty("Nicname", "");
            t.addProperty("TopNum", p.num("topnum"));
            t.addProperty("TopAreaId", p.num("areaid"));
            t.addProperty("DayNum", p.num("daynum"));
            t.addProperty("BuildTime", System.currentTimeMillis());
            t.addProperty("AddType", p.num("addtype"));
            List<Integer> members = new ArrayList<>();
            members.add(p.num("userid"));
            store.teams.add(t);
            store.teamMembers.put(id, members);
            RongIMClient.getInstance().addGroupMember("" + id, p.str("userid"));
            addMembers(t, p.str("idlist"));
            JsonObject built = new JsonObject();
            built.addProperty("teamid", id);
            built.add("Name", t.get("Name"));
            return Reply.ok(built);
        });
        register("SelectTeamById", p -> {
            JsonObject t = team(p);
            return t == null ? Reply.error("该群组不存在") : Reply.ok(seenBy(t, p.num("userid")));
        });
        register("SelectTeamMember", p -> {
            JsonObject t = team(p);
            if (t == null) {
                return Reply.error("该群组不存在");
            }
            JsonObject message = new JsonObject();
            for (String f : new String[]{"Id", "Name", "Description", "Content", "ImagePath"}) {
                message.add(f, t.get(f));
            }
            message.addProperty("IsShieldMessage", t.get("IsClose").getAsBoolean() ? "1" : "0");
            JsonArray list = new JsonArray();
            for (int userId : members(t)) {
                JsonObject u = store.user(userId);
                JsonObject m = new JsonObject();
                m.addProperty("Id", userId);
                m.addProperty("UserId", userId);
                m.addProperty("NicName", nickname(t, userId));
                m.add("PhotoPath", u.get("PhotoPath"));
                m.add("Token", u.get("Token"));
                list.add(m);
            }
            JsonObject info = new JsonObject();
            info.add("TeamMessage", message);
            info.add("MemberList", list);
            return Reply.ok(info);
        });
        register("EditTeam", p -> {
            JsonObject t = team(p);
            Reply refused = ownerOnly(t, p);
            if (refused != null) {
                return refused;
            }
            t.addProperty("Name", p.str("name"));
            t.addProperty("ImagePath", p.str("imagepath"));
            return Reply.ok("");
        });
        register("EditContent", p -> {
            JsonObject t = team(p);
            Reply refused = ownerOnly(t, p);
            if (refused != null) {
                return refused;
            }
            t.addProperty("Content", p.str("content"));
            return Reply.ok("");
        });
        register("UpdateNicename", p -> {
            JsonObject t = team(p);
            if (t == null || !members(t).contains(p.num("userid"))) {
                return Reply.error("您不在该群中");
            }
            store.teamNicknames.computeIfAbsent(t.get("Id").getAsInt(), k -> new HashMap<>())
                    .put(p.num("userid"), p.str("nicname"));
            return Reply.ok("");
        });
        // The app sends userid "0" with these two, so they cannot tell who asks.
        register("StopTalk", p -> mute(team(p), true));
        register("OpenTalk", p -> mute(team(p), false));
        register("DismissTeam", p -> {
            JsonObject t = team(p);
            Reply refused = ownerOnly(t, p);
            if (refused != null) {
                return refused;
            }
            store.teams.remove(t);
            store.teamMembers.remove(t.get("Id").getAsInt());
            return Reply.ok(t);
        });
        register("QuitGroup", p -> {
            JsonObject t = team(p);
            if (t == null || !members(t).contains(p.num("userid"))) {
                return Reply.error("您不在该群中");
            }
            if (t.get("BuilderId").getAsInt() == p.num("userid")) {
                return Reply.error("群主不能退出，请解散该群");
            }
            leave(t, p.num("userid"));
            return Reply.ok(seenBy(t, p.num("userid")));
        });
        // The caller's friends who are not in the group yet, in GetFriendList's shape.
        register("FrindIsJoinTeam", p -> {
            JsonObject t = team(p);
            if (t == null) {
                return Reply.error("该群组不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, String> f : store.friends.getOrDefault(p.num("userid"), new HashMap<>()).entrySet()) {
                JsonObject u = store.user(f.getKey());
                if (u != null && !members(t).contains(f.getKey())) {
                    JsonObject o = new JsonObject();
                    for (String field : new String[]{"Id", "AreaId", "AreaName", "Address", "ProfessionId",
                            "ProfessionName", "PhotoPath", "NicName"}) {
                        o.add(field, u.get(field));
                    }
                    o.addProperty("RemarkName", f.getValue());
                    list.add(o);
                }
            }
            return Reply.ok(list);
        });
        // A member adds users (friendid: comma-separated ids): friends invited, or those who applied.
        register("JoinGroup", p -> {
            JsonObject t = team(p);
            if (t == null || !members(t).contains(p.num("userid"))) {
                return Reply.error("您不在该群中");
            }
            return addMembers(t, p.str("friendid")) ? Reply.ok("") : Reply.error("用户不存在");
        });
        register("QuitGroupUser", p -> {
            JsonObject t = team(p);
            Reply refused = ownerOnly(t, p);
            if (refused != null) {
                return refused;
            }
            for (String id : p.str("friendid").split(",")) {
                if (!id.trim().isEmpty() && Integer.parseInt(id.trim()) != p.num("userid")) {
                    leave(t, Integer.parseInt(id.trim()));
                }
            }
            return Reply.ok("");
        });
        // The teams pinned, for days not yet over, over the whole country or over the province, city
        // or county that holds areaid; State 1 where the caller may apply, 0 where done already.
        register("SelectTopTeam", p -> {
            List<String> scope = areaPath(areas, String.valueOf(p.num("areaid")), new ArrayList<>());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : store.teams) {
                int top = t.get("TopNum").getAsInt();
                boolean inScope = top == 4 || top >= 1 && top <= 3 && scope != null && scope.size() > 3 - top
                        && scope.get(3 - top).equals(t.get("TopAreaId").getAsString());
                if (inScope && t.get("BuildTime").getAsLong() + t.get("DayNum").getAsInt() * DAY > System.currentTimeMillis()) {
                    JsonObject o = seenBy(t, p.num("userid"));
                    JsonObject apply = applied(t, p.num("userid"));
                    boolean done = members(t).contains(p.num("userid")) || apply != null && apply.get("state").getAsInt() == 0;
                    o.addProperty("State", done ? 0 : 1);
                    list.add(o);
                }
            }
            int from = Math.min(p.num("startRowIndex"), list.size());
            int to = Math.min(from + p.num("maximumRows"), list.size());
            return Reply.list(list.subList(from, to), list.size());
        });
        register("ApplyJoinTeam", p -> {
            JsonObject t = team(p);
            int userId = p.num("userid");
            if (t == null || store.user(userId) == null) {
                return Reply.error("该群组不存在");
            }
            if (members(t).contains(userId)) {
                return Reply.error("您已在该群中");
            }
            if (t.get("AddType").getAsInt() == 1) {
                join(t, userId);
            } else {
                // A join request to the owner, in Friends' friendRequests (shown in 新的朋友).
                JsonObject apply = applied(t, userId);
                if (apply == null) {
                    apply = new JsonObject();
                    apply.add("userid", t.get("BuilderId"));
                    apply.addProperty("Id", userId);
                    apply.addProperty("Description", "");
                    apply.addProperty("isTeam", true);
                    apply.add("TeamId", t.get("Id"));
                    apply.add("TeamName", t.get("Name"));
                    apply.add("TeamLogo", t.get("ImagePath"));
                    store.friendRequests.add(apply);
                }
                apply.addProperty("state", 0);
            }
            return Reply.ok("");
        });
    }

    private static JsonObject team(Params p) {
        for (JsonObject t : store.teams) {
            if (t.get("Id").getAsInt() == p.num("teamid")) {
                return t;
            }
        }
        return null;
    }

    /** A member joins or leaves the team, and so its group in the IM server, whose chat reaches members. */
    private static void join(JsonObject t, int userId) {
        members(t).add(userId);
        RongIMClient.getInstance().addGroupMember(t.get("Id").getAsString(), "" + userId);
    }

    private static void leave(JsonObject t, int userId) {
        members(t).remove(Integer.valueOf(userId));
        RongIMClient.getInstance().removeGroupMember(t.get("Id").getAsString(), "" + userId);
    }

    private static List<Integer> members(JsonObject t) {
        return store.teamMembers.get(t.get("Id").getAsInt());
    }

    /** The team as the user sees it: with the user's nickname in it. */
    private static JsonObject seenBy(JsonObject t, int userId) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("Nicname", store.user(userId) == null ? "" : nickname(t, userId));
        return o;
    }

    private static String nickname(JsonObject t, int userId) {
        String nick = store.teamNicknames.getOrDefault(t.get("Id").getAsInt(), new HashMap<>()).get(userId);
        return nick != null ? nick : store.user(userId).get("NicName").getAsString();
    }

    private static Reply ownerOnly(JsonObject t, Params p) {
        if (t == null) {
            return Reply.error("该群组不存在");
        }
        return t.get("BuilderId").getAsInt() == p.num("userid") ? null : Reply.error("您不是群主");
    }

    private static Reply mute(JsonObject t, boolean closed) {
        if (t == null) {
            return Reply.error("该群组不存在");
        }
        t.addProperty("IsClose", closed);
        return Reply.ok("");
    }

    /** Adds the users of a comma-separated id list who are not members yet; false if one is unknown. */
    private static boolean addMembers(JsonObject t, String ids) {
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            int userId = Integer.parseInt(id.trim());
            if (store.user(userId) == null) {
                return false;
            }
            if (!members(t).contains(userId)) {
                join(t, userId);
            }
            JsonObject apply = applied(t, userId);
            if (apply != null) {
                apply.addProperty("state", 1);
            }
        }
        return true;
    }

    private static JsonObject applied(JsonObject t, int userId) {
        for (JsonObject a : store.friendRequests) {
            if (a.get("isTeam").getAsBoolean() && a.get("Id").getAsInt() == userId
                    && a.get("TeamId").getAsInt() == t.get("Id").getAsInt()) {
                return a;
            }
        }
        return null;
    }

    /** The ids of the province, city and county down to the area with this id, or null. */
    private static List<String> areaPath(JsonArray areas, String id, List<String> path) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            List<String> here = new ArrayList<>(path);
            here.add(a.get("areaId").getAsString());
            if (a.get("areaId").getAsString().equals(id)) {
                return here;
            }
            JsonArray below = a.has("cities") ? a.getAsJsonArray("cities") : a.getAsJsonArray("counties");
            List<String> found = below == null ? null : areaPath(below, id, here);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

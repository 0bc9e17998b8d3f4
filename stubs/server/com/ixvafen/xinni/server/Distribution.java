/*
 * Part of the backend stand-in: the distribution centre (DistributionCenter: MyNetxLevel). A user's
 * downline is read off the users' RecommendId (the inviter's id): level 1 are the users whose
 * inviter is the caller, level 2 the users whose inviter is on level 1.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Distribution {
    static void install() {
        register("MyNetxLevel", p -> {
            if (store.user(p.num("userid")) == null) {
                return Reply.error("用户不存在");
            }
            List<JsonObject> level = invitedBy(Collections.singleton(p.num("userid")));
            if (p.num("type") == 2) {
                Set<Integer> first = new HashSet<>();
                for (JsonObject u : level) {
                    first.add(u.get("Id").getAsInt());
                }
                level = invitedBy(first);
            }
            // Each row holds the MyUnderlingBean fields: Id, IsVip (a rank above 普通会员), NicName,
            // PhotoPath, RankName and OpenTime, as the user record holds them.
            List<JsonObject> page = new ArrayList<>();
            int from = p.num("startRowIndex");
            for (int i = from; i < level.size() && i < from + p.num("maximumRows"); i++) {
                JsonObject u = level.get(i);
                JsonObject row = new JsonObject();
                for (String f : new String[]{"Id", "NicName", "PhotoPath", "RankName", "OpenTime"}) {
                    row.add(f, u.get(f));
                }
                row.addProperty("IsVip", u.get("RankId").getAsInt() > 1 ? 1 : 0);
                page.add(row);
            }
            return Reply.list(page, level.size());
        });
    }

    private static List<JsonObject> invitedBy(Set<Integer> inviters) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : store.users) {
            if (inviters.contains(u.get("RecommendId").getAsInt())) {
                users.add(u);
            }
        }
        return users;
    }
}

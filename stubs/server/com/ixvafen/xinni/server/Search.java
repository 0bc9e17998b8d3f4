/*
 * Part of the backend stand-in: the keyword search of the search screens (SearchService: Search,
 * by chanel: 2 moments, 3 business posts, 5 teams, 6 guarantee listings). It finds, newest first,
 * what the other parts stored and the asker may see, and answers each as that part's own lists
 * show it; one page as startRowIndex/maximumRows ask, with the total in recordCount.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Search {
    static void install() {
        register("Search", p -> {
            String key = p.str("keyword").trim();
            int me = p.num("userid");
            List<Object> found = new ArrayList<>();
            switch (p.num("chanel")) {
                case 2:
                    // A moment's text; its author's, everyone's (SeeNum 0), a friend's for friends (2).
                    for (JsonObject post : store.posts) {
                        int author = post.get("UserId").getAsInt(), seeNum = post.get("SeeNum").getAsInt();
                        Map<Integer, String> friends = store.friends.getOrDefault(me, Map.of());
                        if (has(post, key, "Content") && (author == me || seeNum == 0 || seeNum == 2 && friends.containsKey(author))) {
                            found.add(0, ask("SelectOneMessage", "MessageId", post, me));
                        }
                    }
                    break;
                case 3:
                case 6:
                    for (JsonObject post : p.num("chanel") == 3 ? store.businessPosts : store.guarantees) {
                        if (has(post, key, "Name", "Content") && Business.visible(post, me)) {
                            found.add(0, Business.view(post, me));
                        }
                    }
                    break;
                case 5:
                    for (JsonObject team : store.teams) {
                        if (has(team, key, "Name")) {
                            found.add(0, ask("SelectTeamById", "teamid", team, me));
                        }
                    }
                    break;
                default:
                    return Reply.error("未知的搜索类别");
            }
            int from = Math.min(found.size(), Math.max(0, p.num("startRowIndex")));
            int to = p.num("maximumRows") > 0 ? Math.min(found.size(), from + p.num("maximumRows")) : found.size();
            return Reply.list(new ArrayList<>(found.subList(from, to)), found.size());
        });
    }

    private static boolean has(JsonObject record, String key, String... fields) {
        for (String f : fields) {
            if (record.get(f).getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The record as the part that keeps it answers for one (a moment, a team) to the asker. */
    private static Object ask(String function, String idParam, JsonObject record, int asker) {
        JsonObject q = new JsonObject();
        q.add(idParam, record.get("Id"));
        q.addProperty("userid", asker);
        return BackendServer.call(function, q).data;
    }
}

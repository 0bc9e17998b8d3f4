/*
 * Part of the backend stand-in: the message screens (FriendService: MyInfomation; MessageService:
 * AboutMe, SelectMessageAbout, SelectAllSysTem, GetSysNew; LiveService: GetLiveMessage). Likes and
 * comments are read from store.likes and store.comments (see Moments for their fields), live notices
 * from store.liveRooms and store.follows; the system notices are fixed data in messages.json.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.ixvafen.xinni.server.BackendServer.Params;
import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Messages {
    static void install() {
        JsonArray notices = BackendServer.dataJson("messages.json").getAsJsonArray("notices");
        register("MyInfomation", p -> {
            JsonObject u = store.user(p.num("userid"));
            return u == null ? Reply.error("用户不存在") : Reply.ok(u);
        });
        // The likes and comments others left on my posts, and the replies to my comments.
        register("AboutMe", p -> {
            int me = p.num("userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : store.likes) {
                if (like.get("MessageUid").getAsInt() == me && like.get("UserId").getAsInt() != me) {
                    rows.add(row(like, like.get("UserId").getAsInt(), "0", ""));
                }
            }
            for (JsonObject c : store.comments) {
                if ((c.get("MessageUid").getAsInt() == me || c.get("CommentedId").getAsInt() == me)
                        && c.get("CommenterId").getAsInt() != me) {
                    rows.add(row(c, c.get("CommenterId").getAsInt(), "1", c.get("Content").getAsString()));
                }
            }
            return page(newestFirst(rows), p);
        });
        // The likes and comments of one post.
        register("SelectMessageAbout", p -> {
            if (post(p.num("messageId")) == null) {
                return Reply.error("该动态已删除");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : store.likes) {
                if (like.get("MessageId").getAsInt() == p.num("messageId")) {
                    rows.add(row(like, like.get("UserId").getAsInt(), "0", ""));
                }
            }
            for (JsonObject c : store.comments) {
                if (c.get("MessageId").getAsInt() == p.num("messageId")) {
                    rows.add(row(c, c.get("CommenterId").getAsInt(), "1", c.get("Content").getAsString()));
                }
            }
            return Reply.ok(newestFirst(rows));
        });
        register("SelectAllSysTem", p -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement n : notices) {
                all.add(n.getAsJsonObject());
            }
            return page(newestFirst(all), p);
        });
        register("GetSysNew", p -> {
            for (JsonElement n : notices) {
                if (n.getAsJsonObject().get("Id").getAsInt() == p.num("Sysid")) {
                    return Reply.ok(n);
                }
            }
            return Reply.error("该通知不存在");
        });
        // The shows on air of the users I follow.
        register("GetLiveMessage", p -> {
            List<Integer> followed = store.follows.getOrDefault(p.num("userid"), new ArrayList<>());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject room : store.liveRooms) {
                if (followed.contains(room.get("UserId").getAsInt())) {
                    JsonObject o = new JsonObject();
                    o.add("faceUrl", room.get("PhotoPath"));
                    o.add("roomId", room.get("Id"));
                    o.add("nickName", room.get("NicName"));
                    list.add(o);
                }
            }
            return Reply.ok(list);
        });
    }

    /** A like or comment as the lists show it: who did it, on which post (Id), and the post's text and first picture. */
    private static JsonObject row(JsonObject record, int actor, String tag, String description) {
        JsonObject post = post(record.get("MessageId").getAsInt());
        JsonObject u = store.user(actor);
        JsonObject o = new JsonObject();
        o.add("Id", record.get("MessageId"));
        o.add("PhotoPath", u.get("PhotoPath"));
        o.add("Name", u.get("NicName"));
        o.addProperty("Tag", tag);
        o.addProperty("Description", description);
        o.add("Content", post.get("Content"));
        JsonArray pictures = post.has("PictureList") ? post.getAsJsonArray("PictureList") : new JsonArray();
        o.addProperty("ImagePath", pictures.size() == 0 ? "" : pictures.get(0).getAsJsonObject().get("ImagePath").getAsString());
        o.add("PublishTime", record.get("PublishTime"));
        return o;
    }

    private static JsonObject post(int id) {
        for (JsonObject post : store.posts) {
            if (post.get("Id").getAsInt() == id) {
                return post;
            }
        }
        return null;
    }

    /** Latest PublishTime first; of the same time, the one stored later first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("PublishTime").getAsString()).reversed());
        return rows;
    }

    /** One page as startRowIndex/maximumRows ask (all when maximumRows is 0), with the total. */
    private static Reply page(List<JsonObject> all, Params p) {
        int from = Math.min(all.size(), Math.max(0, p.num("startRowIndex")));
        int to = p.num("maximumRows") > 0 ? Math.min(all.size(), from + p.num("maximumRows")) : all.size();
        return Reply.list(new ArrayList<>(all.subList(from, to)), all.size());
    }
}

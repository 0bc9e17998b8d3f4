/*
 * Part of the backend stand-in: moments (MessageService: SelectAllDongtai, SelectFuJinDongtai,
 * SelectOneMessage, SaveDongtai, ToLike, CancelLike, SaveComment, DeletComment, SendFlowers,
 * DeletMessage; Business: SelectMyMessage; the video upload UploadVideo.ashx).
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.ixvafen.xinni.server.BackendServer.Params;
import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

/**
 * Registers the moment handlers on the shared store: saving a post (after Wallet.takePinCoins
 * accepts the pin's price), listing, reading and deleting posts, liking and unliking, commenting
 * and deleting comments, and sending flowers. The handlers exist only once install has run. The
 * three lists filter store.posts with a predicate and pass matches through shown, which copies the
 * post and adds its author's profile, the asker's remark name and like flag, and its likes and
 * comments. Matches are inserted at the front, so the reverse of store order comes first, then
 * startRowIndex and maximumRows cut the page (maximumRows 0 gives all). Likes, comments and
 * flowers look their post up in store.posts, store.businessPosts and store.guarantees, and
 * deleting a post also removes its likes and comments.
 */
class Moments {
    /** How far a post may be from the asker to count as near, in meters. */
    private static final double NEAR = 10000;

    static void install() {
        // A post in store.posts: Id, UserId (its author), Content, PublishTime, Lat, Lng, AreaName,
        // Tag, Link, SeeNum (0 everyone, 1 only the author, 2 friends), TopNum, DayNum, ProId,
        // AbIdList (the ids reminded), PictureList [{Id, ImagePath, BigImage}] and VideoList
        // [{Id, VideoPath, VideoImage}]. The author's name, picture and rank, islike, Likelist and
        // Comment are added when it is read.
        register("SaveDongtai", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            // The pin's price per day: topnum 1 nationwide 4 … 4 county 1 (0: no pin).
            int top = p.num("topnum");
            String refused = Wallet.takePinCoins(u, top == 0 ? 0 : (5 - top) * p.num("daynum"));
            if (refused != null) {
                return Reply.error(refused);
            }
            JsonObject post = new JsonObject();
            post.addProperty("Id", store.nextId());
            post.addProperty("UserId", p.num("userid"));
            post.addProperty("Content", p.str("content"));
            post.addProperty("PublishTime", Wallet.now());
            post.addProperty("Lat", p.str("lat"));
            post.addProperty("Lng", p.str("lng"));
            post.addProperty("AreaName", p.str("areaname"));
            post.addProperty("Tag", p.str("tag").equals("0") ? "" : p.str("tag"));
            post.addProperty("Link", p.str("link"));
            post.addProperty("SeeNum", p.num("seenum"));
            post.addProperty("TopNum", p.num("topnum"));
            post.addProperty("DayNum", p.num("daynum"));
            post.addProperty("ProId", p.num("proId"));
            post.addProperty("AbIdList", p.str("abidlist"));
            JsonArray pictures = new JsonArray();
            String[] small = p.str("pathlist").split(",");
            String[] big = p.str("bigimage").split(",");
            for (int i = 0; i < small.length; i++) {
                if (!small[i].isEmpty()) {
                    JsonObject picture = new JsonObject();
                    picture.addProperty("Id", store.nextId());
                    picture.addProperty("ImagePath", small[i]);
                    picture.addProperty("BigImage", i < big.length ? big[i] : small[i]);
                    pictures.add(picture);
                }
            }
            post.add("PictureList", pictures);
            JsonArray videos = new JsonArray();
            if (!p.str("videopath").isEmpty()) {
                JsonObject video = new JsonObject();
                video.addProperty("Id", store.nextId());
                video.addProperty("VideoPath", p.str("videopath"));
                video.addProperty("VideoImage", p.str("videoimage"));
                videos.add(video);
            }
            post.add("VideoList", videos);
            store.posts.add(post);
            return Reply.ok(new JsonArray());
        });
        register("UploadVideo.ashx", p -> {
            JsonArray paths = new JsonArray();
            for (String path : p.str("files").split(",")) {
                if (!path.isEmpty()) {
                    paths.add(path);
                }
            }
            if (paths.size() == 0) {
                return Reply.error("上传失败");
            }
            JsonObject video = new JsonObject();
            video.add("VideoPath", paths);
            return Reply.ok(video);
        });
        // The moments of me and my friends that I may see.
        register("SelectAllDongtai", p -> page(p, post -> {
            int author = post.get("UserId").getAsInt();
            return author == p.num("userid")
                    || isFriend(p.num("userid"), author) && post.get("SeeNum").getAsInt() != 1;
        }));
        // The moments within NEAR of lat/lng: mine, and anyone's that everyone may see.
        register("SelectFuJinDongtai", p -> page(p, post -> {
            boolean mine = post.get("UserId").getAsInt() == p.num("userid");
            return (mine || post.get("SeeNum").getAsInt() == 0) && !post.get("Lat").getAsString().isEmpty()
                    && !p.str("lat").isEmpty() && meters(p.dbl("lat"), p.dbl("lng"),
                    post.get("Lat").getAsDouble(), post.get("Lng").getAsDouble()) <= NEAR;
        }));
        register("SelectMyMessage", p -> page(p, post -> post.get("UserId").getAsInt() == p.num("userid")));
        register("SelectOneMessage", p -> {
            JsonObject post = post(p.num("MessageId"));
            return post == null ? Reply.error("该动态已删除") : Reply.ok(shown(post, p.num("userid")));
        });
        register("DeletMessage", p -> {
            JsonObject post = post(p.num("id"));
            if (post == null || post.get("UserId").getAsInt() != p.num("userid")) {
                return Reply.error("只能删除自己的动态");
            }
            store.posts.remove(post);
            store.likes.removeIf(like -> like.get("MessageId").getAsInt() == p.num("id"));
            store.comments.removeIf(comment -> comment.get("MessageId").getAsInt() == p.num("id"));
            return Reply.ok("");
        });
        // A like in store.likes: MessageId (the post), MessageUid (its author), UserId and Nickname
        // (who liked it), PublishTime.
        register("ToLike", p -> {
            JsonObject post = post(p.num("MessageId"));
            JsonObject u = store.user(p.num("userid"));
            if (post == null || u == null) {
                return Reply.error("该动态已删除");
            }
            if (like(p.num("MessageId"), p.num("userid")) == null) {
                JsonObject like = new JsonObject();
                like.addProperty("MessageId", p.num("MessageId"));
                like.addProperty("MessageUid", post.get("UserId").getAsInt());
                like.addProperty("UserId", p.num("userid"));
                like.addProperty("Nickname", u.get("NicName").getAsString());
                like.addProperty("PublishTime", Wallet.now());
                store.likes.add(like);
            }
            return Reply.ok("");
        });
        register("CancelLike", p -> {
            store.likes.remove(like(p.num("MessageId"), p.num("userid")));
            return Reply.ok("");
        });
        // A comment in store.comments: Id, MessageId (the post), MessageUid (its author), Type (0 a
        // comment, 1 a reply), CommenterId and CommenterNicName (who wrote it), CommentedId and
        // CommentedNicName (who a reply answers), Content, PublishTime.
        register("SaveComment", p -> {
            JsonObject post = post(p.num("messageid"));
            JsonObject u = store.user(p.num("userid"));
            if (post == null || u == null) {
                return Reply.error("该动态已删除");
            }
            JsonObject answered = store.user(p.num("commentedid"));
            JsonObject comment = new JsonObject();
            comment.addProperty("Id", store.nextId());
            comment.addProperty("MessageId", p.num("messageid"));
            comment.addProperty("MessageUid", post.get("UserId").getAsInt());
            comment.addProperty("Type", p.num("flag"));
            comment.addProperty("CommenterId", p.num("userid"));
            comment.addProperty("CommenterNicName", u.get("NicName").getAsString());
            comment.addProperty("CommentedId", p.num("flag") == 1 ? p.num("commentedid") : 0);
            comment.addProperty("CommentedNicName", p.num("flag") == 1 && answered != null
                    ? answered.get("NicName").getAsString() : "");
            comment.addProperty("Content", p.str("content"));
            comment.addProperty("PublishTime", Wallet.now());
            store.comments.add(comment);
            return Reply.ok(shown(post, p.num("userid")));
        });
        register("DeletComment", p -> {
            boolean removed = store.comments.removeIf(c -> c.get("Id").getAsInt() == p.num("id")
                    && c.get("CommenterId").getAsInt() == p.num("userid"));
            return removed ? Reply.ok("") : Reply.error("只能删除自己的评论");
        });
        // Flowers: each costs the sender one coin of CoinAmount; the counts go to the sender's
        // SendTotal and the author's ReceiveTotal.
        register("SendFlowers", p -> {
            JsonObject u = store.user(p.num("userid"));
            JsonObject friend = store.user(p.num("friendid"));
            int nums = p.num("nums");
            if (u == null || friend == null || post(p.num("messageid")) == null) {
                return Reply.error("该动态已删除");
            }
            String coins = u.get("CoinAmount").getAsString();
            double balance = coins.isEmpty() ? 0 : Double.parseDouble(coins);
            if (nums <= 0) {
                return Reply.error("请输入打赏数量");
            }
            if (balance < nums) {
                return Reply.error("金币余额不足");
            }
            u.addProperty("CoinAmount", String.format("%.2f", balance - nums));
            u.addProperty("SendTotal", u.get("SendTotal").getAsInt() + nums);
            friend.addProperty("ReceiveTotal", friend.get("ReceiveTotal").getAsInt() + nums);
            return Reply.ok("");
        });
    }

    /** The posts that pass the filter, newest first, one page as startRowIndex/maximumRows ask. */
    private static Reply page(Params p, Predicate<JsonObject> visible) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject post : store.posts) {
            if (visible.test(post)) {
                all.add(0, shown(post, p.num("userid")));
            }
        }
        int from = Math.min(all.size(), Math.max(0, p.num("startRowIndex")));
        int to = p.num("maximumRows") > 0 ? Math.min(all.size(), from + p.num("maximumRows")) : all.size();
        return Reply.list(new ArrayList<>(all.subList(from, to)), all.size());
    }

    /** The post as the asker sees it: with its author's profile, its likes and its comments. */
    private static JsonObject shown(JsonObject post, int asker) {
        JsonObject shown = new JsonObject();
        for (Map.Entry<String, JsonElement> field : post.entrySet()) {
            shown.add(field.getKey(), field.getValue());
        }
        int author = post.get("UserId").getAsInt();
        JsonObject u = store.user(author);
        for (String field : new String[]{"NicName", "PhotoPath", "RankName", "ProfessionName", "ProfessionImagePath"}) {
            shown.addProperty(field, u.get(field).getAsString());
        }
        shown.addProperty("Rnkid", u.get("RankId").getAsInt());
        shown.addProperty("IsVIP", u.get("RankId").getAsInt() > 1 ? 1 : 0);
        shown.addProperty("Name", "");
        Map<Integer, String> friends = store.friends.get(asker);
        shown.addProperty("RemarkName", friends != null && friends.containsKey(author) ? friends.get(author) : "");
        shown.addProperty("islike", like(post.get("Id").getAsInt(), asker) == null ? 0 : 1);
        shown.addProperty("IsRePost", false);
        JsonArray likes = new JsonArray();
        for (JsonObject like : store.likes) {
            if (like.get("MessageId").equals(post.get("Id"))) {
                likes.add(like);
            }
        }
        shown.add("Likelist", likes);
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.comments) {
            if (comment.get("MessageId").equals(post.get("Id"))) {
                comments.add(comment);
            }
        }
        shown.add("Comment", comments);
        shown.add("AboutUserList", new JsonArray());
        return shown;
    }

    /** A moment, or a business post or guarantee listing (Business.java): all take likes, comments and flowers. */
    private static JsonObject post(int id) {
        for (List<JsonObject> posts : List.of(store.posts, store.businessPosts, store.guarantees)) {
            for (JsonObject post : posts) {
                if (post.get("Id").getAsInt() == id) {
                    return post;
                }
            }
        }
        return null;
    }

    private static JsonObject like(int messageId, int userId) {
        for (JsonObject like : store.likes) {
            if (like.get("MessageId").getAsInt() == messageId && like.get("UserId").getAsInt() == userId) {
                return like;
            }
        }
        return null;
    }

    private static boolean isFriend(int user, int other) {
        Map<Integer, String> friends = store.friends.get(user);
        return friends != null && friends.containsKey(other);
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

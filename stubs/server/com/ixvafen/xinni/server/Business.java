/*
 * Part of the backend stand-in: the business circle and the guarantee trade (Business service:
 * SendBusine, SelectBusList, SelectUserBusList, SendDaBao, SelectDanBaoList, SelectUserDanBList,
 * DeletBuines, SelectBusinessAdvertisement; the guaranteed orders: SendBusiness, BusinessContent,
 * DealBusiness, CompleteOrder, CancelBusiness, GetBusinessList, CanSendOrder). Posts, listings and
 * orders are kept in Store; the guarantee banner is fixed data in business.json. An order moves
 * 0 waiting → 1 accepted → 2 completed, or to 3 cancelled, only through these functions.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Business {
    /** The fields of a post as SendBusine and SendDaBao take them: request parameter, record field. */
    private static final String[][] POST = {{"name", "Name"}, {"content", "Content"}, {"simglist", "SmallImagePath"},
            {"bimglist", "BigImagePath"}, {"videopath", "VideoPath"}, {"videoimage", "VideoImage"}, {"phone", "Phone"},
            {"adress", "AreaName"}};

    static void install() {
        register("SendBusine", p -> {
            String error = publish(store.businessPosts, p, false);
            return error == null ? Reply.ok("") : Reply.error(error);
        });
        register("SendDaBao", p -> {
            String error = publish(store.guarantees, p, true);
            return error == null ? Reply.ok(new JsonObject()) : refused(error);
        });
        register("SelectBusList", p -> list(store.businessPosts, p,
                post -> p.num("type") == 0 || post.get("type").getAsInt() == p.num("type")));
        register("SelectDanBaoList", p -> list(store.guarantees, p,
                post -> (p.num("type") == 0 || post.get("type").getAsInt() == p.num("type"))
                        && post.get("gongxu").getAsInt() == p.num("gongxu")));
        register("SelectUserBusList", p -> list(store.businessPosts, p, post -> post.get("UserId").getAsInt() == p.num("userid")));
        register("SelectUserDanBList", p -> list(store.guarantees, p, post -> post.get("UserId").getAsInt() == p.num("userid")));
        // One function deletes both kinds of post, with their likes and comments; only its author may.
        register("DeletBuines", p -> {
            for (List<JsonObject> posts : List.of(store.businessPosts, store.guarantees)) {
                for (JsonObject post : posts) {
                    if (post.get("Id").getAsInt() == p.num("id")) {
                        if (post.get("UserId").getAsInt() != p.num("userid")) {
                            return Reply.error("只能删除自己发布的内容");
                        }
                        posts.remove(post);
                        store.likes.removeIf(like -> like.get("MessageId").getAsInt() == p.num("id"));
                        store.comments.removeIf(comment -> comment.get("MessageId").getAsInt() == p.num("id"));
                        return Reply.ok("");
                    }
                }
            }
            return Reply.error("该内容不存在");
        });
        register("SelectBusinessAdvertisement", p -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : BackendServer.dataJson("business.json").getAsJsonArray("banners")) {
                String path = "/files/banner/" + e.getAsString();
                store.files.computeIfAbsent(path, k -> BackendServer.dataFile(e.getAsString()));
                JsonObject banner = new JsonObject();
                banner.addProperty("ImagePath", BackendServer.address + path);
                banners.add(banner);
            }
            return Reply.ok(banners);
        });

        // The guaranteed order a user sends to the other side of a chat.
        register("SendBusiness", p -> {
            JsonObject sender = store.user(p.num("userid"));
            if (sender == null) {
                return Reply.error("用户不存在");
            }
            JsonObject purchaser = store.user(p.num("purchaserId"));
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(store.nextId()));
            order.addProperty("state", 0);
            order.addProperty("userid", String.valueOf(p.num("userid")));
            order.addProperty("username", sender.get("NicName").getAsString());
            order.addProperty("purchasename", sender.get("NicName").getAsString());
            order.addProperty("purchaserId", p.str("purchaserId"));
            order.addProperty("purchaser", purchaser == null ? "" : purchaser.get("NicName").getAsString());
            order.addProperty("name", p.str("name"));
            order.addProperty("price", p.str("price").trim());
            order.addProperty("content", p.str("description"));
            order.addProperty("description", p.str("description"));
            store.guaranteeOrders.add(order);
            return Reply.ok(order);
        });
        register("BusinessContent", p -> {
            JsonObject order = order(p.str("businessId"));
            if (order == null) {
                return Reply.error("订单不存在");
            }
            if (order.get("state").getAsInt() == 3) {
                Reply cancelled = Reply.error("该订单已取消");
                cancelled.code = 2;
                return cancelled;
            }
            return Reply.ok(order);
        });
        // The one who takes the order becomes its purchaser (in a group chat it had none yet).
        register("DealBusiness", p -> {
            JsonObject order = order(p.str("businessId"));
            JsonObject purchaser = store.user(p.num("purchaserId"));
            if (order == null || purchaser == null) {
                return refused("订单不存在");
            }
            if (order.get("state").getAsInt() != 0) {
                return refused(order.get("state").getAsInt() == 3 ? "该订单已取消" : "该订单已被接单");
            }
            if (order.get("userid").getAsInt() == p.num("purchaserId")) {
                return refused("不能接自己发出的订单");
            }
            order.addProperty("state", 1);
            order.addProperty("purchaserId", p.str("purchaserId"));
            order.addProperty("purchaser", purchaser.get("NicName").getAsString());
            return Reply.ok(new JsonObject());
        });
        register("CompleteOrder", p -> {
            JsonObject order = order(p.str("productid"));
            if (order == null || order.get("state").getAsInt() != 1) {
                return Reply.error("只有已接单的订单才能完成");
            }
            order.addProperty("state", 2);
            return Reply.ok("");
        });
        register("CancelBusiness", p -> {
            JsonObject order = order(p.str("businessId"));
            if (order == null || order.get("state").getAsInt() == 3) {
                return Reply.error("该订单已取消");
            }
            order.addProperty("state", 3);
            return Reply.ok("");
        });
        // The orders the user sent or took, newest first; cancelled ones drop out of the list.
        register("GetBusinessList", p -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : store.guaranteeOrders) {
                if (order.get("state").getAsInt() == 3) {
                    continue;
                }
                if (order.get("userid").getAsInt() == p.num("userid") || order.get("purchaserId").getAsString().equals(p.str("userid"))) {
                    mine.add(0, order);
                }
            }
            return Reply.list(mine, mine.size());
        });
        // Only the sender may send an order again, and only while it waits to be taken.
        register("CanSendOrder", p -> {
            JsonObject order = order(p.str("productid"));
            if (order == null || order.get("userid").getAsInt() != p.num("userid")) {
                return refused("只能发送自己的订单");
            }
            return order.get("state").getAsInt() == 0 ? Reply.ok(new JsonObject()) : refused("该订单已不能发送");
        });
    }

    /**
     * Stores a business post or guarantee listing, charging the poster's coins for a pin (the
     * app's unit price per day is the pin level: 4 nationwide … 1 county). Null when stored, else
     * the reason.
     */
    private static String publish(List<JsonObject> posts, BackendServer.Params p, boolean guarantee) {
        JsonObject u = store.user(p.num("userid"));
        if (u == null) {
            return "用户不存在";
        }
        String refused = Wallet.takePinCoins(u, p.num("tops") * p.num("daynum"));
        if (refused != null) {
            return refused;
        }
        JsonObject post = new JsonObject();
        post.addProperty("Id", store.nextId());
        post.add("UserId", u.get("Id"));
        for (String[] f : POST) {
            post.addProperty(f[1], p.str(f[0]));
        }
        for (String f : new String[]{"type", "seenum", "area", "tops", "daynum", "pubareaid"}) {
            post.addProperty(f, p.num(f));
        }
        if (guarantee) {
            post.addProperty("Price", p.str("price").trim());
            post.addProperty("gongxu", p.num("gongxu"));
            post.addProperty("compic", p.str("compic"));
            post.addProperty("pubareaname", p.str("pubareaname"));
        }
        post.addProperty("PublishTime", Wallet.now());
        posts.add(post);
        return null;
    }

    /** A page of the posts the viewer may see and the filter keeps: pinned first, then newest first. */
    private static Reply list(List<JsonObject> posts, BackendServer.Params p, Predicate<JsonObject> keep) {
        int viewer = p.num("userid");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : posts) {
            if (keep.test(post) && visible(post, viewer)) {
                shown.add(0, post);
            }
        }
        shown.sort((a, b) -> Boolean.compare(b.get("tops").getAsInt() > 0, a.get("tops").getAsInt() > 0));
        int from = Math.min(p.num("startRowIndex"), shown.size());
        int to = p.num("maximumRows") <= 0 ? shown.size() : Math.min(from + p.num("maximumRows"), shown.size());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject post : shown.subList(from, to)) {
            page.add(view(post, viewer));
        }
        return Reply.list(page, shown.size());
    }

    /** Who may see a post: its author; everyone (seenum 0); the author's friends (1); nobody else (2). */
    static boolean visible(JsonObject post, int viewer) {
        int author = post.get("UserId").getAsInt();
        int seenum = post.get("seenum").getAsInt();
        return author == viewer || seenum == 0
                || seenum == 1 && store.friends.getOrDefault(author, java.util.Map.of()).containsKey(viewer);
    }

    /**
     * A post as the app's Business / Guarantee bean reads it: its own fields, the author's, its
     * picture and video lists, and the likes and comments kept under its Id.
     */
    static JsonObject view(JsonObject post, int viewer) {
        JsonObject v = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : post.entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        JsonObject author = store.user(post.get("UserId").getAsInt());
        for (String f : new String[]{"NicName", "PhotoPath", "RankName", "ProfessionName", "ProfessionImagePath", "Lng", "Lat"}) {
            v.add(f, author.get(f));
        }
        v.addProperty("IsVIP", author.get("RankId").getAsInt() > 1 ? 1 : 0);
        v.addProperty("Rnkid", author.get("RankId").getAsInt());
        v.addProperty("RemarkName", store.friends.getOrDefault(viewer, java.util.Map.of()).getOrDefault(author.get("Id").getAsInt(), ""));
        v.addProperty("Tag", "");
        v.addProperty("Link", "");
        v.addProperty("IsRePost", false);
        v.addProperty("State", 0);
        v.addProperty("purchaser", "");
        // The list screens build the pictures from SmallImagePath and BigImagePath themselves.
        v.add("PictureList", new JsonArray());
        JsonArray videos = new JsonArray();
        if (!post.get("VideoPath").getAsString().isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("Id", 1);
            video.add("VideoPath", post.get("VideoPath"));
            video.add("VideoImage", post.get("VideoImage"));
            videos.add(video);
        }
        v.add("VideoList", videos);
        JsonArray likes = new JsonArray();
        int islike = 0;
        for (JsonObject like : store.likes) {
            if (like.get("MessageId").getAsInt() == post.get("Id").getAsInt()) {
                JsonObject l = new JsonObject();
                l.add("UserId", like.get("UserId"));
                l.add("Nickname", like.get("Nickname"));
                likes.add(l);
                islike = like.get("UserId").getAsInt() == viewer ? 1 : islike;
            }
        }
        v.add("Likelist", likes);
        v.addProperty("islike", islike);
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.comments) {
            if (comment.get("MessageId").getAsInt() == post.get("Id").getAsInt()) {
                comments.add(comment);
            }
        }
        v.add("Comment", comments);
        v.add("AboutUserList", new JsonArray());
        return v;
    }

    private static JsonObject order(String id) {
        for (JsonObject order : store.guaranteeOrders) {
            if (order.get("id").getAsString().equals(id.trim())) {
                return order;
            }
        }
        return null;
    }

    /** The SendDaBao answer the app reads: code 200 with result false and the reason. */
    private static Reply refused(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("error", error);
        return Reply.ok(o);
    }
}

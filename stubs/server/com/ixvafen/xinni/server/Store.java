/*
 * Part of the backend stand-in: the records its functions keep, in memory.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.beans.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final List<JsonObject> users = new ArrayList<>();
    public final Map<Integer, String> passwords = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Feedback entries sent with FeedBack: userid, name (the question) and content. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /** Each user's black list: user id to the ids of the users they blocked, in order. */
    public final Map<Integer, List<Integer>> blacklist = new HashMap<>();
    // Wallet: pay passwords and bank cards by user id; the orders the pay requests made (unpaid
    // until paid); and the records the four record lists show, each with the "userid" it belongs to.
    public final Map<Integer, String> payPasswords = new HashMap<>();
    public final Map<Integer, JsonObject> bankCards = new HashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> withdrawals = new ArrayList<>();
    public final List<JsonObject> payRecords = new ArrayList<>();
    public final List<JsonObject> spendings = new ArrayList<>();
    public final List<JsonObject> tips = new ArrayList<>();
    // Records that several parts read. Friends: user id to (friend's id to the remark name, "" when
    // none), kept on both sides. Teams: a record each, and team id to its members' user ids in order.
    // Posts (moments) with their likes and comments, each record naming its post and user.
    // Live rooms that broadcasters started; follows: user id to the ids of the users they follow;
    // gifts sent in live rooms. Each part says, where it writes a record, which fields it holds.
    public final Map<Integer, Map<Integer, String>> friends = new HashMap<>();
    public final List<JsonObject> teams = new ArrayList<>();
    public final Map<Integer, List<Integer>> teamMembers = new HashMap<>();
    public final List<JsonObject> posts = new ArrayList<>();
    public final List<JsonObject> likes = new ArrayList<>();
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> liveRooms = new ArrayList<>();
    public final Map<Integer, List<Integer>> follows = new HashMap<>();
    public final List<JsonObject> giftsSent = new ArrayList<>();
    // Red packets and their openings; RedPackets says which fields each holds.
    public final List<JsonObject> redPackets = new ArrayList<>();
    public final List<JsonObject> packetOpens = new ArrayList<>();
    /** Live rooms: the viewers who joined each room (host's id to their ids), and the reports made. */
    public final Map<Integer, List<Integer>> liveViewers = new HashMap<>();
    public final List<JsonObject> liveReports = new ArrayList<>();
    /** Broadcasting: the shows that LiveOver ended, newest first, each its room record. */
    public final List<JsonObject> pastLives = new ArrayList<>();
    /** Teams (see Teams.java): team id to (member's user id to their nickname in it), where set. */
    public final Map<Integer, Map<Integer, String>> teamNicknames = new HashMap<>();
    // Business circle and guarantee trade (Business.java). Business posts (SendBusine) and
    // guarantee listings (SendDaBao) keep the fields of the app's beans Business / Guarantee that
    // belong to the post: Id, UserId, Name (title), Content, SmallImagePath and BigImagePath
    // (comma-separated image URLs), VideoPath, VideoImage, Phone, AreaName (the place), PublishTime,
    // and the numbers type (industry: a profession Id), seenum (0 everyone, 1 friends, 2 nobody),
    // area, tops (pin level), daynum, pubareaid; a listing also Price, gongxu (0 supply, 1 demand),
    // compic (logo) and pubareaname. Business.view(post, viewer) gives one as the lists show it
    // (author, pictures, likes, comments); Business.visible(post, viewer) says who may see it.
    // Guarantee orders (SendBusiness), as beans.Order: id (String), state (0 waiting, 1 accepted,
    // 2 completed, 3 cancelled), userid (the sender's id, String), purchaserId, purchaser (the
    // purchaser's nickname), purchasename (the sender's nickname), name, price, content, description.
    public final List<JsonObject> businessPosts = new ArrayList<>();
    public final List<JsonObject> guarantees = new ArrayList<>();
    public final List<JsonObject> guaranteeOrders = new ArrayList<>();
    /** Friend requests, each to "userid" from the user "Id", with its state (see Friends.ApplyFriend). */
    public final List<JsonObject> friendRequests = new ArrayList<>();
    private int nextId = 1;

    public int nextId() {
        return nextId++;
    }

    /** A new user record with every field the app reads present: "" for text, 0 for numbers. */
    public JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        for (Field f : User.class.getFields()) {
            if (f.getType() == String.class) {
                u.addProperty(f.getName(), "");
            } else {
                u.addProperty(f.getName(), 0);
            }
        }
        int id = nextId();
        u.addProperty("Id", id);
        u.addProperty("UserName", phone);
        u.addProperty("NicName", phone);
        // The IM token the app connects with: the IM stand-in takes it as the user's id.
        u.addProperty("Token", String.valueOf(id));
        users.add(u);
        passwords.put(id, password);
        return u;
    }

    public JsonObject user(int id) {
        for (JsonObject u : users) {
            if (u.get("Id").getAsInt() == id) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (u.get("UserName").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }
}

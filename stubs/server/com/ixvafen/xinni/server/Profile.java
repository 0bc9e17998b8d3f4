/*
 * Part of the backend stand-in: my profile and settings (LoginService: ChangeInfor, UpLoadImage,
 * SelectAllProfession, SelectAreaByParent, GetWebSite; FriendService: GetCityList, SelectBlackList,
 * DelBlackList, SetShowFriendList, PrivacySet; MessageService: FeedBack, SelectAbouInfo;
 * DistributionCenter: IdcardRenzheng, SelectUserRealName). The fixed lookup data (areas,
 * professions, about texts, common websites) is read from profile.json beside this file.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Profile {
    private static JsonObject data;

    /** ChangeInfor's parameters and the user fields they overwrite. */
    private static final String[][] FIELDS = {{"photopath", "PhotoPath"}, {"nicname", "NicName"},
            {"orcodepath", "OrCodePath"}, {"areaid", "AreaId"}, {"sexual", "Sexual"},
            {"professionid", "ProfessionId"}, {"specificsign", "SpecificSign"}, {"lat", "Lat"},
            {"lng", "Lng"}, {"address", "Address"}};

    static void install() {
        data = BackendServer.dataJson("profile.json");
        register("ChangeInfor", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            for (String[] f : FIELDS) {
                if (p.json.has(f[0])) {
                    u.add(f[1], p.json.get(f[0]));
                }
            }
            JsonObject county = county(u.get("AreaId").getAsString());
            u.addProperty("AreaName", county == null ? "" : county.get("areaName").getAsString());
            JsonObject profession = byId(data.getAsJsonArray("professions"), u.get("ProfessionId").getAsInt());
            u.addProperty("ProfessionName", profession == null ? "" : profession.get("Name").getAsString());
            return Reply.ok(u);
        });
        register("UpLoadImage", p -> {
            byte[] image = Base64.getMimeDecoder().decode(p.str("filestream"));
            if (store.user(p.num("userid")) == null || image.length == 0) {
                return Reply.error("上传失败");
            }
            String name = p.str("fileName");
            String path = "/files/" + store.nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            store.files.put(path, image);
            JsonObject o = new JsonObject();
            o.addProperty("ImagePath", path);
            o.addProperty("BigImagePath", path.substring(1));
            o.addProperty("SmallImagePath", path.substring(1));
            return Reply.ok(o);
        });
        register("GetCityList", p -> Reply.ok(data.getAsJsonArray("areas")));
        register("SelectAreaByParent", p -> {
            int parent = p.num("parentid");
            JsonArray children = data.getAsJsonArray("areas");
            if (parent != 0) {
                JsonObject area = find(children, String.valueOf(parent));
                children = area == null ? new JsonArray() : area.getAsJsonArray(area.has("cities") ? "cities" : "counties");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : children == null ? new JsonArray() : children) {
                JsonObject a = new JsonObject();
                a.addProperty("Id", e.getAsJsonObject().get("areaId").getAsInt());
                a.addProperty("ParentId", parent);
                a.addProperty("Name", e.getAsJsonObject().get("areaName").getAsString());
                list.add(a);
            }
            return Reply.ok(list);
        });
        register("SelectAllProfession", p -> Reply.ok(data.getAsJsonArray("professions")));
        register("GetWebSite", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("websites")) {
                JsonObject site = e.getAsJsonObject();
                String path = "/files/site/" + site.get("image").getAsString();
                store.files.computeIfAbsent(path, k -> BackendServer.dataFile(site.get("image").getAsString()));
                JsonObject o = new JsonObject();
                o.add("name", site.get("name"));
                o.add("url", site.get("url"));
                o.addProperty("imagepath", BackendServer.address + path);
                list.add(o);
            }
            return Reply.ok(list);
        });
        register("IdcardRenzheng", p -> {
            JsonObject u = store.user(p.num("userid"));
            if (u == null || p.str("name").trim().isEmpty() || p.str("idnumber").trim().isEmpty()) {
                return Reply.error("请补全信息");
            }
            u.addProperty("Name", p.str("name").trim());
            u.addProperty("IdentityNum", p.str("idnumber").trim());
            return Reply.ok("");
        });
        register("SelectUserRealName", p -> {
            JsonObject u = store.user(p.num("userid"));
            return u != null && !u.get("IdentityNum").getAsString().isEmpty() ? Reply.ok("") : Reply.error("未实名认证");
        });
        register("FeedBack", p -> {
            if (store.user(p.num("userid")) == null) {
                return Reply.error("用户不存在");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userid", p.num("userid"));
            f.addProperty("name", p.str("name"));
            f.addProperty("content", p.str("content"));
            store.feedbacks.add(f);
            return Reply.ok("");
        });
        register("SelectBlackList", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : store.blacklist.getOrDefault(p.num("userid"), new ArrayList<>())) {
                JsonObject u = store.user(id);
                JsonObject o = new JsonObject();
                o.addProperty("Id", id);
                o.addProperty("FriendId", id);
                o.addProperty("UserId", p.num("userid"));
                for (String f : new String[]{"NicName", "PhotoPath", "RankName", "ProfessionName", "SpecificSign"}) {
                    o.add(f, u.get(f));
                }
                o.addProperty("LiveTime", "");
                list.add(o);
            }
            return Reply.ok(list);
        });
        register("DelBlackList", p -> {
            List<Integer> blocked = store.blacklist.get(p.num("userid"));
            if (blocked == null || !blocked.remove(Integer.valueOf(p.num("friendid")))) {
                return Reply.error("该用户不在黑名单中");
            }
            return Reply.ok("");
        });
        register("SetShowFriendList", p -> setFlag(p, "IsFenxiao", 1));
        register("PrivacySet", p -> setFlag(p, "IsDaili", 2));
        register("SelectAbouInfo", p -> {
            JsonElement text = data.getAsJsonObject("about").get(String.valueOf(p.num("type")));
            if (text == null) {
                return Reply.error("没有该类型的说明");
            }
            JsonObject o = new JsonObject();
            o.add("Content", text);
            return Reply.ok(o);
        });
    }

    /** Stores a 0/1 (or 0..max) privacy choice of the user in the given user field. */
    private static Reply setFlag(BackendServer.Params p, String field, int max) {
        JsonObject u = store.user(p.num("userid"));
        int type = p.num("type");
        if (u == null || type < 0 || type > max) {
            return Reply.error("设置失败");
        }
        u.addProperty(field, type);
        return Reply.ok("");
    }

    /** The county with this id, searched through every province and city. */
    private static JsonObject county(String id) {
        for (JsonElement province : data.getAsJsonArray("areas")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject c = find(city.getAsJsonObject().getAsJsonArray("counties"), id);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** A province, or a city of any province, with this id. */
    private static JsonObject find(JsonArray areas, String id) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("areaId").getAsString().equals(id)) {
                return a;
            }
            if (a.has("cities")) {
                JsonObject c = find(a.getAsJsonArray("cities"), id);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}

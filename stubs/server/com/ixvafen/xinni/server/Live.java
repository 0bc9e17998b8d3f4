/*
 * Part of the backend stand-in: live rooms (LiveService). The banner ads are fixed data in
 * live.json, pictures kept beside it.
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Live {
    private static JsonObject data;

    static void install() {
        data = BackendServer.dataJson("live.json");
        // The banner ads, each {ImagePath} with the picture's full address.
        register("SelectLiveAdvertisement", p -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("ads")) {
                String path = "/files/live/" + e.getAsString();
                store.files.computeIfAbsent(path, k -> BackendServer.dataFile(e.getAsString()));
                JsonObject ad = new JsonObject();
                ad.addProperty("ImagePath", BackendServer.address + path);
                ads.add(ad);
            }
            return Reply.ok(ads);
        });
    }
}

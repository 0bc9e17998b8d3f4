/*
 * Part of the backend stand-in: registering, logging in and resetting a password
 * (LoginService: Register, Login, ForgetPassWord).
 */
package com.ixvafen.xinni.server;

import com.google.gson.JsonObject;

import static com.ixvafen.xinni.server.BackendServer.Reply;
import static com.ixvafen.xinni.server.BackendServer.register;
import static com.ixvafen.xinni.server.BackendServer.store;

class Accounts {
    static void install() {
        register("Register", p -> {
            if (p.str("username").isEmpty() || p.str("password").isEmpty()) {
                return Reply.error("手机号和密码不能为空");
            }
            if (store.userByPhone(p.str("username")) != null) {
                return Reply.error("该手机号已注册");
            }
            JsonObject id = new JsonObject();
            id.add("Id", store.newUser(p.str("username"), p.str("password")).get("Id"));
            return Reply.ok(id);
        });
        register("Login", p -> {
            JsonObject u = store.userByPhone(p.str("username"));
            if (u == null) {
                return Reply.error("该手机号未注册");
            }
            if (!store.passwords.get(u.get("Id").getAsInt()).equals(p.str("password"))) {
                return Reply.error("密码错误");
            }
            return Reply.ok(u);
        });
        register("ForgetPassWord", p -> {
            JsonObject u = store.userByPhone(p.str("username"));
            if (u == null) {
                return Reply.error("该手机号未注册");
            }
            store.passwords.put(u.get("Id").getAsInt(), p.str("password"));
            return Reply.ok("");
        });
    }
}

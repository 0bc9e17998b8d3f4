/*
 * Each getter parses the saved JSON again on every call, so getUserId and getToken each reread the
 * stored user. The user and the login are kept under separate keys and removed separately.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.beans.User;

/**
 * The logged-in user and the saved login, kept as JSON in SharedPreferences.
 */
public class UserUtil {
    private static Gson gson = new Gson();
    private SharedPreferences sp;

    public UserUtil(Context context) {
        // Uses the application context, so the utility holds no activity; every instance reads the
        // same "userinfo" file.
        sp = context.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    public User getUser() {
        String json = sp.getString("user", null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void putUser(User user) {
        // commit writes the file before returning.
        sp.edit().putString("user", gson.toJson(user)).commit();
    }

    public int getUserId() {
        User user = getUser();
        // Returns 0 when no user is saved.
        return user == null ? 0 : user.Id;
    }

    public String getToken() {
        User user = getUser();
        // Returns an empty string when no user is saved.
        return user == null ? "" : user.Token;
    }

    public Login getLogin() {
        String json = sp.getString("login", null);
        return json == null ? null : gson.fromJson(json, Login.class);
    }

    public void putLogin(Login login) {
        sp.edit().putString("login", gson.toJson(login)).commit();
    }

    public void removeUserInfo() {
        sp.edit().remove("user").commit();
    }

    public void removeLogin() {
        sp.edit().remove("login").commit();
    }
}

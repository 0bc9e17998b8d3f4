package com.ixvafen.xinni.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.utils.UserUtil;

import org.robolectric.RuntimeEnvironment;

/** Logs a new user in for the wallet screens, and reads the text a screen shows. */
class WalletSupport {
    static JsonObject logIn(String phone) {
        JsonObject user = TestSupport.registerUser(phone, "pw123456");
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(user, User.class));
        return user;
    }

    /** The text of every shown TextView under the view, one a line. */
    static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}

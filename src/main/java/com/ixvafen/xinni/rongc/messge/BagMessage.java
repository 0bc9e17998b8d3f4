/*
 * Wraps one string for a chat message tagged "app:bag". The byte constructor parses UTF-8 JSON
 * into htmlStr, and encode builds the same JSON shape again. Malformed input bytes cause an
 * IllegalArgumentException.
 */
package com.ixvafen.xinni.rongc.messge;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A red packet shared into a group chat: {"htmlStr": the packet's share link}, as
 * ConversationActivity encodes it.
 */
@MessageTag(value = "app:bag")
public class BagMessage extends MessageContent {
    private String htmlStr;

    public BagMessage(byte[] data) {
        try {
            // optString gives an empty string when the key is missing, so a JSON object without
            // htmlStr still builds a message.
            htmlStr = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("htmlStr");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    @Override
    public byte[] encode() {
        try {
            // JSONObject.put removes the key when the value is null, so a null htmlStr encodes as
            // an empty object. The name here is a constant, so the checked exception is wrapped as
            // an unchecked one.
            return new JSONObject().put("htmlStr", htmlStr).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(htmlStr);
    }
}

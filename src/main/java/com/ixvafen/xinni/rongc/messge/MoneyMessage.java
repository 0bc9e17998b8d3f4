/*
 * Wraps a red packet's id and greeting for a chat message tagged "app:money". The byte constructor
 * reads the two keys from UTF-8 JSON, and encode writes the same keys back. Malformed input causes
 * an IllegalArgumentException.
 */
package com.ixvafen.xinni.rongc.messge;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A red packet sent in a chat: {"Id": the packet's id, "desc": its greeting}, the fields of the
 * Hongbao that the send functions answer.
 */
@MessageTag(value = "app:money")
public class MoneyMessage extends MessageContent {
    private String id;
    private String desc;

    public MoneyMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // The key is "Id" with a capital letter and the greeting's key is "desc". They must
            // match exactly what the sender writes. A missing key gives an empty string.
            id = json.optString("Id");
            desc = json.optString("desc");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public byte[] encode() {
        try {
            // The keys are written in the same spelling the constructor reads, so encoding a
            // parsed message and parsing it again gives the same id and desc.
            return new JSONObject().put("Id", id).put("desc", desc).toString().getBytes(StandardCharsets.UTF_8);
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
        dest.writeString(id);
        dest.writeString(desc);
    }
}

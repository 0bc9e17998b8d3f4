package com.ixvafen.xinni.rongc.messge;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A guaranteed order sent in a chat: the UTF-8 JSON that the senders' encode(...) helpers build,
 * with state, purchaser, name, price, descrition, sendUserId and businessId.
 */
@MessageTag(value = "app:order")
public class OrderMessage extends MessageContent {
    /**
     * The whole decoded object is kept, so encode() returns every field received, including those
     * with no getter.
     */
    private final JSONObject json;

    public OrderMessage(byte[] data) {
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getBusinessId() {
        // Returns an empty string when the field is missing.
        return json.optString("businessId");
    }

    public String getSendUserId() {
        return json.optString("sendUserId");
    }

    @Override
    public byte[] encode() {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the encoded JSON bytes, not separate fields.
        dest.writeByteArray(encode());
    }
}

// Stand-in for RongCloud IMLib 2.x's io.rong.imlib.model.MessageContent: the body of a message,
// sent as the bytes encode() gives and rebuilt on the receiving side through the registered
// type's byte[] constructor (see RongIMClient).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** The sender's info that travels with the content (the live room sets the current user). */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

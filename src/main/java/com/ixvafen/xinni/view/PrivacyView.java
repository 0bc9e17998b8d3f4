/*
 * The success callbacks receive an int value, privacy or isfriendlist. The three error callbacks
 * carry no message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface PrivacyView extends BaseView {
    public void successPrivacySet(int privacy);
    public void errorPrivacySet();
    public void successSetShowFriendList(int isfriendlist);
    public void errorSetShowFriendList();
    public void error();
}

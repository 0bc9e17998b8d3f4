package com.ixvafen.xinni.widget;

/**
 * A gift: a kind in the gift panel (name, picture, price, id), or a gift sent in a room, with its
 * count, its sender and when it was sent.
 */
public class GiftModel {
    public String giftId;
    public String giftName;
    public String giftPic;
    public String giftPrice;
    /**
     * Raised in place by a banner's addCount on its own copy.
     */
    public int giftCount;
    public String sendUserId;
    public String sendUserName;
    public String sendUserPic;
    public long sendGiftTime;

    /**
     * The panel form has count 0, no sender and time 0.
     */
    public GiftModel(String giftName, String giftPic, String giftPrice, String giftId) {
        this.giftName = giftName;
        this.giftPic = giftPic;
        this.giftPrice = giftPrice;
        this.giftId = giftId;
    }

    /**
     * The sent-gift form has no price.
     */
    public GiftModel(String giftId, String giftName, int giftCount, String giftPic, String sendUserId,
                     String sendUserName, String sendUserPic, long sendGiftTime) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftCount = giftCount;
        this.giftPic = giftPic;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.sendUserPic = sendUserPic;
        this.sendGiftTime = sendGiftTime;
    }
}

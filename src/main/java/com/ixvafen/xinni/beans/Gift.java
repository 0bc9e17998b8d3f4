package com.ixvafen.xinni.beans;

/**
 * A gift; the live room keeps a list field of them and reads its gifts as GiftBean.GiftListBean.
 */
public class Gift {
}

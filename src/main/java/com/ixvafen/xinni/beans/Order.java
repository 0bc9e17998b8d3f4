package com.ixvafen.xinni.beans;

/**
 * A trade order between a publisher and a purchaser.
 */
public class Order {
    /**
     * id : 2P
     * state : 2
     * purchaserId :
     * name :  王老五
     * content : 证据一份法
     * purchaser :
     * description : 认识对方就可以直接发起交易请求了
     * price：订单价格
     */

    public String id;
    public int state;
    public String purchaserId;
    public String name;
    public String content;
    public String purchaser;
    public String description;
    /**
     * The price is kept as a string.
     */
    public String price;
    public String purchasename;   //发单方名称
    // userid: 被担保人支付的人，查询订单时的保存
    // username: 被担保人支付的人名称
    public String userid;
    public String username;
}

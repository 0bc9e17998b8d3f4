package com.ixvafen.xinni.beans;

//用户发送红包的 返回值
public class SendDaBao {
    /**
     * Defaults to true until the response sets it.
     */
    public boolean result=true; //返回发送的结果 是true还是false
    public String error;//返回的信息
}

package com.ixvafen.xinni.beans;

/**
 * Bank card details and wallet balance. The amounts are kept as strings.
 */
public class CardInfo {
    public String RealName; //真实姓名
    public String CardNumber; //银行账号
    public String RemainMoney; //钱包余额
    public String PhoneNum; //手机
    public String BankName; //银行类型 例如中国工商银行
}

/*
 * One withdrawal record: state code, name, photo, time and a double amount.
 */
package com.ixvafen.xinni.beans;

public class WithDrawRecordBean {
    public int State;// 未处理，2同意，3拒绝
    public String Name;
    public String photo;
    public String WithdrawTime;
    public double Amount;
}

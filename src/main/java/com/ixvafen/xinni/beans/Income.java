/*
 * Total, withdrawn, remaining and today's income, all held as strings.
 */
package com.ixvafen.xinni.beans;

//user/CenterInfo中的实体类
public class Income {
    public String TotalMoney;
    public String WithDrawedMoney;
    public String RemainMoney;
    public String TodayIncome;
}

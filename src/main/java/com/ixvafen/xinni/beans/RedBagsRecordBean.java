/*
 * One usage record: id, title, time text and a double amount.
 */
package com.ixvafen.xinni.beans;

//红包的使用记录
public class RedBagsRecordBean {
        public int Id;
        public String title;
        public String time;
        public double money;
}

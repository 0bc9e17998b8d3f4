/*
 * One contact: a name, plus a phone list that starts empty rather than null.
 */
package com.ixvafen.xinni.beans;

import java.util.ArrayList;

/**
 * 通讯录中联系人
 */

public class Contacts {
    public String name; //姓名
    public ArrayList<String> phones = new ArrayList<>(); //手机号集合
}

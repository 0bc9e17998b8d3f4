/*
 * One red-packet summary with nickname, photo, description, total, time, count and type as
 * strings, plus a list of per-user receipts.
 */
package com.ixvafen.xinni.beans;

import java.util.ArrayList;

public class HongbaoList {
    /**
     * PhotoPath : Files/UserImage/20170427174314de300843-73e0-4ffc-96f9-14ad6cf7814e.png
     * Description : 双击恭喜发财！！！！
     * TotalCount : 1.80
     * Time : 2017-12-1314:25
     * Nums : 1
     * Type : 0
     */

    public String NicName;
    public String PhotoPath;
    public String Description;
    /**
     * The total is text such as 1.80, so sums or comparisons need parsing first.
     */
    public String TotalCount;
    public String Time;
    public String Nums;
    public String Type;
    /**
     * UserList : [{"NicName":"sssssssss","PhotoPath":"Files/UserImage/201707181618007b103875-7995-4701-91dd-bb78fe6d2d42.png","Amount":"0.90","openTime":"2017-12-13 14:41","flag":"已领取"}]
     */

    public ArrayList<HongbaoUser> UserList;

    /**
     * This is a non-static inner class, so each HongbaoUser instance needs an enclosing
     * HongbaoList instance to be created.
     */
    public class HongbaoUser {
        /**
         * NicName : sssssssss
         * PhotoPath : Files/UserImage/201707181618007b103875-7995-4701-91dd-bb78fe6d2d42.png
         * Amount : 0.90
         * openTime : 2017-12-13 14:41
         * flag : 已领取
         */

        public String NicName;
        public String PhotoPath;
        public String Amount;
        public String OpenTime;
        public String Flag;
    }
}

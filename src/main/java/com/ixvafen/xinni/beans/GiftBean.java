package com.ixvafen.xinni.beans;

/**
 * The gift kinds the server lists (SelectGift).
 */
public class GiftBean {
    /**
     * ID : 1
     * Name : 玫瑰
     * ImagePath : /files/live/gift1.png
     * Price : 1 (coins)
     */
    public static class GiftListBean {
        /**
         * Every field is a String, Price included; parse it before doing arithmetic. Gson fills
         * the fields by name, so the names must match the server's keys.
         */
        private String ID;
        private String Name;
        private String ImagePath;
        private String Price;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public String getPrice() {
            return Price;
        }
    }
}

/*
 * Plain record of an id, photo path, name, description, tag and content, kept in public fields
 * with no behaviour.
 */
package com.ixvafen.xinni.beans;

public class AboutMeBean {

    /**
     * Id : 17
     * PhotoPath : 20180126035257a7bbbed0-0b95-47bb-8fe4-08026f19c58f.jpg
     * Name : dddddd
     * Description : 安达所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所所
     */

   public int Id;
   public String PhotoPath;
   public String Name;
   public String Description;
   public String Tag;
   public String Content;
}

package com.ixvafen.xinni.beans;

/**
 * An information article.
 */
public class MessageAboutBean {
    /**
     * PhotoPath : 儿子讲述父亲荣获8枚勋章事迹
     * ImagePath : Image/InformationImage/20180827124026e5958b7e-f848-4016-b341-604423ecdf4a.jpg
     * Description : 诚毅1979，父子情深，在部队里，他可以冲锋在前，家庭生活中，不管采取什么措施，对儿子的教育，他都希望孩子比自己强
     * Id : 1
     * Name : 75勋章归国追忆
     * Tag : {"Name":"温情","Selected":false}
     */

    public String PhotoPath;                  //图片
    public String ImagePath;
    public String Description;                  //描述
    public int Id;
    public String Name;                       //标题
    /**
     * The sample shows Tag as a JSON object text, but the field holds it as a plain String.
     */
    public String Tag;
    public String Content;                    //内容
}

package com.ixvafen.xinni.beans;

public class User {
    public int Id;//	用户Id
    public String Name;//	姓名
    public String UserName;//	手机号
    /**
     * Values seen here are 1 for male and 2 for female; other values are not handled in this
     * class.
     */
    public int Sexual;//	性别，1 男 ； 2女
    public String NicName;//	昵称
    public String IdentityNum;//	身份证号
    public String LiveRoomNum;//	直播间号
    /**
     * Money amounts are kept as strings, so arithmetic on them needs parsing first.
     */
    public String TotalMoney;//	总获得米币
    public String RemainMoney;//	剩余米币
    public String WithDrawedMoney;//	已提现米币
    public String CoinAmount;//	礼物米币总值
    public String SpecificSign;//	个性签名
    public String QQNo;//	QQ号
    public String WeixinNo;//	微信号
    public String Token;
    public String Address;//	地址
    public int AreaId;//	地址所属区域Id
    public String AreaName;//	所属区域
    public String Lng;//	经度
    public String Lat;//	纬度
    public String PhotoPath;//	头像地址
    public String InforImagePath;//	基本资料图
    public String RankName;//	军衔名称
    public int RankId;//	军衔Id
    public String ProfessionName;
    public int ProfessionId;//	行业Id
    public int RecommendId;//	推荐人Id
    public int FansNum;//	粉丝数量
    public int ReceiveTotal;//	收花数量
    public int SendTotal;//	送花数量
    public int ConcernNum;//	关注数量
    public String OrCodePath;//	二维码地址
    public String OpenTime;//	开通VIP时间
    public String OverTime;//	VIP过期时间
    public String SpaceImagePath;//	个人空间海报地址
    public String ProfessionImagePath;//	选择行业图片
    public String LiveImagePath;//	直播间海报地址
    public int IsFenxiao;
    public int IsDaili;
}

/*
 * Data for one live broadcast: category, title, location, host profile, tags, and viewer, hour,
 * fan and watch counts. Every field is private behind a plain getter and setter except CoinAmount,
 * which is public and has no accessor. None of the accessors validate or convert values.
 */
package com.ixvafen.xinni.beans;

public class LiveBean {


    /**
     * CategoryId : 2
     * CategoryName : bbb啊啊啊
     * Content :
     * Id : 8
     * Lat : 30.641396
     * LiveImagePath :
     * Lng : 112.753263
     * Name : 测试流程放水管
     * PhotoPath : 20171031114315b03a7d07-4d02-4e4c-bc0f-f52d38bfda22.jpg
     * Sexual : 1
     * SpecificSign :
     * Tags : BBB啊啊啊啊啊啊,ccc啊啊啊啊啊啊,EEEEEE,ee阿德发达发发发顺丰
     * TotalHour : 0
     * TotalViewer : 0
     * UserDescription : 聆听004水电费水电费俩大傻瓜
     * UserId : 14
     * UserName : adfasdfasdf
     * WatchNum : 0
     * FansNum : 0
     * CoinAmount 直播可以提供的钱
     * AreaName: 直播的地址
     */

    private int CategoryId;
    private String CategoryName;
    private String Content;
    private int Id;
    /**
     * Latitude and longitude stay strings, so callers must parse them to get numbers.
     */
    private String Lat;
    private String LiveImagePath;
    private String Lng;
    private String Name;
    private String NicName;
    /**
     * Sexual is an int here, while NearPeopleOne keeps its Sexual as a String.
     */
    private int Sexual;
    private String SpecificSign;
    /**
     * Tags is one string, and this class never splits it, so a comma-separated value like the
     * sample stays whole.
     */
    private String Tags;
    /**
     * TotalHour and TotalViewer are whole numbers, so fractional hours cannot be stored.
     */
    private int TotalHour;
    private int TotalViewer;
    private String UserDescription;
    private int UserId;
    private String UserName;
    private String PhotoPath;
    private int WatchNum;
    private int FansNum;
    private String AreaName;
    /**
     * CoinAmount is a long, unlike the int counters, and is read or written directly.
     */
    public long CoinAmount;


    public int getUserId() {
        return UserId;
    }

    /**
     * Assigns without this. because the parameter userId differs from the field UserId by case,
     * and Java names are case-sensitive.
     */
    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getTotalViewer() {
        return TotalViewer;
    }

    public void setTotalViewer(int totalViewer) {
        TotalViewer = totalViewer;
    }

    public int getTotalHour() {
        return TotalHour;
    }

    public void setTotalHour(int totalHour) {
        TotalHour = totalHour;
    }

    public int getFansNum() {
        return FansNum;
    }

    public void setFansNum(int fansNum) {
        FansNum = fansNum;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    /**
     * PhotoPath and LiveImagePath are independent; setting one leaves the other untouched.
     */
    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getLiveImagePath() {
        return LiveImagePath;
    }

    public void setLiveImagePath(String liveImagePath) {
        LiveImagePath = liveImagePath;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public int getId() {
        return Id;
    }

    /**
     * Here the parameter has the field's exact name, so this.Id is needed; a bare Id = Id would
     * leave the field unchanged.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getLat() {
        return Lat;
    }

    /**
     * Stores the text as given, with no range or format check.
     */
    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNicName() {
        return NicName;
    }

    public void setNicName(String NicName) {
        this.NicName = NicName;
    }

    public int getSexual() {
        return Sexual;
    }

    public void setSexual(int Sexual) {
        this.Sexual = Sexual;
    }

    public String getSpecificSign() {
        return SpecificSign;
    }

    public void setSpecificSign(String SpecificSign) {
        this.SpecificSign = SpecificSign;
    }

    public String getUserDescription() {
        return UserDescription;
    }

    public void setUserDescription(String UserDescription) {
        this.UserDescription = UserDescription;
    }

    public int getWatchNum() {
        return WatchNum;
    }

    public void setWatchNum(int WatchNum) {
        this.WatchNum = WatchNum;
    }

    /**
     * Returns whatever was last set, which is null until the setter or some other code fills it.
     */
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}

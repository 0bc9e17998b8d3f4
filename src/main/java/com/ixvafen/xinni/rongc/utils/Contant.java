/*
 * Holds public, non-final static settings for recording and uploading video: record and pick
 * duration limits in seconds, encoder parameters, a watermark image and corner, and account and
 * upload fields. Any code can read or reassign them; VIDEOPATH and accessToken have no initial
 * value, so they are null until some code assigns one.
 */
package com.ixvafen.xinni.rongc.utils;

public class Contant {

    public static String VIDEOPATH;
    public static String accessToken;
    public static int DEFAULT_DURATION_MAX_LIMIT = 8;                //拍摄最大时长 单位秒
    public static int DEFAULT_DURATION_MAX_LIMIT_TWO = 20;           //选择最大时长 单位秒
    public static int DEFAULT_DURATION_LIMIT_MIN = 2;                //拍摄最小时长 单位秒
    public static int DEFAULT_DURATION_LIMIT_MIN_TWO = 5;            //选择最小时长 单位秒
    /**
     * 800 * 1024 gives 819200; this class does not state the unit.
     */
    public static int DEFAULT_BITRATE = 800 * 1024;
    public static int DEFAULT_VIDEO_RATE_CRF = 6;
    public static String DEFAULT_VIDEO_Preset = "faster";
    public static int DEFAULT_VIDEO_LEVEL = 30;
    public static String DEFAULT_VIDEO_TUNE = "zerolatency";
    /**
     * This key and the value below form one option: the option name and the value passed with it.
     */
    public static String DEFAULT_VIDEO_MOV_FLAGS_KEY = "movflags";
    public static String DEFAULT_VIDEO_MOV_FLAGS_VALUE = "+faststart";
    public static String THUMBNAILPATH = VIDEOPATH + ".png";
    public static String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";
    public static int WATER_MARK_POSITION = 1;  //0左上1右上 2左下3右下
    public static String appkey = "YOUR_QUPAI_APP_KEY";
    public static String appsecret = "YOUR_QUPAI_APP_SECRET";
    public static String tags = "tags";
    public static String description = "description";
    public static int shareType = 1;
    public static String space = "YOUR_QUPAI_SPACE";
    public static String domain = "http" + "://sdk.s.qupai.me";
}

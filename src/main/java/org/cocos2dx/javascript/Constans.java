package org.cocos2dx.javascript;

/**
 * Ids of this game at the Xiaomi game center, the Xiaomi ad slots and Umeng. The values are
 * placeholders: the real ones come from the Xiaomi and Umeng consoles.
 */
public class Constans {
    /**
     * APPID and APPKEY reach MiCommplatform.Init; AppActivityTest reads them from here rather than
     * keeping copies.
     */
    public static final String APPID = "2882303761500000000";
    public static final String APPKEY = "5000000000000";
    public static final String UM_Id = "000000000000000000000000";
    public static final String VIDEO_ID = "video_ad_id";
    public static final String SDK_NATIVE_ID = "native_template_ad_id";
    public static final String SDK_INTERSTIAL_ID = "interstitial_ad_id";
    public static final String SDK_BANNER_ID = "banner_ad_id";
}

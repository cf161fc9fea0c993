/*
 * Static string IDs for the app and the ad SDK; UtilAd passes the three native ones as position
 * IDs that pick which native ad is requested.
 */
package com.melvebex.chengyu.jielong.util;

public class Constants {

    public static String my_appId = "YOUR_APP_ID";
    public static String my_appSecret = "YOUR_APP_SECRET";
    public static final String APPID = "YOUR_AD_APP_ID";
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

    public static final String native_big = "YOUR_NATIVE_BIG_POS_ID";
    public static final String native_big_and_small = "YOUR_NATIVE_BIG_AND_SMALL_POS_ID";
    public static final String native_small = "YOUR_NATIVE_SMALL_POS_ID";
}

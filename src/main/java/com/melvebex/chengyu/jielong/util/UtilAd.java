/*
 * Ad helpers for activities. showBackAd only opens the exit dialog from UtilDialog. The three
 * custom-ad methods share one recipe: build a NativeExpressAD with full-width, auto-height size, a
 * position ID from Constants and a MyNativeExpressADListener that holds the target container. They
 * then set muted, Wi-Fi-only video autoplay and request one ad. The methods differ only in the
 * position ID, so the container is filled, if at all, later through the listener rather than by
 * these calls.
 */
package com.melvebex.chengyu.jielong.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melvebex.chengyu.jielong.listener.MyNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {

    /**
     * 显示推出应用和不退出的对话框
     *
     * @param activity
     */
    public static void showBackAd(Activity activity) {

        // Passes null as the dialog's second argument; no ad is shown by this method.
        UtilDialog.showExitAppDialog(activity, null);
    }

    /**
     * 显示插屏广告
     *
     * @param activity
     */
    public static void showInScreenAd(Activity activity) {

    }

    public static void showXiaoMiBanner(ViewGroup bannerContainer) {
    }

    /**
     * 显示自定义原生尺寸的大小图广告
     *
     * @param nativeContainer 广告容器
     */
    public static void showCustomAd(ViewGroup nativeContainer, Context context
    ) {


        // A null container returns before any ad object is made, so nothing is requested.
        if (nativeContainer == null) {
            return;
        }
        try {
            // context must be an Activity or the cast throws ClassCastException, which the catch
            // below does not handle.
            NativeExpressAD nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    Constants.native_big_and_small, new MyNativeExpressADListener(nativeContainer));


            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build();
            nativeExpressAD.setVideoOption(option);
            // loadAD(1) asks for a single ad; its result is delivered to the listener built above.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught: it is logged and a toast asks for valid width
            // and height values, while other exceptions propagate to the caller.
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示自定义原生尺寸的小图广告
     *
     * @param nativeContainer 广告容器
     */
    public static void showSmallCustomAd(ViewGroup nativeContainer, Context context
    ) {

        if (nativeContainer == null) {
            return;
        }
        try {
            // Same steps as showCustomAd with the native_small position ID; context must likewise
            // be an Activity for the cast.
            NativeExpressAD nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    Constants.native_small, new MyNativeExpressADListener(nativeContainer));
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build();
            nativeExpressAD.setVideoOption(option);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示自定义原生尺寸的大图广告
     *
     * @param nativeContainer 广告容器
     */
    public static void showBigCustomAd(ViewGroup nativeContainer, Context context
    ) {

        if (nativeContainer == null) {
            return;
        }
        try {
            // Same steps again with the native_big position ID.
            NativeExpressAD nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    Constants.native_big, new MyNativeExpressADListener(nativeContainer));
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build();
            nativeExpressAD.setVideoOption(option);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(context, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Listener for one container's native ad load. On success the first ad view replaces all of the
 * container's children and is then rendered. On failure the error code and message are logged and
 * the container keeps what it held.
 */
package com.melvebex.chengyu.jielong.listener;

import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Puts a loaded native ad into its container, in place of what the container held.
 */
public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {

    private final ViewGroup container;

    public MyNativeExpressADListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Only the first ad is used. An empty list would throw IndexOutOfBoundsException here.
        NativeExpressADView adView = list.get(0);
        container.removeAllViews();
        container.addView(adView);
        adView.render();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i("ContentValues", "no ad: " + adError.getErrorCode() + ", " + adError.getErrorMsg());
    }
}

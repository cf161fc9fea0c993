package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's native ad loader. It reaches no ad service: loadAD hands placeholder
 * views of the asked size, each tagged with its position id, straight to the listener.
 */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);
    }

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        if (count < 1) {
            listener.onNoAD(new AdError(5004, "no ad asked for"));
            return;
        }
        List<NativeExpressADView> list = new ArrayList<NativeExpressADView>();
        for (int i = 0; i < count; i++) {
            NativeExpressADView view = new NativeExpressADView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
            view.setTag(posId);
            list.add(view);
        }
        listener.onADLoaded(list);
    }
}

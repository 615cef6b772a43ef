// Stand-in for the vivo ad SDK, which no registry serves here: a native ad. A load answers on the main thread: a
// list of one response made from the position id when it is not empty, no ad when it is.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {
    final NativeAdParams params;
    final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params.pos)) {
                    listener.onNoAD(new AdError("no ad for an empty position id"));
                } else {
                    List<NativeResponse> responses = new ArrayList<NativeResponse>();
                    // The stand-in serves no material: the mode is -1, unknown.
                    responses.add(new NativeResponse(params.pos, params.pos, "", "", "", new ArrayList<String>(), -1));
                    listener.onADLoaded(responses);
                }
            }
        });
    }
}

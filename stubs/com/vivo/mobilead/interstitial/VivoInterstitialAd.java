// Stand-in for the vivo ad SDK, which no registry serves here: an interstitial ad. A load answers on the main
// thread: ready when the position id is not empty, failed when it is. A show reports the ad shown.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    final InterstitialAdParams params;
    final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params.pos)) {
                    listener.onAdFailed(new VivoAdError("no ad for an empty position id"));
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        listener.onAdShow();
    }
}

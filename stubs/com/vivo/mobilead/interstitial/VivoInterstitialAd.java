// Stand-in for the vivo ad SDK, which no registry serves here: an interstitial ad. A load
// answers as StandInLoad says; a show reports the ad shown.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInLoad;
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
        StandInLoad.answer(params.pos, () -> listener.onAdReady(), () -> listener.onAdFailed(new VivoAdError(StandInLoad.NO_AD)));
    }

    public void showAd() {
        listener.onAdShow();
    }
}

// Stand-in for the vivo ad SDK, which no registry serves here: a float icon ad. A load
// answers as StandInLoad says; a show reports the icon shown.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.StandInLoad;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    final AdParams params;
    final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoad.answer(params.getPositionId(), () -> listener.onAdReady(), () -> listener.onAdFailed(new VivoAdError(StandInLoad.NO_AD)));
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
    }
}

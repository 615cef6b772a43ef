// Stand-in for the vivo ad SDK, which no registry serves here: a native template ad. A
// load answers as StandInLoad says, ready with a new template view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandInLoad;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    final Activity activity;
    final AdParams params;
    final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoad.answer(params.getPositionId(), () -> listener.onAdReady(new VivoNativeExpressView(activity, listener)), () -> listener.onAdFailed(new VivoAdError(StandInLoad.NO_AD)));
    }
}

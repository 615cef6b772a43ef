// Stand-in for the vivo ad SDK, which no registry serves here: a native ad. A load answers
// as StandInLoad says: ready is a list of one response made from the position id, with no
// material (mode -1, unknown); failed is no ad.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInLoad;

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
        List<NativeResponse> responses = new ArrayList<NativeResponse>();
        responses.add(new NativeResponse(params.pos, params.pos, "", "", "", new ArrayList<String>(), -1));
        StandInLoad.answer(params.pos, () -> listener.onADLoaded(responses), () -> listener.onNoAD(new AdError(StandInLoad.NO_AD)));
    }
}

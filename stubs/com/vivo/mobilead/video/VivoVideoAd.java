// Stand-in for the vivo ad SDK, which no registry serves here: a rewarded video ad. A load
// answers as StandInLoad says; a show plays the video to its end at once: start, completion,
// reward, close after complete.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInLoad;

public class VivoVideoAd {
    final VideoAdParams params;
    final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoad.answer(params.pos, () -> listener.onAdLoad(), () -> listener.onAdFailed(StandInLoad.NO_AD));
    }

    /**
     * Unlike the real SDK, which plays the ad from this activity, the stub ignores it.
     */
    public void showAd(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onVideoCloseAfterComplete();
    }
}

// Stand-in for the vivo ad SDK, which no registry serves here: how every stand-in ad answers a
// load, on the main thread: ready when the position id is not empty, failed when it is.
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class StandInLoad {
    public static final String NO_AD = "no ad for an empty position id";

    public static void answer(final String pos, final Runnable ready, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(() -> (TextUtils.isEmpty(pos) ? failed : ready).run());
    }
}

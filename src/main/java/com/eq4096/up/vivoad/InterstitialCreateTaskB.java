package com.eq4096.up.vivoad;

import com.vivo.mobilead.listener.IAdListener;

// Recreates the interstitial ad of the given slot with its stored listener
class InterstitialCreateTaskB implements Runnable {

    final VivoAdPlugin plugin;
    final ADInfo ad;
    final String pos;

    InterstitialCreateTaskB(VivoAdPlugin plugin, ADInfo ad, String pos) {
        this.plugin = plugin;
        this.ad = ad;
        this.pos = pos;
    }

    @Override
    public void run() {
        // ad.listen must be an IAdListener or null, or the cast throws. An existing ad.ad is
        // reused.
        plugin.create_interstial(ad, pos, (IAdListener) ad.listen);

    }
}

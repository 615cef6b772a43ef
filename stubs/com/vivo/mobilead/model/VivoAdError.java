// Stand-in for the vivo ad SDK, which no registry serves here: the error an interstitial load fails with.
package com.vivo.mobilead.model;

public class VivoAdError {
    final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}

// Stand-in for the vivo ad SDK, which no registry serves here: the parameters of an interstitial ad.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    final String pos;

    InterstitialAdParams(String pos) {
        this.pos = pos;
    }

    public static class Builder {
        final String pos;

        public Builder(String pos) {
            this.pos = pos;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(pos);
        }
    }
}

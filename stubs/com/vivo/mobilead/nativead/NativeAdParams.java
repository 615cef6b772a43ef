// Stand-in for the vivo ad SDK, which no registry serves here: the parameters of a native ad.
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    final String pos;

    NativeAdParams(String pos) {
        this.pos = pos;
    }

    public static class Builder {
        final String pos;

        public Builder(String pos) {
            this.pos = pos;
        }

        public NativeAdParams build() {
            return new NativeAdParams(pos);
        }
    }
}

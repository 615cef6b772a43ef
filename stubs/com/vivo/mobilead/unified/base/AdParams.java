// Stand-in for the vivo ad SDK, which no registry serves here: the parameters of a unified ad
// (float icon, native template).
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String pos;

    AdParams(String pos) {
        this.pos = pos;
    }

    public String getPositionId() {
        return pos;
    }

    public static class Builder {
        final String pos;

        public Builder(String pos) {
            this.pos = pos;
        }

        // The stand-in plays no video, so the video policy is not kept.
        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public AdParams build() {
            return new AdParams(pos);
        }
    }
}

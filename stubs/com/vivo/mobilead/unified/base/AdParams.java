// Stand-in for the vivo ad SDK, which no registry serves here: the parameters of a unified ad (float icon, native template).
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String pos;
    final int videoPolicy;

    AdParams(String pos, int videoPolicy) {
        this.pos = pos;
        this.videoPolicy = videoPolicy;
    }

    public String getPositionId() {
        return pos;
    }

    public static class Builder {
        final String pos;
        int videoPolicy;

        public Builder(String pos) {
            this.pos = pos;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            this.videoPolicy = videoPolicy;
            return this;
        }

        public AdParams build() {
            return new AdParams(pos, videoPolicy);
        }
    }
}

// Stand-in for the vivo ad SDK, which no registry serves here: the parameters of a rewarded video ad.
package com.vivo.mobilead.video;

public class VideoAdParams {
    final String pos;

    VideoAdParams(String pos) {
        this.pos = pos;
    }

    public static class Builder {
        final String pos;

        public Builder(String pos) {
            this.pos = pos;
        }

        public VideoAdParams build() {
            return new VideoAdParams(pos);
        }
    }
}

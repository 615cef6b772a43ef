// Stand-in for the vivo ad SDK, which no registry serves here: the error a native ad reports when it has no ad.
package com.vivo.ad.model;

public class AdError {
    final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}

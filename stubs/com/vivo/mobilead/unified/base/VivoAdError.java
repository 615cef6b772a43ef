// Stand-in for the vivo ad SDK, which no registry serves here: the error a unified ad (float icon, native template) fails with.
package com.vivo.mobilead.unified.base;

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

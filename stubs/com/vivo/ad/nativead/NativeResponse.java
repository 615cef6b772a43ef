// Stand-in for the vivo ad SDK, which no registry serves here: one native ad as a load
// delivers it. It draws nothing, so registering views does nothing.
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {
    final String title;
    final String desc;
    final String iconUrl;
    final String adMarkUrl;
    final String adMarkText;
    final List<String> imgUrl;
    final int materialMode;

    public NativeResponse(String title, String desc, String iconUrl, String adMarkUrl, String adMarkText, List<String> imgUrl, int materialMode) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.adMarkUrl = adMarkUrl;
        this.adMarkText = adMarkText;
        this.imgUrl = imgUrl;
        this.materialMode = materialMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public void registerView(VivoNativeAdContainer container, View adMarkView, View clickView) {
    }

    public void registerView(VivoNativeAdContainer container, View adMarkView, View clickView, NativeVideoView videoView) {
    }
}

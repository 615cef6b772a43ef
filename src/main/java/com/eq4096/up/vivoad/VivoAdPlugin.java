/*
 * Connects a JSON command channel to the vivo ad SDK. It reads slot settings from the
 * vivoad_params config, builds one ADInfo per configured slot, groups the slots by code in a
 * static map, and keeps each slot loading through its own LoadThread. The constructor starts an
 * init loader that calls init_ad once the SDK flag and an activity are present. init_ad then
 * creates a loader and an SDK listener for every slot. The listeners switch each slot's ready flag
 * and report events to UP.client as get_ad JSON, while exec answers has_ad and get_ad by picking a
 * ready slot at random, weighted by its count.
 */
package com.eq4096.up.vivoad;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.eq4096.up.init_vivoad;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class VivoAdPlugin implements IPlugin {
    /**
     * Holds the last JSON string built by getInfo. It is returned unchanged, or null before the
     * first success, when building fails.
     */
    String info;
    /**
     * Parsed vivoad_params. It is set only when that config string is non-empty, and the init
     * loader is created in the same branch, so init_ad is reached only with config set.
     */
    JSONObject config;
    /**
     * Is 0 until the UI-thread part of init_ad has filled the slot map, then 1. It is static, so
     * every plugin instance shares it along with the map, and nothing shown resets it, not even
     * onDestroy.
     */
    static public int init_flag=0;
    private static final int POSITION_TOP = 0;
    private static final int POSITION_BOTTOM = 1;
    private static final int POSITION_TOP_LEFT = 2;
    private static final int POSITION_TOP_RIGHT = 3;
    private static final int POSITION_BOTTOM_LEFT = 4;
    private static final int POSITION_BOTTOM_RIGHT = 5;
    /**
     * Maps each ad code to the list of ADInfo slots built from that code's "ad" array. It is
     * static and filled once by init_ad; exec looks codes up here and onDestroy walks every entry.
     * Several methods have a parameter or local also named ad, which hides this map inside them.
     */
    static HashMap<String,List<ADInfo>> ad=new HashMap<String,List<ADInfo>>();
    /**
     * The loader that retries initialization. It is nulled once init succeeds or once the runnable
     * finds init already done.
     */
    LoadThread init_thread=null;
    Dialog dialog=null;

    /**
     * When vivoad_params is missing or empty, nothing is set up. Otherwise the string is parsed; a
     * parse failure is printed and leaves config null and no loader. On success an init loader
     * starts whose runnable does one of three things: stops itself once init_flag is 1, calls
     * init_ad when the SDK reports ready with the flag still 0 and an activity present, or logs
     * why it cannot yet.
     */
    public VivoAdPlugin() {
        try{
            String params=service.config.optString("vivoad_params","");
            if(!"".equals(params)){
                this.config =new JSONObject(params);
                Runnable r=new Runnable() {
                    @Override
                    public void run() {
                        try{
                            debug.out("real init vivoad");
                            // The flag is static, so any instance may have set it. Once it is set,
                            // this loader is stopped and dropped.
                            if(init_flag==1){
                                debug.out("init vivoad already done:"+init_flag);
                                init_thread.stop_loader();
                                init_thread=null;
                            }else  if(init_vivoad.init_ok&&init_flag==0&&UP.act!=null){
                                debug.out("can init vivoad: init_flag="+init_flag+";init="+init_flag);
                                init_ad();
                            }else{
                                debug.out("can not init vivoad");
                                debug.out("init_vivoad.init_ok="+init_vivoad.init_ok);
                                debug.out("init_flag="+init_flag);
                                debug.out("act="+UP.act);
                            }
                        }catch(Exception e){
                            e.printStackTrace();;
                        }
                    }
                };
                // The 5000 is LoadThread's second argument. The runnable checks all of its guards
                // each time it runs, so a run before init is possible only logs.
                init_thread=new LoadThread(r,5000);
                init_thread.start_loader();

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds every slot from config's ad_config array, but only while the static map is still
     * empty. The work is posted to UP.act's UI thread, so this returns before any slot exists, and
     * init_flag turns 1 only when that posted runnable finishes.
     */
    public void init_ad() throws Exception{
        debug.out("vivoad init_ad====");
        if(ad.size()==0) {
            UP.act.runOnUiThread(new Runnable() {
                                     @Override

                                     public void run() {
                                         try{
                                             // getJSONArray throws when ad_config is missing or
                                             // not an array. The outer catch prints the error and
                                             // init_flag stays 0, so the init loader is kept and
                                             // onResume can restart it.
                                             JSONArray ad_config = config.getJSONArray("ad_config");
                                             debug.out("aaaaaaaad_config=" + ad_config.toString());
                                             if (ad_config != null) {
                                                 int length = ad_config.length();
                                                 // Each element is one code entry: a string code plus
                                                 // an ad array of slot settings. For example,
                                                 // [{"code":"c1","ad":[{"adtype":"video","pos":"p1"},{"adtype":"interstitial","pos":"p2","count":2}]}]
                                                 // yields one map entry c1 with two slots.
                                                 for (int i = 0; i < length; i++) {
                                                     JSONObject code_config = ad_config.getJSONObject(i);
                                                     String code= code_config.getString("code");
                                                     JSONArray adpos = code_config.getJSONArray("ad");
                                                     debug.out("code_config="+code_config.toString());
                                                     int adpos_length = adpos.length();
                                                     List<ADInfo> add=new ArrayList<ADInfo>();
                                                     for(int j=0;j<adpos_length;j++){
                                                         // Each slot keeps its whole code entry as config,
                                                         // read for the code in every event. It keeps its own
                                                         // slot object as adconfig, read for adtype, pos,
                                                         // native_type and count.
                                                         ADInfo info=new ADInfo();
                                                         info.config=code_config;
                                                         info.adconfig=adpos.getJSONObject(j);
                                                         // A slot whose setup throws, for instance on a
                                                         // missing adtype or pos, is still added to the list,
                                                         // so one bad slot does not drop its siblings from
                                                         // the code.
                                                         try {
                                                             debug.out("ad_config="+info.adconfig.toString());
                                                             init_ad(info);
                                                         }catch(Exception e){
                                                             e.printStackTrace();
                                                         }
                                                         debug.out("init_ad ADInfo===="+info);
                                                         add.add(info);
                                                     }
                                                     // A code repeated in ad_config replaces the earlier
                                                     // list under that key, although the earlier slots'
                                                     // loaders were already started.
                                                     ad.put(code,add);
                                                 }
                                                 // The flag is set to done even if single slots
                                                 // failed. That stops the init loader here, and the
                                                 // constructor runnable stops it again on its next
                                                 // check.
                                                 init_flag=1;
                                                 debug.out("init_flag==============1");
                                                 if(init_thread!=null) {
                                                     init_thread.stop_loader();
                                                     init_thread=null;
                                                 }
                                             }
                                         }catch(Exception e){
                                             e.printStackTrace();
                                         }
                                     }
                                 }
            );
        }
    }
    /**
     * Restarts loading of one interstitial slot. It clears ready, creates an ad object with the
     * given listener only when the slot has none yet, and starts the slot's loader.
     * InterstitialCreateTaskA and InterstitialCreateTaskB call it with the slot's own stored
     * listener. With ready now false, the loader runnable from init_ad builds and loads a fresh
     * ad, replacing the one made here.
     */
    public void create_interstial(final ADInfo ad, final String pos, final IAdListener listen){
        try{

            // The cast runs before ready is touched. A slot that holds another ad type throws
            // ClassCastException here, the catch prints it, and the slot is left unchanged.
            VivoInterstitialAd ad1=(VivoInterstitialAd)ad.ad;
            ad.ready=false;
            debug.out("mInterstitialAd load=================ready=false"+ad.ad);
            debug.out("mInterstitialAd load=================ready=false"+ad);
            if(ad.ad==null) {
                InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(pos);
                VivoInterstitialAd mInterstitialAd=new VivoInterstitialAd(UP.act, builder.build(), listen);
                ad.ad=mInterstitialAd;
                debug.out("mInterstitialAd load=================ready=false recreate"+ad.ad);
                debug.out("mInterstitialAd load=================ready=false recreate"+ad);
            }
            debug.out("mInterstitialAd load=================222222 pos="+pos);
            // Relies on init_ad having set loader_thread for this slot. Without it this line
            // throws and the error is only printed.
            ad.loader_thread.start_loader();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets up one slot by its adtype; every type first gets a new FrameLayout container.
     * Interstitial, video, native and nativetemplate each get a loader runnable, which builds and
     * loads a new SDK ad while ready is false, and a listener, which updates ready and reports
     * events. The listener is stored in ad.listen before the loader starts because each runnable
     * casts ad.listen to its SDK listener type. Banner, splash and unknown types get only the
     * container.
     */
    public void init_ad(final ADInfo ad) throws Exception{
        final String type = ad.adconfig.getString("adtype");
        // Matters only when a slot that already had a container is set up again: the old container
        // is hidden before createviewgroup replaces the reference.
        if(ad.container!=null) ad.container.setVisibility(View.GONE);
        this.createviewgroup(ad, ad.adconfig);
        // Banner and splash slots get no loader or listener here, so this class never sets their
        // ready flag to true.
        if ("banner".equals(type) || "splash".equals(type)) {
        }else if("interstitial".equals(type)){
            String pos=ad.adconfig.getString("pos");
            final JSONObject ad_s=ad.adconfig;
            // The builder is made once per slot and reused by every run of the loader runnable.
            final InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(pos);
            final Runnable r=new Runnable() {
                @Override
                public void run() {
                    try {

                        // A ready slot is skipped, so loader runs do not replace a loaded ad that
                        // has not been shown yet.
                        if(!ad.ready) {
                            debug.out("real load ad:" + ad.config.toString());
                            VivoInterstitialAd mInterstitialAd = new VivoInterstitialAd(UP.act, builder.build(), (IAdListener) ad.listen);
                            ad.ad = mInterstitialAd;
                            mInterstitialAd.load();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            // The 180000 is LoadThread's second argument. Every ad type in this method passes the
            // same value.
            ad.loader_thread=new LoadThread(r,180000);
            final ViewGroup container=ad.container;
            // Each interstitial event goes to UP.client with method get_ad, the slot's type and
            // its code. The ret passed to callback matches the ret inside the JSON.
            IAdListener listen=new IAdListener(){
                @Override
                public void onAdShow() {
                    try {
                        debug.out("onAdShow "+ad_s);
                        JSONObject req=new JSONObject();
                        req.put("ret",0);
                        req.put("event","show");
                        req.put("method","get_ad");
                        req.put("type",type);
                        req.put("code",ad.config.getString("code"));
                        service_callback.callback(UP.client,req.toString(),0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClick() {
                    try {
                        debug.out("onAdClick" + ad_s);
                        // get_ad attaches the container to the activity's content view before
                        // showing. Click, close, failure and ready each detach it again, and
                        // removeView on a view that is not a child leaves the parent unchanged.
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        v.removeView(ad.container);
                        JSONObject req = new JSONObject();
                        req.remove("error");
                        req.put("ret", 0);
                        req.put("type", type);
                        req.put("method", "get_ad");
                        req.put("code", ad.config.getString("code"));
                        req.put("event", "click");
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    try {
                        debug.out("onAdClosed" + ad_s);
                        // Clearing ready before the loader is started is what lets its runnable
                        // build a new ad. With ready still true, the run would skip loading.
                        ad.ready=false;
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        v.removeView(ad.container);
                        JSONObject req = new JSONObject();
                        req.remove("error");
                        req.put("ret", 0);
                        req.put("event", "close");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        ad.ready=false;
                        service_callback.callback(UP.client, req.toString(), 0);
                        // Starts the loader if it is not running and otherwise resumes it. exec
                        // and the other close handlers use the same pattern.
                        if(!ad.loader_thread.running){
                            ad.loader_thread.start_loader();
                        }else{
                            ad.loader_thread.resume_loader();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(VivoAdError s) {
                    try {
                        debug.out("onAdFailed:" + s  + ";config=" + ad.config.toString());
                        ad.ready=false;
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        v.removeView(ad.container);
                        JSONObject req = new JSONObject();
                        req.put("ret", -2);
                        req.put("event", "error");
                        req.put("type", type);
                        req.put("method", "get_ad");
                        req.put("code", ad.config.getString("code"));
                        req.put("error", "" + s);
                        ad.ready=false;
                        service_callback.callback(UP.client, req.toString(), -2);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }



                @Override
                public void onAdReady() {
                    try {
                        debug.out("onAdLoaded:" + ad.config.toString());
                        ad.ready=true;
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        v.removeView(ad.container);
                        JSONObject req = new JSONObject();
                        req.put("method", "get_ad");
                        // optString, unlike the getString used elsewhere, sends an empty code
                        // instead of throwing when the entry has no code.
                        req.put("code", ad.config.optString("code"));
                        req.put("type", type);
                        req.put("event", "ready");
                        req.put("ret", 0);
                        req.put("action", "");
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            // Must come before start_loader, because the runnable casts ad.listen and this is the
            // only path that hands the listener to the SDK ad.
            ad.listen=listen;
            debug.out("mInterstitialAd ready load================="+ad);
            ad.loader_thread.start_loader();
        }else if("video".equals(type)){
            String pos=ad.adconfig.getString("pos");
            final VideoAdParams.Builder builder = new VideoAdParams.Builder(pos);
            Runnable r= new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!ad.ready) {
                            debug.out("real load ad:" + ad.config.toString());
                            // Each run that finds the slot not ready creates a new VivoVideoAd and
                            // replaces ad.ad, so get_ad shows the object from the latest load.
                            VivoVideoAd vivoVideoAd = new VivoVideoAd(UP.act, builder.build(), (VideoAdListener) ad.listen);
                            ad.ad = vivoVideoAd;
                            vivoVideoAd.loadAd();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            ad.loader_thread=new LoadThread(r,180000);
            VideoAdListener videoAdListener=new VideoAdListener(){
                // Both onAdLoad and onVideoCached mark the slot ready and send a ready event, so
                // the client can receive two ready events for one load.
                @Override
                public void onAdLoad() {
                    try {
                        debug.out("vivoAdPlugin video onAdLoad:" + ad.config.toString());
                        ad.ready=true;
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    try {
                        debug.out("vivoAdPlugin video onAdFailed:" +error+":"+ ad.config.toString());
                        ad.ready=false;
                        JSONObject req = new JSONObject();
                        req.put("ret", -2);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), -2);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoStart() {
                    try {
                        debug.out("vivoAdPlugin video onVideoStart :" + ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("method", "get_ad");
                        req.put("event", "start");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCompletion() {
                    try {
                        debug.out("vivoAdPlugin video onVideoCompletion:"+ ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("method", "get_ad");
                        req.put("event", "finish");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoClose(int currentPosition) {
                    try {
                        ad.ready=false;
                        debug.out("vivoAdPlugin video onVideoClose:" + currentPosition + ":" + ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("method", "get_ad");
                        req.put("event", "close");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCloseAfterComplete() {
                    try {
                        ad.ready=false;
                        debug.out("vivoAdPlugin video onVideoCloseAfterComplete::"+ ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "finish");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoError(String error) {
                    try {
                        ad.ready=false;
                        debug.out("vivoAdPlugin video onVideoError:"+ ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", -2);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), -2);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFrequency() {
                    try {
                        debug.out("vivoAdPlugin video onFrequency:" +ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNetError(String error) {
                    try {
                        ad.ready=false;
                        debug.out("vivoAdPlugin video onRequestLimit:" + error+ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", -2);
                        req.put("method", "get_ad");
                        req.put("event", "ready");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), -2);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRequestLimit() {
                    try {
                        debug.out("vivoAdPlugin video onRequestLimit:" +ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCached() {
                    try {
                        debug.out("vivoAdPlugin video onVideoCached:" +ad.config.toString());
                        ad.ready=true;
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardVerify() {
                    try {
                        debug.out("vivoAdPlugin video onRewardVerify:" +ad.config.toString());
                        ad.ready=false;
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "reward");
                        req.put("type", type);
                        req.put("method", "get_ad");
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            ad.listen=videoAdListener;
            ad.loader_thread.start_loader();
        }else if("native".equals(type)){
            String pos=ad.adconfig.getString("pos");
            // getString throws when native_type is missing. The slot then gets no loader, and the
            // throw leaves init_ad to be printed by the caller's catch.
            String native_type=ad.adconfig.getString("native_type");
            if("icon".equals(native_type)){
                Runnable r= new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(!ad.ready) {
                                debug.out("real load native icon ad:" + ad.config.toString());
                                // Unlike the interstitial and video branches, the params builder
                                // is made inside the runnable, fresh for each load.
                                AdParams.Builder builder = new AdParams.Builder(pos);
                                AdParams adParams = builder.build();
                                UnifiedVivoFloatIconAd floatIconAd = new UnifiedVivoFloatIconAd(UP.act, adParams, (UnifiedVivoFloatIconAdListener) ad.listen);
                                ad.ad = floatIconAd;
                                floatIconAd.loadAd();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                ad.loader_thread=new LoadThread(r,180000);
                UnifiedVivoFloatIconAdListener floatIconAdListener=new UnifiedVivoFloatIconAdListener(){

                    @Override
                    public void onAdShow() {
                        try {
                            debug.out("vivoAdPlugin native icon onAdShow:" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "show");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                        try {
                            ad.ready=false;
                            debug.out("vivoAdPlugin native icon onAdFailed:" + vivoAdError.toString() + ":" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", -2);
                            req.put("event", "ready");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), -2);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdReady() {
                        try {
                            ad.ready=true;
                            debug.out("vivoAdPlugin native icon onAdReady::" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "ready");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            JSONArray data=new JSONArray();
                            req.put("data",data);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        try {
                            debug.out("vivoAdPlugin native icon onAdClick:" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "click");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        try {
                            ad.ready=false;
                            debug.out("vivoAdPlugin native icon onAdClose:" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "close");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                            if(!ad.loader_thread.running){
                                ad.loader_thread.start_loader();
                            }else{
                                ad.loader_thread.resume_loader();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                ad.listen=floatIconAdListener;
                ad.loader_thread.start_loader();
            }else{
                Runnable r= new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(!ad.ready) {
                                debug.out("real load native ad:" + ad.config.toString());
                                NativeAdParams.Builder builder = new NativeAdParams.Builder(pos);
                                NativeAdParams adParams = builder.build();
                                VivoNativeAd vivoNativeAd = new VivoNativeAd(UP.act, adParams, (NativeAdListener) ad.listen);
                                ad.ad = vivoNativeAd;
                                vivoNativeAd.loadAd();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                ad.loader_thread=new LoadThread(r,180000);
                NativeAdListener nativeAdListener= new NativeAdListener(){

                    @Override
                    public void onADLoaded(List<NativeResponse> nativeResponses) {
                        try {
                            debug.out("vivoAdPlugin native onAdLoaded:" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            int s = -2;
                            ad.ready=false;
                            if (nativeResponses != null && nativeResponses.size() > 0 && nativeResponses.get(0) != null) {
                                ad.resp=nativeResponses;
                                ad.ready=true;
                                s = 0;
                                Iterator<NativeResponse> it = nativeResponses.iterator();
                                JSONArray data = new JSONArray();
                                while (it.hasNext()) {
                                    NativeResponse one = it.next();
                                    JSONObject d = new JSONObject();
                                    d.put("title", one.getTitle());
                                    d.put("desc", one.getDesc());
                                    // TextUtils.isEmpty treats null and empty strings alike, so
                                    // absent fields are left out of the entry instead of being
                                    // sent empty.
                                    if (!TextUtils.isEmpty(one.getIconUrl())) {
                                        JSONArray icons_lis = new JSONArray();
                                        icons_lis.put(one.getIconUrl());
                                        d.put("icons", icons_lis);
                                    }
                                    if (!TextUtils.isEmpty(one.getAdMarkUrl())) {
                                        d.put("mark_url", one.getAdMarkUrl());
                                    }
                                    if (!TextUtils.isEmpty(one.getAdMarkText())) {
                                        d.put("mark_text", one.getAdMarkText());
                                    }
                                    if (one.getImgUrl().size() > 0) {
                                        JSONArray img_lis = new JSONArray();
                                        Iterator<String> it2 = one.getImgUrl().iterator();
                                        while (it2.hasNext()) {
                                            String s2 = it2.next();
                                            img_lis.put(s2);
                                        }
                                        d.put("image", img_lis);
                                    }
                                    // A new VivoNativeAdContainer is created for each response and
                                    // passed to registerView. It is not added to any layout here.
                                    VivoNativeAdContainer c = new VivoNativeAdContainer(UP.act);
                                    // material mode: 4 video, 2 large, 3 small, 1 group, -1 unknown
                                    switch (one.getMaterialMode()) {
                                        case 4: {
                                            d.put("type", "video");
                                            NativeVideoView v = new NativeVideoView(UP.act);
                                            // Video material is registered with the slot's
                                            // container and a new NativeVideoView as well; the
                                            // other material modes pass only the new container and
                                            // two nulls.
                                            one.registerView(c, null, ad.container, v);
                                            break;
                                        }
                                        case 2: {
                                            d.put("type", "large");
                                            one.registerView(c, null, null);
                                            break;
                                        }
                                        case 3: {
                                            d.put("type", "small");
                                            one.registerView(c, null, null);
                                            break;
                                        }
                                        case 1: {
                                            d.put("type", "group");
                                            one.registerView(c, null, null);
                                            break;
                                        }
                                        case -1: {
                                            d.put("type", "unknow");
                                            one.registerView(c, null, null);
                                            break;
                                        }
                                        // A mode not listed gets no type field and no registerView
                                        // call, but its entry is still sent.
                                        default:
                                            break;
                                    }
                                    data.put(d);
                                }
                                req.put("data", data);
                            }
                            req.put("ret", s);
                            req.put("event", "ready");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), s);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        try {
                            ad.ready=false;
                            debug.out("vivoAdPlugin native onNonAD:" + adError.toString() + ":" + ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", -2);
                            req.put("event", "ready");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), -2);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onClick(NativeResponse nativeResponse) {
                        try {
                            debug.out("vivoAdPlugin native onClick:" + nativeResponse.toString() +":"+ ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "click");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdShow(NativeResponse nativeResponse) {
                        try {
                            debug.out("vivoAdPlugin native onAdShow:" + nativeResponse.toString() +":"+ ad.config.toString());
                            JSONObject req = new JSONObject();
                            req.put("ret", 0);
                            req.put("event", "show");
                            req.put("method", "get_ad");
                            req.put("type", type);
                            req.put("code", ad.config.getString("code"));
                            service_callback.callback(UP.client, req.toString(), 0);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                };
                ad.listen=nativeAdListener;
                ad.loader_thread.start_loader();
            }
        }else if("nativetemplate".equals(type)) {
            String pos=ad.adconfig.getString("pos");
            // setVideoPolicy(1) is applied once, on the builder shared by every load of this slot.
            AdParams.Builder builder = new AdParams.Builder(pos);
            builder.setVideoPolicy(1);
            Runnable r= new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!ad.ready) {
                            debug.out("real load nativetemplate ad:" + ad.config.toString());
                            UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(UP.act, builder.build(), (UnifiedVivoNativeExpressAdListener)ad.listen);
                            ad.ad = nativeExpressAd;
                            nativeExpressAd.loadAd();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            ad.loader_thread=new LoadThread(r,180000);
            // The template view's video callbacks only log; none of them changes ready or reaches
            // the client.
            final MediaListener mediaListener=new MediaListener() {
                @Override
                public void onVideoStart() {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoStart::" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoPause() {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoPause::" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoPlay() {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoPlay::" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError error) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoError:" + error.toString() + ":" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCompletion() {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoCompletion::" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCached() {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onVideoCached::" +  ad.config.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            UnifiedVivoNativeExpressAdListener expressListener=new UnifiedVivoNativeExpressAdListener(){

                @Override
                public void onAdReady(VivoNativeExpressView view) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onAdReady::" +  ad.config.toString());
                        ad.ready=true;
                        // The media listener is attached to each ready view. The view replaces any
                        // earlier one in the container, which appears only when get_ad attaches it.
                        // The ready event goes out before addView.
                        view.setMediaListener(mediaListener);
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                        ad.container.removeAllViews();
                        // WRAP_CONTENT inside a FrameLayout places the view at its own size at the
                        // container's top start corner.
                        ad.container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError error) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onAdFailed:" + error.toString() + ":" +  ad.config.toString());
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        // getParent is checked because the container is attached to the content
                        // view only by get_ad.
                        if(ad.container.getParent()!=null) v.removeView(ad.container);
                        ad.ready=false;
                        JSONObject req = new JSONObject();
                        req.put("ret", -2);
                        req.put("event", "ready");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("error",error.toString());
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), -2);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClick(VivoNativeExpressView view) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onAdClick:" + ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "click");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShow(VivoNativeExpressView view) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onAdShow:" + ad.config.toString());
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "show");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClose(VivoNativeExpressView view) {
                    try {
                        debug.out("vivoAdPlugin nativetemplate onAdClose:" + ad.config.toString());
                        ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                        if(ad.container.getParent()!=null) v.removeView(ad.container);
                        ad.ready=false;
                        JSONObject req = new JSONObject();
                        req.put("ret", 0);
                        req.put("event", "close");
                        req.put("method", "get_ad");
                        req.put("type", type);
                        req.put("code", ad.config.getString("code"));
                        service_callback.callback(UP.client, req.toString(), 0);
                        if(!ad.loader_thread.running){
                            ad.loader_thread.start_loader();
                        }else{
                            ad.loader_thread.resume_loader();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            };
            ad.listen=expressListener;
            ad.loader_thread.start_loader();
        }
    }

    @Override
    public String getInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("name", "VIVOAD");
            JSONArray sup = new JSONArray();
            sup.put("interstitial");
            sup.put("video");
            sup.put("native");
            sup.put("nativeward");
            sup.put("nativetemplate");
            JSONArray methods=new JSONArray();
            methods.put("start_app");
            methods.put("get_ad");
            methods.put("has_ad");
            json.put("support",methods);
            json.put("supporttype",sup);
            info = json.toString();
            debug.out("VivoAdPlugin getinfo");
        }catch(Exception e){
            e.printStackTrace();
        }
        return info;
    }
    /**
     * Gives the slot a new empty FrameLayout built on UP.act. UP.act was checked non-null by the
     * init guard before init_ad ran.
     */
    public void createviewgroup(ADInfo ad,JSONObject json){
        FrameLayout layout = new FrameLayout(UP.act);
        ad.container=layout;
    }
    /**
     * Handles has_ad and get_ad for one code. If none of the code's slots is ready, it starts or
     * resumes every loader and replies only to has_ad, with ret -2. Native and nativetemplate also
     * accept event reload, which resets every slot without replying. Otherwise one ready slot is
     * picked at random; has_ad replies ret 0 through reply, and get_ad shows the slot on the UI
     * thread without a direct reply.
     */
    public void exec(final String src,final Object reply){
        try {
            JSONObject json = new JSONObject(src);
            String method = json.optString("method", "unknow");
            debug.out("vivoad src==="+src);
            // getString throws when type is missing, which leads to the ret -2 reply in the catch.
            // A type outside the five listed gets no reply at all.
            String type = json.getString("type");
            if ("banner".equals(type)  || "interstitial".equals(type)  || "video".equals(type) || "native".equals(type) || "nativetemplate".equals(type)) {
                // A missing code also throws into the ret -2 reply, but an unknown code returns
                // without any reply.
                String code=json.getString("code");
                debug.out("code===="+code);
                if(ad==null) {
                    debug.out("ad====null");
                    return;
                }
                List<ADInfo> list=ad.get(code);
                if(list==null) {
                    debug.out("ad= list===null");
                    return;
                }
                // Each ready slot claims the range [count_a, count_b), whose width is its count
                // (default 1). For example, ready slots with counts 2, 1 and 3 get [0,2), [2,3)
                // and [3,6), and max becomes 6. A count of 0 gives an empty range that is never
                // picked, and slots that are not ready keep whatever range they had before.
                int max=0;
                Iterator<ADInfo> it=list.iterator();
                while (it.hasNext()){
                    ADInfo one=it.next();
                    if(one.ready){
                        debug.out(one.adconfig.toString()+" ready");
                        one.count_a=max;
                        max+=one.adconfig.optInt("count",1);
                        one.count_b=max;
                    }else{
                        debug.out(one.adconfig.toString()+" not ready"+one.ad);
                        debug.out(one.adconfig.toString()+" not ready"+one);
                    }
                }
                // When no slot of this code is ready, every loader is started or resumed, has_ad is
                // answered with ret -2 and get_ad returns without replying. The client learns of
                // new ads later through "ready" events.
                if(max==0){
                    debug.out("max=="+max);
                    it=list.iterator();
                    while (it.hasNext()){
                        ADInfo one =it.next();
                        debug.out("one.loader_thread=="+one.loader_thread);
                        if(!one.loader_thread.running){
                            one.loader_thread.start_loader();
                        }else{
                            one.loader_thread.resume_loader();
                        }
                    }
                    if("has_ad".equals(method)){
                        json.put("ret",-2);
                        service_callback.callback(reply,json.toString(),-2);
                    }
                    return;
                }
                if("native".equals(type) || "nativetemplate".equals(type)){
                    String event=json.optString("event","");
                    // Reload is checked only when at least one slot is ready. With none ready, the
                    // branch above has already started every loader and returned.
                    if("reload".equals(event)){
                        it=list.iterator();
                        while(it.hasNext()){
                            ADInfo one=it.next();
                            // Marked not ready, so the loader builds and loads a fresh ad.
                            one.ready=false;
                            if(!one.loader_thread.running){
                                one.loader_thread.start_loader();
                            }else{
                                one.loader_thread.resume_loader();
                            }
                        }
                        return;
                    }
                }
                // nextInt(max) is uniform over 0 to max-1, so each ready slot is picked with
                // probability count/max. With the ranges above, sel 4 falls in [3,6) and picks the
                // third slot, which has a 3 in 6 chance.
                Random random=new Random();
                int sel=random.nextInt(max);
                ADInfo select=null;
                debug.out("select=="+sel);
                it=list.iterator();
                while(it.hasNext()){
                    ADInfo one=it.next();
                    debug.out(one.adconfig.toString()+" a="+one.count_a+ " b="+one.count_b);
                    // The first slot whose stored range holds sel is chosen, and the request and
                    // reply are stored on it. The listeners shown send their events to UP.client,
                    // not to this reply.
                    if(one.count_a<=sel&&sel<one.count_b){
                        select=one;
                        select.req=json;
                        select.callback=reply;
                        break;
                    }
                }

                // From here on, ad names the chosen slot and hides the static map. It is final so
                // the UI runnable can capture it.
                final ADInfo ad=select;
                if("has_ad".equals(method)){
                    int s=-2;
                    if(ad!=null){
                        s=0;
                    }
                    debug.out("vivoad return=="+json.toString());
                    json.put("ret",s);
                    service_callback.callback(reply,json.toString(),s);
                }else if("get_ad".equals(method)) {
                    // Showing runs on the UI thread. Any failure there is only printed, and the
                    // caller gets no reply.
                    UP.act.runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 try {
                                                     String type = ad.adconfig.getString("adtype");
                                                     debug.out("run vivoad show type==" + type);
                                                     if ("interstitial".equals(type)) {
                                                         // The container is detached first if it already has
                                                         // a parent, because addView throws for a view that
                                                         // is still attached.
                                                         ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                                                         if(ad.container.getParent()!=null) v.removeView(ad.container);
                                                         v.addView(ad.container);
                                                         // Shows the ad object built by the latest loader
                                                         // run. The listener later detaches the container
                                                         // and, on close, starts a new load.
                                                         VivoInterstitialAd interstitialAd = ((VivoInterstitialAd) ad.ad);
                                                         interstitialAd.showAd();
                                                     } else if ("video".equals(type)) {
                                                         VivoVideoAd videoAd = ((VivoVideoAd) ad.ad);
                                                         ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                                                         if(ad.container.getParent()!=null) v.removeView(ad.container);
                                                         v.addView(ad.container);
                                                         videoAd.showAd(UP.act);
                                                     } else if ("native".equals(type)) {
                                                         ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                                                         if(ad.container.getParent()!=null) v.removeView(ad.container);
                                                         String native_type = ad.adconfig.getString("native_type");
                                                         if ("icon".equals(native_type)) {
                                                             UnifiedVivoFloatIconAd floatIconAd = ((UnifiedVivoFloatIconAd) ad.ad);
                                                             floatIconAd.showAd(UP.act);
                                                         }
                                                     } else if ("nativetemplate".equals(type)) {
                                                         // onAdReady already put the template view into the
                                                         // container, so attaching the container shows it.
                                                         ViewGroup v = (ViewGroup) (UP.act.getWindow().getDecorView().findViewById(android.R.id.content));
                                                         if(ad.container.getParent()!=null) v.removeView(ad.container);
                                                         v.addView(ad.container);
                                                     }
                                                 }catch(Exception e){
                                                     e.printStackTrace();
                                                 }
                                             }
                                         }
                    );
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            try {
                // Replies ret -2 with the original request echoed. For method pay, the method
                // becomes pay_result and order and orderId are set to exception. If src cannot be
                // parsed again or the reply fails, nothing is sent.
                JSONObject json = new JSONObject(src);
                String method = json.optString("method", "unknow");
                if("pay".equals(method)){
                    json.put("method","pay_result");
                    json.put("order","exception");
                    json.put("orderId","exception");
                }
                json.put("ret",-2);
                service_callback.callback(reply,json.toString(),-2);
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onResume(String src,Object reply) {
        try {
            if(init_flag==0&&ad.size()==0&&init_thread!=null){
                if(!init_thread.running){
                    init_thread.start_loader();
                } else{
                    init_thread.resume_loader();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onPause(String src, Object reply) {
    }
    @Override
    public void onDestroy(String src,Object reply) {
        try {
            Iterator<Map.Entry<String, List<ADInfo>>> iterator = ad.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<ADInfo>> entry = iterator.next();
                List<ADInfo> list = entry.getValue();
                Iterator<ADInfo> it=list.iterator();
                while (it.hasNext()){
                    ADInfo info=it.next();
                    // Banner, splash and slots whose setup threw can have no loader, hence the
                    // null check.
                    if(info.loader_thread!=null) info.loader_thread.stop_loader();
                    info.destroy();
                }
            }
            if(init_thread!=null) init_thread.stop_loader();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(String src,Object reply) {

    }

    public void onActivityResult(String src, Object reply){

    }

}

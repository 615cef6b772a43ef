/*
 * Exercises VivoAdPlugin under Robolectric by acting as its host. setUp resets the static state
 * that outlives a test: the activity, UP.client, service.config, init_ok, VivoAdPlugin.ad and
 * init_flag. create stores the params and builds the plug-in, and start also idles the main looper
 * until every slot has sent its first message. Requests go through exec with a collecting reply,
 * while ad events land in the client list, which events and last read back per code. Loads answer
 * on the main looper, ready for a non-empty position id and failing for an empty one, so failures
 * are provoked with 'pos':''.
 */
package com.eq4096.up.vivoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.init_vivoad;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Drives the plug-in as the host does: config, activity and UP.client set, the plug-in created
// through IPlugin, requests sent to exec; the user's clicks and closes come through the slot's
// listener, as the SDK delivers them.
@RunWith(RobolectricTestRunner.class)
public class VivoAdPluginTest {
    /**
     * Every message sent to UP.client, in arrival order; events and last parse each one as JSON.
     */
    final List<String> client = new ArrayList<String>();
    IPlugin plugin;

    @Before
    public void setUp() throws Exception {
        UP.act = Robolectric.buildActivity(Activity.class).setup().get();
        UP.client = (Consumer<String>) client::add;
        service.config = new JSONObject();
        init_vivoad.init_ok = true;
        // ad and init_flag are static, so without this one test's slots would carry into the next.
        VivoAdPlugin.ad.clear();
        VivoAdPlugin.init_flag = 0;
    }

    IPlugin create(String params) throws Exception {
        service.config.put("vivoad_params", params);
        plugin = new VivoAdPlugin();
        return plugin;
    }

    // Creates the plug-in and runs the main looper until each slot has answered its first load.
    void start(String params) throws Exception {
        create(params);
        // Counts the occurrences of adtype: a config holding it three times splits into 4 parts,
        // giving 3; an empty config gives 0, so start returns at once.
        final int slots = params.split("adtype").length - 1;
        idleUntil(() -> client.size() >= slots);
    }

    /**
     * Up to 200 rounds of idling plus 10 ms; the assert then makes a timeout fail the test rather
     * than hang it or let it pass.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Polls for about 2 s without asserting, so a thread that never parks only delays the test; it
     * is used to be sure a loader or init thread is waiting before it is woken.
     */
    static void waitUntilWaiting(Thread thread) throws InterruptedException {
        for (int i = 0; i < 200 && thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING; i++) {
            Thread.sleep(10);
        }
    }

    // The messages that reached UP.client for a code, as event:ret.
    List<String> events(String code) throws Exception {
        List<String> got = new ArrayList<String>();
        for (String m : new ArrayList<String>(client)) {
            JSONObject json = new JSONObject(m);
            if (code.equals(json.getString("code"))) {
                got.add(json.getString("event") + ":" + json.getInt("ret"));
            }
        }
        return got;
    }

    JSONObject last(String code) throws Exception {
        for (int i = client.size() - 1; i >= 0; i--) {
            JSONObject json = new JSONObject(client.get(i));
            if (code.equals(json.getString("code"))) {
                return json;
            }
        }
        return null;
    }

    // What the request's own reply object got.
    List<String> exec(String request) {
        List<String> got = new ArrayList<String>();
        plugin.exec(request, (Consumer<String>) got::add);
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    /**
     * The tests take i as the position of the entry in the code's 'ad' array.
     */
    static ADInfo slot(String code, int i) {
        return VivoAdPlugin.ad.get(code).get(i);
    }

    static ViewGroup content() {
        return UP.act.findViewById(android.R.id.content);
    }

    @Test
    public void startUpWaitsForInitOkSetsUpOneSlotPerEntryAndOnResumeWakesIt() throws Exception {
        // An empty config leaves init_thread null; the config below creates one that has to wait.
        assertNull(((VivoAdPlugin) create("")).init_thread);

        init_vivoad.init_ok = false;
        VivoAdPlugin p = (VivoAdPlugin) create("{'ad_config':[{'code':'a','ad':[{'adtype':'interstitial','pos':'1'},{'adtype':'video','pos':'2'}]},{'code':'b','ad':[{'adtype':'interstitial','pos':'3'}]}]}");
        // Once the init thread is parked, idling shows that nothing was set up while init_ok was
        // false.
        waitUntilWaiting(p.init_thread);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VivoAdPlugin.ad.isEmpty());

        init_vivoad.init_ok = true;
        // onResume, here with a null reply, wakes the waiting start-up; 2 slots under a and 1
        // under b must then send 3 messages.
        p.onResume("", null);
        // well within the loader's 5 s interval
        idleUntil(() -> client.size() == 3);
        assertEquals(2, VivoAdPlugin.ad.get("a").size());
        assertEquals(1, VivoAdPlugin.ad.get("b").size());
        assertEquals(1, VivoAdPlugin.init_flag);
        assertNull(p.init_thread);
    }

    @Test
    public void getInfoNamesThePluginItsMethodsAndAdTypes() throws Exception {
        JSONObject info = new JSONObject(create("").getInfo());
        assertEquals("VIVOAD", info.getString("name"));
        // The arrays are compared as strings, so the order of the names is part of what is
        // checked.
        assertEquals("[\"start_app\",\"get_ad\",\"has_ad\"]", info.getJSONArray("support").toString());
        assertEquals("[\"interstitial\",\"video\",\"native\",\"nativeward\",\"nativetemplate\"]", info.getJSONArray("supporttype").toString());
    }

    @Test
    public void interstitialShowsClosesAndReloadsAndReportsAFailure() throws Exception {
        // 'bad' has an empty position id, so its load fails; an interstitial failure arrives as
        // the event error, unlike the native and template failures, which come as ready with -2.
        start("{'ad_config':[{'code':'i','ad':[{'adtype':'interstitial','pos':'p'}]},{'code':'bad','ad':[{'adtype':'interstitial','pos':''}]}]}");
        assertEquals(Arrays.asList("error:-2"), events("bad"));
        assertEquals(0, new JSONObject(exec("{'method':'has_ad','type':'interstitial','code':'i'}").get(0)).getInt("ret"));

        // get_ad sends no reply of its own; the show goes to UP.client, and the slot's container
        // is added to the content view.
        assertTrue(exec("{'method':'get_ad','type':'interstitial','code':'i'}").isEmpty());
        ADInfo slot = slot("i", 0);
        assertSame(content(), slot.container.getParent());
        ((IAdListener) slot.listen).onAdClosed();
        // The close above, given through the slot's listener as a user's close would be, has taken
        // the container out of the view tree.
        assertNull(slot.container.getParent());
        // 5 messages: i's ready, bad's error, then i's show, its close and the ready of its
        // reload.
        idleUntil(() -> client.size() == 5);
        assertEquals(Arrays.asList("ready:0", "show:0", "close:0", "ready:0"), events("i"));
    }

    @Test
    public void videoPlaysThroughToItsReward() throws Exception {
        start("{'ad_config':[{'code':'v','ad':[{'adtype':'video','pos':'p'}]}]}");
        exec("{'method':'get_ad','type':'video','code':'v'}");
        // No user action is simulated: one get_ad alone yields start, the reward and two finish
        // events.
        assertEquals(Arrays.asList("ready:0", "start:0", "finish:0", "reward:0", "finish:0"), events("v"));
    }

    @Test
    public void floatIconShowsIsClickedAndClosesThenReloads() throws Exception {
        start("{'ad_config':[{'code':'f','ad':[{'adtype':'native','native_type':'icon','pos':'p'}]}]}");
        assertEquals(0, last("f").getJSONArray("data").length());
        exec("{'method':'get_ad','type':'native','code':'f'}");
        UnifiedVivoFloatIconAdListener listen = (UnifiedVivoFloatIconAdListener) slot("f", 0).listen;
        listen.onAdClick();
        listen.onAdClose();
        // ready, show, the click and the close given through the listener, and the reload's ready
        // make 5.
        idleUntil(() -> client.size() == 5);
        assertEquals(Arrays.asList("ready:0", "show:0", "click:0", "close:0", "ready:0"), events("f"));
    }

    @Test
    public void nativeReadyCarriesTheResponsesAndNoAdFails() throws Exception {
        start("{'ad_config':[{'code':'n','ad':[{'adtype':'native','native_type':'feed','pos':'p'}]},{'code':'none','ad':[{'adtype':'native','native_type':'feed','pos':''}]}]}");
        // The native load answers with one response titled by the position id, with material mode
        // -1, which maps to the type unknow.
        JSONObject entry = last("n").getJSONArray("data").getJSONObject(0);
        assertEquals("p", entry.getString("title"));
        assertEquals("unknow", entry.getString("type"));
        assertTrue(slot("n", 0).ready);
        assertEquals(Arrays.asList("ready:-2"), events("none"));
    }

    @Test
    public void nativeDataFollowsEachResponseAndAnEmptyListFails() throws Exception {
        start("{'ad_config':[{'code':'n','ad':[{'adtype':'native','native_type':'feed','pos':'p'}]}]}");
        NativeAdListener listen = (NativeAdListener) slot("n", 0).listen;
        List<NativeResponse> responses = new ArrayList<NativeResponse>();
        responses.add(new NativeResponse("t", "d", "icon", "mark", "text", Arrays.asList("i1", "i2"), 4));
        // Each mode is paired with an otherwise empty response, to show which type it maps to.
        for (int mode : new int[] {2, 3, 1, -1, 9}) {
            responses.add(new NativeResponse("t", "d", "", "", "", new ArrayList<String>(), mode));
        }
        listen.onADLoaded(responses);
        JSONArray data = last("n").getJSONArray("data");
        // Mapping checked below: 4 gives video, 2 large, 3 small, 1 group, -1 unknow, and 9 no
        // type key; empty strings and an empty image list are left out of an entry.
        assertEquals("{\"title\":\"t\",\"desc\":\"d\",\"icons\":[\"icon\"],\"mark_url\":\"mark\",\"mark_text\":\"text\",\"image\":[\"i1\",\"i2\"],\"type\":\"video\"}", data.getJSONObject(0).toString());
        assertEquals("{\"title\":\"t\",\"desc\":\"d\",\"type\":\"large\"}", data.getJSONObject(1).toString());
        assertEquals("small", data.getJSONObject(2).getString("type"));
        assertEquals("group", data.getJSONObject(3).getString("type"));
        assertEquals("unknow", data.getJSONObject(4).getString("type"));
        assertFalse(data.getJSONObject(5).has("type"));

        listen.onADLoaded(new ArrayList<NativeResponse>());
        // Index 2: the first ready came from start, the second from the six responses above.
        assertEquals("ready:-2", events("n").get(2));
        assertFalse(slot("n", 0).ready);
    }

    @Test
    public void nativeTemplateShowsIsClickedClosesAndReloadsAndReportsAFailure() throws Exception {
        start("{'ad_config':[{'code':'t','ad':[{'adtype':'nativetemplate','pos':'p'}]},{'code':'bad','ad':[{'adtype':'nativetemplate','pos':''}]}]}");
        assertEquals(Arrays.asList("ready:-2"), events("bad"));
        assertTrue(last("bad").has("error"));

        ADInfo slot = slot("t", 0);
        // The template view already sits in the slot's container after the first load, before any
        // get_ad.
        VivoNativeExpressView view = (VivoNativeExpressView) slot.container.getChildAt(0);
        exec("{'method':'get_ad','type':'nativetemplate','code':'t'}");
        // Attaching the container to the window fires the view's onAdShow, which gives the show
        // event.
        assertSame(content(), slot.container.getParent());
        // performClick reaches onAdClick through the view's click listener.
        view.performClick();
        ((UnifiedVivoNativeExpressAdListener) slot.listen).onAdClose(view);
        assertNull(slot.container.getParent());
        // t's ready, bad's ready:-2, then show, click, close and the reload's ready: 6.
        idleUntil(() -> client.size() == 6);
        assertEquals(Arrays.asList("ready:0", "show:0", "click:0", "close:0", "ready:0"), events("t"));
        // The reload's new view replaces the old one rather than being added beside it.
        assertEquals(1, slot.container.getChildCount());
    }

    @Test
    public void choiceIsWeightedByCountAndWithNoReadySlotWakesTheLoaders() throws Exception {
        start("{'ad_config':[{'code':'w','ad':[{'adtype':'interstitial','pos':'a','count':0},{'adtype':'interstitial','pos':'b'},{'adtype':'interstitial','pos':'c','count':3}]},"
                + "{'code':'none','ad':[{'adtype':'native','native_type':'feed','pos':''}]}]}");
        for (int i = 0; i < 50; i++) {
            // 50 tries give the weighted choice room to reach each slot; every has_ad must get
            // exactly one reply.
            assertEquals(1, exec("{'method':'has_ad','type':'interstitial','code':'w'}").size());
        }
        // After 50 tries, the slot with count 0 has never been given a callback.
        assertNull(slot("w", 0).callback);
        assertEquals(0, slot("w", 1).count_a);
        assertEquals(1, slot("w", 1).count_b);
        assertEquals(1, slot("w", 2).count_a);
        assertEquals(4, slot("w", 2).count_b);

        // An unknown code gets no reply at all, whereas a request with no type gets ret -2.
        assertTrue(exec("{'method':'has_ad','type':'interstitial','code':'unknown'}").isEmpty());

        // With its loader parked, a has_ad that finds no ready native slot answers -2 and wakes
        // the loader, so a second failed load makes the 5th message.
        waitUntilWaiting(slot("none", 0).loader_thread);
        assertEquals(-2, new JSONObject(exec("{'method':'has_ad','type':'native','code':'none'}").get(0)).getInt("ret"));
        idleUntil(() -> client.size() == 5);
        assertEquals(Arrays.asList("ready:-2", "ready:-2"), events("none"));
    }

    @Test
    public void reloadRestartsTheLoadersOfTheCode() throws Exception {
        start("{'ad_config':[{'code':'r','ad':[{'adtype':'native','native_type':'feed','pos':'p'},{'adtype':'native','native_type':'feed','pos':''}]}]}");
        waitUntilWaiting(slot("r", 0).loader_thread);
        waitUntilWaiting(slot("r", 1).loader_thread);
        // The reload is sent only once both loaders are parked, and it gets no reply of its own.
        assertTrue(exec("{'method':'get_ad','type':'native','code':'r','event':'reload'}").isEmpty());
        idleUntil(() -> client.size() == 4);
        // the ready slot loads a fresh ad too
        assertEquals(2, Collections.frequency(events("r"), "ready:0"));
        assertEquals(2, Collections.frequency(events("r"), "ready:-2"));
    }

    @Test
    public void anUnhandledRequestGetsRetMinusTwoAndPayAFailedPayResult() throws Exception {
        create("");
        assertEquals(-2, new JSONObject(exec("{'method':'has_ad','code':'x'}").get(0)).getInt("ret"));
        JSONObject pay = new JSONObject(exec("{'method':'pay'}").get(0));
        assertEquals("pay_result", pay.getString("method"));
        assertEquals("exception", pay.getString("orderId"));
        assertEquals(-2, pay.getInt("ret"));
        // Text that is not JSON gets no reply, and exec lets no exception out.
        assertTrue(exec("not json").isEmpty());
    }

    @Test
    public void interstitialCreateTasksBuildTheAdWithTheStoredListenerAndStartTheLoader() throws Exception {
        start("{'ad_config':[{'code':'i','ad':[{'adtype':'interstitial','pos':'p'}]}]}");
        AtomicInteger runs = new AtomicInteger();
        // The fresh ADInfo shares the slot's listener, so the load of the ad built for it reports
        // through that listener and the client goes from 1 message to 2.
        ADInfo fresh = new ADInfo();
        fresh.listen = slot("i", 0).listen;
        // The LoadThread counts its task's runs; an interval of 0 makes it run once and then wait.
        fresh.loader_thread = new LoadThread(runs::incrementAndGet, 0);
        new InterstitialCreateTaskA((VivoAdPlugin) plugin, fresh, "p").run();
        idleUntil(() -> runs.get() == 1);
        VivoInterstitialAd built = (VivoInterstitialAd) fresh.ad;
        // the stored listener answers the new ad's load
        built.load();
        idleUntil(() -> client.size() == 2);

        fresh.ready = true;
        new InterstitialCreateTaskB((VivoAdPlugin) plugin, fresh, "p").run();
        assertSame(built, fresh.ad);
        assertFalse(fresh.ready);
        waitUntilWaiting(fresh.loader_thread);
        // Stopped so that its thread does not outlive the test.
        fresh.loader_thread.stop_loader();
    }

    @Test
    public void loadThreadPostsAtOnceAndEachIntervalWakesEarlyAndStops() throws Exception {
        AtomicInteger woken = new AtomicInteger();
        // Interval 0: one run at start, then one more for each resume_loader.
        LoadThread waiting = new LoadThread(woken::incrementAndGet, 0);
        waiting.start_loader();
        // Each run is seen through idleUntil, which idles the main looper while it waits.
        idleUntil(() -> woken.get() == 1);
        waitUntilWaiting(waiting);
        waiting.resume_loader();
        idleUntil(() -> woken.get() == 2);
        waitUntilWaiting(waiting);
        waiting.stop_loader();
        waiting.join(2000);
        assertFalse(waiting.isAlive());

        AtomicInteger timed = new AtomicInteger();
        // A 20 ms interval makes it run again on its own, at least 3 times here, without any
        // resume.
        LoadThread interval = new LoadThread(timed::incrementAndGet, 20);
        interval.start_loader();
        idleUntil(() -> timed.get() >= 3);
        // Stop and a 20 ms join are repeated, up to 100 times, until the thread has ended; nothing
        // is asserted.
        for (int i = 0; i < 100 && interval.isAlive(); i++) {
            interval.stop_loader();
            interval.join(20);
        }
    }

    @Test
    public void onDestroyHidesEverySlot() throws Exception {
        start("{'ad_config':[{'code':'i','ad':[{'adtype':'interstitial','pos':'p'}]},{'code':'v','ad':[{'adtype':'video','pos':'p'}]}]}");
        exec("{'method':'get_ad','type':'interstitial','code':'i'}");
        // A null reply is passed, and both containers go GONE, the never-shown video slot's
        // included.
        plugin.onDestroy("", null);
        assertEquals(View.GONE, slot("i", 0).container.getVisibility());
        assertEquals(View.GONE, slot("v", 0).container.getVisibility());
    }
}

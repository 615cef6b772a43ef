// The host's part, for a try: under Robolectric it loads the plug-in through IPlugin and plays a
// session file (first line "vivoad_params", then one exec request a line), printing every message
// that reaches a reply object or UP.client.
// Start: mvn -q test -Dtest=VivoAdHost -Dsession=example/session.txt
package com.eq4096.up;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.vivoad.VivoAdPlugin;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoAdHost {
    @Test
    public void run() throws Exception {
        // Without -Dsession the property is null, and Paths.get throws before any setup.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("session")));
        final AtomicInteger received = new AtomicInteger();
        UP.act = Robolectric.buildActivity(Activity.class).setup().get();
        UP.client = (Consumer<String>) message -> {
            received.incrementAndGet();
            System.out.println("client: " + message);
        };
        // The first line goes in as a raw string; it is parsed again below for its ad_config.
        service.config = new JSONObject().put("vivoad_params", lines.get(0));
        // With init_ok false, the start-up would wait for a later onResume, as the unit test
        // shows.
        init_vivoad.init_ok = true;
        IPlugin plugin = new VivoAdPlugin();
        System.out.println("info: " + plugin.getInfo());
        plugin.onResume("", reply());
        // Each slot answers its first load with one event; wait for them, a few seconds at most.
        int slots = 0;
        // One slot per 'ad' entry: two entries under one code and one under another give 3.
        JSONArray codes = new JSONObject(lines.get(0)).getJSONArray("ad_config");
        for (int i = 0; i < codes.length(); i++) {
            slots += codes.getJSONObject(i).getJSONArray("ad").length();
        }
        // At most 50 rounds of idling plus 100 ms, about 5 s; a timeout is no error, and the
        // requests still run.
        for (int i = 0; i < 50 && received.get() < slots; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("request: " + line);
            plugin.exec(line, reply());
            // Lets what the request posted to the main thread run before the next request is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        plugin.onDestroy("", reply());
    }

    /**
     * service_callback casts each reply object to Consumer<String>, so replies must be of that
     * type.
     */
    static Consumer<String> reply() {
        return message -> System.out.println("reply: " + message);
    }
}

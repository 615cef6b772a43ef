/*
 * Holds mutable state for one ad slot: its host view, counters, a periodic loader thread, request
 * and config JSON, and untyped ad, callback and listener objects.
 */
package com.eq4096.up.vivoad;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class ADInfo
{
    public ViewGroup container;
    public int max;
    public boolean ready;
    public int count_a;
    public int count_b;
    public LoadThread loader_thread;

    public JSONObject req;
    public Object resp;
    public JSONObject config;
    public JSONObject adconfig;

    public Object ad;
    public Object callback;
    public Object listen;

    public ADInfo()
    {
        ready = false;
    }

    public void destroy()
    {
        // Only hides the view and leaves it attached; container must be set before this call.
        container.setVisibility(View.GONE);
    }
}

// Stand-in for the host program's globals: its Activity and the reply object that receives the
// plug-in's ad events.
package com.eq4096.up.core;

import android.app.Activity;

public class UP {
    public static Activity act;
    public static Object client;
}

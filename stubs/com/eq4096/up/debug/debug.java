// Stand-in for the host program's log.
package com.eq4096.up.debug;

import android.util.Log;

public class debug {
    public static void out(String s) {
        Log.d("debug", s);
    }
}

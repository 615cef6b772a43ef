// Stand-in for the host app's vivo ad SDK start-up: init_ok is true once the app has started the SDK.
package com.eq4096.up;

public class init_vivoad {
    public static boolean init_ok = false;
}

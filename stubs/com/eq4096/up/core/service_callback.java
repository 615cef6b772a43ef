// Stand-in for the host program's reply channel. Here a reply object is a Consumer<String>, given
// by the host, that takes every message sent to it.
package com.eq4096.up.core;

import java.util.function.Consumer;

public class service_callback {
    @SuppressWarnings("unchecked")
    public static void callback(Object reply, String message, int ret) {
        ((Consumer<String>) reply).accept(message);
    }
}

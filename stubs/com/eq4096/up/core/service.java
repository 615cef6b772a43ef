// Stand-in for the host program's service: the config the host gives to its plug-ins.
package com.eq4096.up.core;

import org.json.JSONObject;

public class service {
    public static JSONObject config = new JSONObject();
}

// Stand-in for the host program's plug-in interface: the host loads a plug-in through it and sends
// its requests to exec.
package com.eq4096.up.core;

public interface IPlugin {
    String getInfo();

    void exec(String src, Object reply);

    void onResume(String src, Object reply);

    void onPause(String src, Object reply);

    void onDestroy(String src, Object reply);

    void onNewIntent(String src, Object reply);
}

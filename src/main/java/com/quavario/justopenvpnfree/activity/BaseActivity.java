/*
 * Base of the app's screens: one static field holds the connected server for all of them, and each
 * creation loads the server file and keeps its first entry as the fallback.
 */
package com.quavario.justopenvpnfree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quavario.justopenvpnfree.b.ServerRepository;
import com.quavario.justopenvpnfree.c.ServerInfo;

/**
 * The screens' base: the connected server, shared by every screen, and the server shown when
 * there is none.
 */
public class BaseActivity extends Activity {
    /** The server the VPN is connected to, null when none. */
    public static ServerInfo currentServer;
    /** The repository's first server. */
    protected ServerInfo fallbackServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rereads the asset file on every creation; a file with no server rows, or one that failed
        // to open, makes get(0) throw.
        fallbackServer = new ServerRepository(this).getAllServers().get(0);
    }

    /** No analytics service is part of the app, so events go to the log. */
    protected void trackEvent(String event) {
        Log.d("event", event);
    }
}

/*
 * Detail screen for one server. It takes the server from the intent extra keyed by ServerInfo's
 * canonical name, or else the repository's first server, and fills the country and IP labels. Its
 * two button handlers start the list or About screen.
 */
package com.quavario.justopenvpnfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavario.justopenvpnfree.R;
import com.quavario.justopenvpnfree.c.ServerInfo;

/**
 * Shows the server in the intent extra, or fallbackServer without one. Its buttons open the
 * server list and About.
 */
public class ServerActivityMain extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        // Callers must put the extra under this same key; an extra that is missing or under
        // another key gives null, which triggers the fallback.
        ServerInfo server = (ServerInfo) getIntent().getSerializableExtra(ServerInfo.class.getCanonicalName());
        if (server == null)
            server = fallbackServer;

        ((TextView) findViewById(R.id.serverCountry)).setText(server.getCountry());
        ((TextView) findViewById(R.id.serverIP)).setText(server.getIp());
    }

    public void openServerList(View view) {
        startActivity(new Intent(this, ListSeverActivityMain.class));
    }

    public void openAbout(View view) {
        startActivity(new Intent(this, AppAboutActivityMain.class));
    }
}

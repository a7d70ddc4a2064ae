/*
 * Robolectric tests of the detail and About screens and of the repository lookup, run against the
 * real asset file. The detail screen must show the server it is given, or the first server when
 * given none. Its buttons are found by their position in the layout.
 */
package com.quavario.justopenvpnfree;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavario.justopenvpnfree.activity.AppAboutActivityMain;
import com.quavario.justopenvpnfree.activity.ListSeverActivityMain;
import com.quavario.justopenvpnfree.activity.ServerActivityMain;
import com.quavario.justopenvpnfree.b.ServerRepository;
import com.quavario.justopenvpnfree.c.ServerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
    /**
     * JUnit makes a new instance for each test method, so each test reads the file fresh.
     */
    private final ServerRepository repository = new ServerRepository(RuntimeEnvironment.getApplication());

    private static String text(ServerActivityMain screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void serverScreenShowsGivenServerOrFallback() {
        // The asset must list this host name; otherwise server is null and the assertions below
        // throw.
        ServerInfo server = repository.getServerByHostName("do1.vpn.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerActivityMain.class);
        // The key must be the canonical class name, because the screen reads the extra under that
        // key.
        intent.putExtra(ServerInfo.class.getCanonicalName(), server);
        ServerActivityMain screen = Robolectric.buildActivity(ServerActivityMain.class, intent).setup().get();
        assertEquals(server.getCountry(), text(screen, R.id.serverCountry));
        assertEquals(server.getIp(), text(screen, R.id.serverIP));

        screen = Robolectric.setupActivity(ServerActivityMain.class);
        assertEquals(repository.getAllServers().get(0).getIp(), text(screen, R.id.serverIP));
    }

    @Test
    public void serverScreenButtonsOpenListAndAbout() {
        ServerActivityMain screen = Robolectric.setupActivity(ServerActivityMain.class);
        // Children 2 and 3 of the IP label's parent are taken as the list and About buttons, so
        // reordering that layout breaks this test.
        ViewGroup buttons = (ViewGroup) screen.findViewById(R.id.serverIP).getParent();
        buttons.getChildAt(2).performClick();
        assertEquals(ListSeverActivityMain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        buttons.getChildAt(3).performClick();
        assertEquals(AppAboutActivityMain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndTestAd() {
        AppAboutActivityMain about = Robolectric.setupActivity(AppAboutActivityMain.class);
        // Idling delivers the native ad stub k's posted load callback before the ad title is read.
        // The expected title is k.e()'s fixed text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VPN Servers version 1.0 build 1", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
        ViewGroup ad = about.findViewById(R.id.l_about_adView);
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void unknownHostIsNull() {
        assertNull(repository.getServerByHostName("nowhere.vpn.example"));
    }
}

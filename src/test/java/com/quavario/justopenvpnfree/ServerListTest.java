/*
 * Robolectric tests of the server list screen, each starting it fresh and checking its rows,
 * progress view, highlight, taps and back key against the repository's list. The VPN flag and the
 * current server are static, so they carry over between tests, and setUp resets both first. The ad
 * stubs post their callbacks to the main looper, so tests idle that looper to let those callbacks
 * run.
 */
package com.quavario.justopenvpnfree;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavario.justopenvpnfree.a.ServerAdapter;
import com.quavario.justopenvpnfree.activity.BaseActivity;
import com.quavario.justopenvpnfree.activity.ListSeverActivityMain;
import com.quavario.justopenvpnfree.activity.ServerActivityMain;
import com.quavario.justopenvpnfree.b.ServerRepository;
import com.quavario.justopenvpnfree.c.ServerInfo;
import com.quavario.justopenvpnfree.c.ServerRow;

import de.blinkt.openvpn.core.n;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private List<ServerInfo> servers;

    @Before
    public void setUp() {
        n.connected = false;
        BaseActivity.currentServer = null;
        servers = new ServerRepository(RuntimeEnvironment.getApplication()).getAllServers();
    }

    private static ListSeverActivityMain startList() {
        // setup() runs create, start and resume, so rows already exist on return: the stub
        // RecyclerView adds every row as soon as its adapter is set.
        return Robolectric.buildActivity(ListSeverActivityMain.class).setup().get();
    }

    private static RecyclerView rows(ListSeverActivityMain list) {
        return list.findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int colour(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static ServerInfo openedServer(ShadowActivity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees a later one;
        // when nothing was started it gives null and this line throws.
        return (ServerInfo) from.getNextStartedActivity().getSerializableExtra(ServerInfo.class.getCanonicalName());
    }

    @Test
    public void listShowsEachServerThenHidesProgress() {
        ListSeverActivityMain list = startList();
        // The child count equals the server count because every item is bound, not only the rows
        // that fit on screen.
        assertEquals(servers.size(), rows(list).getChildCount());
        for (int i = 0; i < servers.size(); i++) {
            View row = rows(list).getChildAt(i);
            assertEquals(servers.get(i).getCountry(), text(row, R.id.nameCountry));
            assertEquals(servers.get(i).getIp(), text(row, R.id.addressIP));
            assertNotNull(((ImageView) row.findViewById(R.id.imageCountry)).getDrawable());
            assertNotNull(((ImageView) row.findViewById(R.id.imageServerQuality)).getDrawable());
        }
        View progress = list.findViewById(R.id.serverListProgress);
        // The progress view must still show right after setup and be gone once five seconds of
        // looper time have passed, so its hiding has to be a delayed task.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void highlightsCurrentServerOnlyWhileVpnIsUp() {
        n.connected = true;
        // This needs at least two servers in the asset, and the tap test below needs four.
        BaseActivity.currentServer = servers.get(1);
        ListSeverActivityMain list = startList();
        int active = list.getColor(R.color.activeServer);
        for (int i = 0; i < servers.size(); i++)
            assertEquals(i == 1 ? active : list.getColor(R.color.deActiveServer), colour(rows(list).getChildAt(i)));

        // Starting the list again with the flag down must also clear the shared current server, as
        // the next assertion checks.
        n.connected = false;
        list = startList();
        assertEquals(null, BaseActivity.currentServer);
        for (int i = 0; i < servers.size(); i++)
            assertTrue(colour(rows(list).getChildAt(i)) != active);
    }

    @Test
    public void tapOpensServerAfterTheAdThenDirectly() {
        ListSeverActivityMain list = startList();
        ShadowActivity shadow = shadowOf(list);
        // Nothing starts during the first tap itself. A screen starts only after the main looper
        // runs its posted work, which is where the interstitial stub h delivers its close
        // callback.
        rows(list).getChildAt(2).performClick();
        assertEquals(null, shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(servers.get(2).getHostName(), openedServer(shadow).getHostName());

        // Showing the ad cleared h's loaded flag, and this tap must start the screen at once, with
        // no idle in between.
        rows(list).getChildAt(3).performClick();
        assertEquals(servers.get(3).getHostName(), openedServer(shadow).getHostName());
    }

    @Test
    public void backOpensFallbackServerAndFinishes() {
        ListSeverActivityMain list = startList();
        // The idle lets any posted work run before the started intent is read.
        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent queued, so openedServer below reads this same
        // one.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals(ServerActivityMain.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals(servers.get(0).getHostName(), openedServer(shadowOf(list)).getHostName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowWithoutFlagFileShowsNameAndIp() {
        ListSeverActivityMain list = startList();
        List<Object> items = new ArrayList<>();
        items.add(new ServerRow("Atlantis", "203.0.113.99", "ZZ", "Atlantis 1", "zz1.vpn.example", 2));
        // ZZ is meant as a code with no flag file, and null goes in the third argument; binding
        // must still fill the name and the address.
        ServerAdapter adapter = new ServerAdapter(list, items, null);
        // This adapter is never attached to a view, so the test calls create and bind by hand, in
        // the order setAdapter uses.
        RecyclerView.w row = adapter.a(rows(list), 0);
        adapter.a(row, 0);
        assertEquals("Atlantis", text(row.a, R.id.nameCountry));
        assertEquals("203.0.113.99", text(row.a, R.id.addressIP));
    }
}

/*
 * Lists the servers from ServerRepository in a RecyclerView and opens ServerActivityMain for the
 * one chosen. onCreate sets up interstitialAd and clears the shared currentServer when n.a() is
 * false. It then copies every ServerInfo into a ServerRow in serverList and gives that list to
 * ServerAdapter, with the current server's host name for highlighting. A tap, or the back key,
 * passes a ServerInfo extra keyed by the class's canonical name. When interstitialAd.a() is true,
 * both paths call b() and defer starting the next activity to the c() callback of a listener they
 * register.
 */
package com.quavario.justopenvpnfree.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.quavario.justopenvpnfree.R;
import com.quavario.justopenvpnfree.a.ServerAdapter;
import com.quavario.justopenvpnfree.b.ServerRepository;
import com.quavario.justopenvpnfree.c.ServerInfo;
import com.quavario.justopenvpnfree.c.ServerRow;

import de.blinkt.openvpn.core.n;

import java.util.ArrayList;
import java.util.List;

public class ListSeverActivityMain extends BaseActivity implements ServerAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private ServerAdapter adapter;
    /**
     * Filled once by loadServers and shared by reference with the adapter, so its indexes match
     * adapter positions.
     */
    private List<Object> serverList = new ArrayList<>();
    ServerRepository repository;
    View progressView;
    /**
     * Kept in a field so the deferred callback in onItemClick can still read it after the tap
     * handler has returned.
     */
    private ServerInfo selectedServer;
    private h interstitialAd;

    /**
     * Appends one ServerRow per repository entry, in repository order. It never clears serverList,
     * so a second call would append every server again.
     */
    private void loadServers() {
        List<ServerInfo> listOfServer = repository.getAllServers();
        for (int i = 0; i < listOfServer.size(); i++) {
            ServerInfo tempServer = listOfServer.get(i);
            Log.d("newnew", "------------" + tempServer.getAbbreviation() + "------------");
            String ip = tempServer.getIp();
            String country = tempServer.getCountry();
            String abbreviation = tempServer.getAbbreviation();
            String name = tempServer.getName();
            String hostName = tempServer.getHostName();
            int quality = tempServer.getQuality();
            // The row keeps display fields plus hostName, which is the key used to fetch the full
            // ServerInfo again on a tap.
            ServerRow row = new ServerRow(country, ip, abbreviation, name, hostName, quality);
            serverList.add(row);
        }

    }

    /**
     * Fades a view toward a visibility. For VISIBLE it starts at alpha 0 and rises to alpha; for
     * any other value it fades to 0 and ignores alpha. The view stays VISIBLE while fading and
     * gets the target visibility only in onAnimationEnd. For example, VISIBLE with 0.4f and 200
     * ends at 40% opacity after 200 ms.
     */
    public static void animateVisibility(final View view, final int visibility, float alpha, int duration) {
        boolean isVisible = visibility == View.VISIBLE;
        if (isVisible) {
            view.setAlpha(0);
        }

        view.setVisibility(View.VISIBLE);

        view.animate().setDuration(duration).alpha(isVisible ? alpha : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(visibility);
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {

        ServerRow row = (ServerRow) serverList.get(position);
        // The row holds only the host name, so the ServerInfo sent on is fetched from the
        // repository.
        selectedServer = repository.getServerByHostName(row.getHostName());
        trackEvent("detailsServer");


        // When a() is true, the next screen opens from the c() callback after b(). Otherwise it
        // opens at once with the same extra.
        if (interstitialAd.a()) {
            interstitialAd.b();
            interstitialAd.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void c() {
                    super.c();
                    Intent intent = new Intent(ListSeverActivityMain.this, ServerActivityMain.class);

                    intent.putExtra(ServerInfo.class.getCanonicalName(), selectedServer);

                    startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(this, ServerActivityMain.class);
            intent.putExtra(ServerInfo.class.getCanonicalName(), selectedServer);
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Both branches pass currentServer, or fallbackServer when currentServer is null, and
        // restart ServerActivityMain with NEW_TASK and CLEAR_TOP.
        if (interstitialAd.a()) {
            interstitialAd.b();
            interstitialAd.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void c() {
                    super.c();
                    if (currentServer != null) {
                        Intent i = new Intent(ListSeverActivityMain.this, ServerActivityMain.class);
                        i.putExtra(ServerInfo.class.getCanonicalName(), currentServer);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(i);
                    } else {
                        Intent i = new Intent(ListSeverActivityMain.this, ServerActivityMain.class);
                        i.putExtra(ServerInfo.class.getCanonicalName(), fallbackServer);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(i);
                    }
                    finish();
                }
            });
            // Returns early, so super.onBackPressed is skipped while the callback is pending.
            return;
        } else {
            if (currentServer != null) {
                Intent i = new Intent(this, ServerActivityMain.class);
                i.putExtra(ServerInfo.class.getCanonicalName(), currentServer);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);
            } else {
                Intent i = new Intent(this, ServerActivityMain.class);
                i.putExtra(ServerInfo.class.getCanonicalName(), fallbackServer);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);
            }

            finish();

        }


        // Reached only on the branch where interstitialAd.a() was false.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers_list);


        // Created first in onCreate, so it is non-null by the time onItemClick or onBackPressed
        // reads it.
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.interstitial_back_button_ad));
        c_2 interstitialAdRequest = new c_2.a_2().b("A3E4A34AC350DD2500665BCEDEC1E343").a();
        interstitialAd.a(interstitialAdRequest);


        // currentServer is the shared BaseActivity field. Clearing it here means no row is
        // highlighted and the back key sends fallbackServer instead.
        if (!n.a())
            currentServer=null;

        repository = new ServerRepository(this);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs synchronously before the adapter is attached, so the list is already full when the
        // RecyclerView first asks for rows.
        loadServers();

        String activeServerName = null;
        if (currentServer != null)
            activeServerName = currentServer.getHostName();

        adapter = new ServerAdapter(this, serverList, activeServerName);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        progressView = findViewById(R.id.serverListProgress);

        // The overlay fades in to 40% opacity over 200 ms. The handler hides it 4000 ms later, on
        // a fixed timer unrelated to loading.
        animateVisibility(progressView, View.VISIBLE, 0.4f, 200);

        // Create the Handler object (on the main thread by default)
        Handler handler = new Handler() {
            // Define the code block to be executed
            @Override
            public void handleMessage(Message msg) {
                // Hide the progress view on the main thread
                animateVisibility(progressView, View.GONE, 0f, 200);

            }
        };

        // Only the message's delayed arrival matters. The handler ignores its content.
        handler.sendEmptyMessageDelayed(0, 4000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

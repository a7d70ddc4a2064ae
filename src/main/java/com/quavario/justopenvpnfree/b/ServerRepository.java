/*
 * Parses the CSV asset once, in the constructor, into one list. The getters then read that list,
 * and lookups scan it in order.
 */
package com.quavario.justopenvpnfree.b;

import android.content.Context;

import com.quavario.justopenvpnfree.c.ServerInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The servers of assets/servers.csv: a header line, then
 * hostName,ip,country,abbreviation,name,quality for each server.
 */
public class ServerRepository {
    private final List<ServerInfo> servers = new ArrayList<>();

    public ServerRepository(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("servers.csv")))) {
            // Skips the header line; a file with only a header, or an empty file, leaves the list
            // empty.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields must not contain commas. A row with fewer than six fields, or a
                // non-numeric sixth field, throws an unchecked exception that this constructor
                // does not catch.
                String[] fields = line.split(",");
                servers.add(new ServerInfo(fields[0], fields[1], fields[2], fields[3], fields[4], Integer.parseInt(fields[5])));
            }
        } catch (IOException e) {
            // A read failure keeps the rows read so far and is only printed.
            e.printStackTrace();
        }
    }

    /** The servers in file order. */
    public List<ServerInfo> getAllServers() {
        return servers;
    }

    /** The server with that host name, or null when none has it. */
    public ServerInfo getServerByHostName(String hostName) {
        for (ServerInfo server : servers) {
            // A null argument never matches, so it gives null; with duplicate host names the first
            // in file order wins.
            if (server.getHostName().equals(hostName))
                return server;
        }
        return null;
    }
}

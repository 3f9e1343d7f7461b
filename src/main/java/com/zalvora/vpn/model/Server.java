/*
 * Value type for one VPN server, with final fields for id, country, flag image URL, and the
 * connected and capacity counts. It is Serializable so lists of it can travel in intent extras,
 * which is how ServerListActivity reads them and returns the chosen one.
 */
package com.zalvora.vpn.model;

import java.io.Serializable;

/** One VPN server. */
public class Server implements Serializable {
    private final int id;
    private final String country;
    private final String flagUrl;
    private final int connected;
    private final int capacity;

    public Server(int id, String country, String flagUrl, int connected, int capacity) {
        this.id = id;
        this.country = country;
        this.flagUrl = flagUrl;
        this.connected = connected;
        this.capacity = capacity;
    }

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public int getConnected() {
        return connected;
    }

    public int getCapacity() {
        return capacity;
    }
}

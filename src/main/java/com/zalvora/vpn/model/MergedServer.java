/*
 * Groups one country's servers for the server list. ServerListActivity builds these from its flat
 * list, and the list is kept as given.
 */
package com.zalvora.vpn.model;

import java.util.List;

/** The servers of one country. */
public class MergedServer {
    private final String country;
    private final List<Server> servers;

    public MergedServer(String country, List<Server> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public List<Server> getServers() {
        return servers;
    }
}

/*
 * Single-method callback that hands over a selected Server, so it can be written as a lambda.
 */
package com.zalvora.vpn.interfaces;

import com.zalvora.vpn.model.Server;

public interface OnServerSelected {
    void onServerSelected(Server server);
}

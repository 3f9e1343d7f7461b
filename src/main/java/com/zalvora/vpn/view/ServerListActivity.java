/*
 * Groups the server list passed in the intent by country, shows one row per country in a
 * RecyclerView, and returns the tapped server with RESULT_OK. A missing extra gives an empty list
 * rather than a crash.
 */
package com.zalvora.vpn.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvora.vpn.adapter.VipServerAdapter;
import com.zalvora.vpn.model.MergedServer;
import com.zalvora.vpn.model.Server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server list: the servers of EXTRA_SERVERS by country; the chosen one is the result. */
public class ServerListActivity extends AppCompatActivity {
    public static final String EXTRA_SERVERS = "servers";
    public static final String EXTRA_SERVER = "server";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<Server> servers = (List<Server>) getIntent().getSerializableExtra(EXTRA_SERVERS);
        // LinkedHashMap keeps countries in order of first appearance, and each country's servers
        // keep their input order. For example, [DE a, FR b, DE c] gives DE [a, c] then FR [b].
        Map<String, List<Server>> byCountry = new LinkedHashMap<>();
        if (servers != null) {
            for (Server server : servers) {
                byCountry.computeIfAbsent(server.getCountry(), country -> new ArrayList<>()).add(server);
            }
        }
        List<MergedServer> merged = new ArrayList<>();
        for (Map.Entry<String, List<Server>> entry : byCountry.entrySet()) {
            merged.add(new MergedServer(entry.getKey(), entry.getValue()));
        }
        VipServerAdapter adapter = new VipServerAdapter(this, server -> {
            // The chosen server goes back under EXTRA_SERVER. Leaving the screen any other way
            // returns RESULT_CANCELED with no data.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SERVER, server));
            finish();
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        adapter.setData(merged);
    }
}

/*
 * Shows one row per Server from the list it is handed, inflating item_server_sub and filling each
 * row with a "country #id" label, a flag drawable looked up from the country, and a full marker.
 * Tapping a row passes that row's Server straight to the OnServerSelected callback given at
 * construction. The list is kept by reference, not copied, so the rows reflect a caller's edits
 * only after the adapter is notified.
 */
package com.zalvora.vpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvora.vpn.R;
import com.zalvora.vpn.interfaces.OnServerSelected;
import com.zalvora.vpn.model.Server;

import java.util.List;

import ph.talrenor.squareflagselector.CountryCodes;
import ph.talrenor.squareflagselector.SquareFlagSelector;

public class SubServerAdapter extends RecyclerView.Adapter<SubServerAdapter.ServerViewHolder> {

    private List<Server> serverList;
    private Context context;
    private OnServerSelected selectListener;

    public SubServerAdapter(Context context, List<Server> serverList, OnServerSelected selectListener) {
        this.serverList = serverList;
        this.context = context;
        this.selectListener=selectListener;
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_server_sub, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        Server server = serverList.get(position);
        // For example, a server in "Canada" with id 3 is labeled "Canada #3".
        holder.countryTextView.setText(server.getCountry()+" #"+server.getId());
        holder.flagImageView.setImageResource(new SquareFlagSelector().getFlagDrawable(new CountryCodes().getCountryCode(server.getCountry())));
        // The full marker is shown once connected reaches capacity. With a capacity of 10, 9
        // connected hides it, while 10 or 12 show it; 0 connected with a capacity of 0 also shows
        // it.
        if(server.getConnected()<server.getCapacity()){
            holder.tvFull.setVisibility(View.GONE);
        }else{
            holder.tvFull.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on every bind, so a recycled row reports the server it now shows
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onServerSelected(server);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        TextView countryTextView;
        ImageView flagImageView;
        TextView tvFull;

        public ServerViewHolder(@NonNull View itemView) {
            super(itemView);
            countryTextView = itemView.findViewById(R.id.countryName);
            flagImageView = itemView.findViewById(R.id.flag);
            tvFull = itemView.findViewById(R.id.tvFull);
        }
    }
}

/*
 * Lists merged server groups, one row per MergedServer, each with a flag, a country label, and
 * either a tap-to-select action or an expandable nested list. Data arrives through setData, which
 * replaces the adapter's own list and rebinds every row. A group with one server selects that
 * server on tap. A group with more shows its count, and a tap rotates an arrow and animates a
 * nested RecyclerView open or shut through expand and collapse; that nested list is driven by a
 * SubServerAdapter sharing the same OnServerSelected callback. Every group must hold at least one
 * server, because the first one is read for the flag URL and for single-server rows.
 */
package com.zalvora.vpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvora.vpn.R;
import com.zalvora.vpn.api.WebAPI;
import com.zalvora.vpn.interfaces.OnServerSelected;
import com.zalvora.vpn.model.MergedServer;
import com.zalvora.vpn.model.Server;
import com.zalvora.vpn.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ph.talrenor.squareflagselector.CountryCodes;
import ph.talrenor.squareflagselector.SquareFlagSelector;

public class VipServerAdapter extends RecyclerView.Adapter<VipServerAdapter.MyViewHolder> {
    /**
     * This list belongs to the adapter and is filled only through setData; it starts empty, so
     * getItemCount is 0 until data is set.
     */
    private ArrayList<MergedServer> serverLists;
    private Context mContext;
    private OnServerSelected selectListener;
    public interface OnSelectListener{
        void onSelected(Server server);
    }

    public VipServerAdapter(Context context, OnServerSelected listener) {
        this.mContext = context;
        this.selectListener = listener;
        serverLists = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_servers_premium, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When WebAPI.IS_ONECONNECT_ENABLED is set, Glide loads the flag from the first server's
        // flag URL; otherwise a local drawable is picked from the group's country code.
        if(WebAPI.IS_ONECONNECT_ENABLED){
            Glide.with(mContext).load(serverLists.get(position).getServers().get(0).getFlagUrl()).into(holder.serverIcon);
        }else{
            holder.serverIcon.setImageResource(new SquareFlagSelector().getFlagDrawable(new CountryCodes().getCountryCode(serverLists.get(position).getCountry())));
        }
        // The open state lives only in this bind call's click lambda, so a row starts closed each
        // time it is bound, with a recycled holder's sub list and arrow closed too.
        AtomicBoolean isOpen = new AtomicBoolean(false);
        holder.rvServerSubList.setVisibility(View.GONE);
        holder.ivArrow.setRotation(0);
        // The arrow rotation and both height animations use this duration, 300 ms, so they finish
        // together.
        final long duration = 300;

        if(serverLists.get(position).getServers().size()>1){
            // A "Canada" group of 3 servers is labeled "Canada (3)"; the group row hides its full
            // marker, and each server's fullness appears in the nested rows instead.
            holder.serverCountry.setText(serverLists.get(position).getCountry() + " ("+serverLists.get(position).getServers().size()+")");
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvFull.setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.rvServerSubList.setLayoutManager(layoutManager);

            // A new nested adapter is made on each bind for this group's list. Its rows call the
            // same selectListener, so choosing a nested server reaches the caller the same way as
            // tapping a single-server row.
            SubServerAdapter adapter = new SubServerAdapter(mContext,serverLists.get(position).getServers(),selectListener);
            holder.rvServerSubList.setAdapter(adapter);
        }else{
            holder.ivArrow.setVisibility(View.GONE);
            holder.serverCountry.setText(serverLists.get(position).getCountry());
            // This uses the same rule as the nested rows: the marker shows once connected is at or
            // above capacity.
            if(serverLists.get(position).getServers().get(0).getConnected()<serverLists.get(position).getServers().get(0).getCapacity()){
                holder.tvFull.setVisibility(View.GONE);
            }else{
                holder.tvFull.setText(new Util().setText("full",mContext.getString(R.string.full)));
                holder.tvFull.setVisibility(View.VISIBLE);
            }

        }

        holder.itemView.setOnClickListener( v -> {
            if(serverLists.get(position).getServers().size()>1){
                // The list is made visible before either animation runs, so collapse shrinks it
                // from its shown height.
                holder.rvServerSubList.setVisibility(View.VISIBLE);
                // The target angle comes from the current rotation: at 0 the arrow turns to -180,
                // and at any other angle it turns back to 0, so it flips on each tap along with
                // isOpen.
                float angle = (holder.ivArrow.getRotation() == 0) ? -180f : 0f;
                holder.ivArrow.animate().rotation(angle).setDuration(duration).start();
                if(isOpen.get()){
                    isOpen.set(false);
                    collapse(holder.rvServerSubList,duration);
                }else{
                    isOpen.set(true);
                    expand(holder.rvServerSubList,duration);
                }
            }else{
                holder.rvServerSubList.setVisibility(View.GONE);
                // A single-server group selects its only server directly, with no nested list.
                selectListener.onServerSelected(serverLists.get(position).getServers().get(0));
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverLists.size();
    }

    /**
     * Clears and then copies the given items into the adapter's own list, so later edits to the
     * caller's list do not reach the rows. notifyDataSetChanged then rebinds every row, which also
     * returns each one to closed.
     */
    public void setData(List<MergedServer> serverList) {
        this.serverLists.clear();
        this.serverLists.addAll(serverList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView serverIcon;
        TextView serverCountry;
        RecyclerView rvServerSubList;
        ImageView ivArrow;
        TextView tvFull;

        public MyViewHolder(View itemView) {
            super(itemView);

            serverIcon = itemView.findViewById(R.id.flag);
            serverCountry = itemView.findViewById(R.id.countryName);
            rvServerSubList = itemView.findViewById(R.id.rvServerSubList);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            tvFull = itemView.findViewById(R.id.tvFull);
        }
    }

    /**
     * Shrinks v from its current measured height to nothing over the given duration, then hides
     * it. For example, with a 400 px start, interpolatedTime 0.25 gives 400 - 100 = 300 px. On the
     * last frame the view goes GONE instead of being set to height 0.
     */
    public void collapse(final View v,long duration) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if(interpolatedTime == 1)
                {
                    v.setVisibility(View.GONE);
                }
                else
                {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {return true;}
        };
        anim.setDuration(duration);
        v.startAnimation(anim);
    }
    public void expand(final View v,long duration) {
        // Measures the view at its parent's exact width with unbounded height to learn the full
        // height it needs before it is shown; this depends on the parent already having a laid-out
        // width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        final int targetHeight = v.getMeasuredHeight();
        // The view starts visible at 1 px, so the animation grows it from almost nothing up to
        // targetHeight.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation anim = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if(interpolatedTime == 1)
                {
                    // At the end the height returns to WRAP_CONTENT, so the list can follow later
                    // changes in its content instead of staying at the measured pixel height.
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                else
                {
                    // For example, a targetHeight of 600 at interpolatedTime 0.5 gives 300 px.
                    v.getLayoutParams().height = (int)(targetHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {return true;}
        };
        anim.setDuration(duration);
        v.startAnimation(anim);
    }
}

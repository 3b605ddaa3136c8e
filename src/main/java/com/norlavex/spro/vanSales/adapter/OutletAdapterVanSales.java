/*
 * Lists outlets in a RecyclerView, each row showing name, owner, cash or credit type, address,
 * code, distance and a colour strip for visit status. Every bind wires three actions. The call
 * icon hands the outlet's mobile number to CallManager. The map icon starts MapActivity with a
 * one-item JSON list of MapData. Tapping the row forwards the Outlet to the OnOutletClickListener
 * given by the host. setOutlets replaces the list and redraws all rows.
 */
package com.norlavex.spro.vanSales.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.CallManager;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowOutletBinding;
import com.norlavex.spro.order.view.MapActivity;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.report.model.MapData;

import java.util.ArrayList;
import java.util.List;

public class OutletAdapterVanSales extends RecyclerView.Adapter<OutletAdapterVanSales.Holder> {
    private List<Outlet> outlets = new ArrayList<>();
    private final Context context;
    private final int colorProductive;
    private final int colorNonProductive;
    private final int colorNonVisited;
    /**
     * Host callback for row taps; it must be non-null because every row tap calls it directly.
     */
    private final OnOutletClickListener onOutletClickListener;

    public OutletAdapterVanSales(Context context, OnOutletClickListener onOutletClickListener) {
        this.context = context;
        colorProductive = context.getResources().getColor(R.color.green);
        colorNonProductive = context.getResources().getColor(R.color.nonProductive);
        colorNonVisited = context.getResources().getColor(R.color.nonVisited);
        this.onOutletClickListener = onOutletClickListener;
    }

    public void setOutlets(List<Outlet> orders) {
        this.outlets = orders;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOutletBinding binding = RowOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Outlet outlet = outlets.get(position);
        holder.binding.tvName.setText(outlet.getName());
        holder.binding.tvOwner.setText("Owner: " + outlet.getOwner());
        // A paymentType of exactly 1 is shown as a cash party; every other value, including 0, is
        // shown as credit.
        String paymentType = outlet.getPaymentType() == 1 ? "Cash Party" : "Credit Party";
        holder.binding.tvParty.setText(paymentType);
        holder.binding.tvAddress.setText(outlet.getOutletAddress());
        holder.binding.tvCode.setText(outlet.getCode());
        // Distance goes through Utils.getDigitFigure with zero digits and gets a " M" suffix.
        holder.binding.tvDistance.setText(Utils.getDigitFigure(outlet.getDistance(), 0) + " M");

        // Only the exact strings "Non_Productive" and "Productive" get their own colours; any
        // other status is shown as non-visited. The status must be non-null, since a switch on a
        // null String throws NullPointerException.
        switch (outlet.getStatus()) {
            case "Non_Productive":
                holder.binding.ivStatus.setBackgroundColor(colorNonProductive);
                break;
            case "Productive":
                holder.binding.ivStatus.setBackgroundColor(colorProductive);
                break;
            default:
                holder.binding.ivStatus.setBackgroundColor(colorNonVisited);
                break;
        }

        holder.binding.ivCall.setOnClickListener(v -> {
            CallManager.show(context, outlet.getMobile());
        });

        // Reads outlets.get(position) when the icon is clicked, using the position captured at
        // bind, so the list must not change between bind and click. The single outlet is wrapped
        // in a list of MapData and sent as JSON under "data".
        holder.binding.ivMap.setOnClickListener(v -> {
            Intent intent = new Intent(context, MapActivity.class);
            List<MapData> maps = new ArrayList<>();

            MapData map = new MapData();
            map.setLat(outlets.get(position).getLat());
            map.setLon(outlets.get(position).getLon());
            map.setSiteName(outlets.get(position).getName());
            map.setMobile(outlets.get(position).getMobile());
            map.setSiteId(outlets.get(position).getId());
            maps.add(map);
            intent.putExtra("data", new Gson().toJson(maps));
            context.startActivity(intent);
        });
        // The whole Outlet object goes to the host, which decides what a tap does.
        holder.itemView.setOnClickListener(v -> onOutletClickListener.onClick(outlet));
    }

    private static int[] commonElements(int[] arr1, int[] arr2, int[] arr3) {
        int[] common = new int[0];
        for (int i = 0; i < arr1.length; i++)
            for (int j=0;j<arr2.length;j++)
                for (int k=0;k<arr3.length;k++)
                    if (arr1[i] == arr2[j] && arr2[j] == arr3[k])
                        common[i] = arr3[k];
        return common;
    }

    @Override
    public int getItemCount() {
        return outlets.size();
    }

    /**
     * Holds only the binding. All listeners are set in onBindViewHolder, so each bind replaces the
     * previous row's handlers.
     */
    static class Holder extends RecyclerView.ViewHolder {
        public Holder(RowOutletBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        RowOutletBinding binding;
    }


    /**
     * Implemented by the adapter's owner to react to a tapped outlet.
     */
    public interface OnOutletClickListener {
        void onClick(Outlet outlet);
    }
}

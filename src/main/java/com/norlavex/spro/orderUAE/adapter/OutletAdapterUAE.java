/*
 * Shows the outlet list for UAE sales visits. Each row shows identity, address, schedule, asset
 * flags, payment type, distance and a visit-status colour. setOutlets replaces the adapter's own
 * copy of the list and redraws every row. Three actions per row use the bound position: the phone
 * icon dials through CallManager, the map icon opens MapActivity with that one outlet as JSON, and
 * a tap on the row hands the outlet to the OnOutletClickListener supplied by the host.
 */
package com.norlavex.spro.orderUAE.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class OutletAdapterUAE extends RecyclerView.Adapter<OutletAdapterUAE.Holder> {
    private final Context context;
    /**
     * The adapter owns this list. setOutlets copies items into it, so later changes to the
     * caller's list don't show until setOutlets is called again.
     */
    private final List<Outlet> outlets = new ArrayList<>();
    private final int colorProductive, colorNonProductive, colorNonVisited;
    private final OnOutletClickListener onOutletClickListener;

    public OutletAdapterUAE(Context context, OnOutletClickListener onOutletClickListener) {
        this.context = context;
        this.colorProductive = context.getResources().getColor(R.color.productive);
        this.colorNonProductive = context.getResources().getColor(R.color.nonProductive);
        this.colorNonVisited = context.getResources().getColor(R.color.nonVisited);
        this.onOutletClickListener = onOutletClickListener;
    }

    public void setOutlets(List<Outlet> outlets) {
        this.outlets.clear();
        this.outlets.addAll(outlets);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowOutletBinding rowOutletBinding = RowOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(rowOutletBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Outlet outlet = outlets.get(position);
        holder.binding.tvName.setText(outlet.getName());
        holder.binding.tvOwner.setText(context.getString(R.string.owner, outlet.getOwner()));
        // A null schedule hides the line. The else branch has to set VISIBLE again, because
        // recycled rows may have been hidden.
        if (outlet.getDeliverySchedule() == null) {
            holder.binding.tvDeliverySchedule.setVisibility(View.GONE);
        } else {
            holder.binding.tvDeliverySchedule.setVisibility(View.VISIBLE);
            holder.binding.tvDeliverySchedule.setText(outlet.getDeliverySchedule());
        }
        // getAssetName must not be null. An empty name hides the asset line.
        if (outlet.getAssetName().isEmpty()) {
            holder.binding.tvAssetName.setVisibility(View.GONE);
        } else {
            holder.binding.tvAssetName.setVisibility(View.VISIBLE);
            holder.binding.tvAssetName.setText(outlet.getAssetName());
        }
        // Only a value of 1 shows the coffee or VC cooler icon; any other value hides it.
        if (outlet.getCoffee() == 1) holder.binding.ivCoffee.setVisibility(View.VISIBLE);
        else holder.binding.ivCoffee.setVisibility(View.GONE);
        if (outlet.getVc() == 1) holder.binding.ivVcCooler.setVisibility(View.VISIBLE);
        else holder.binding.ivVcCooler.setVisibility(View.GONE);
        holder.binding.tvAddress.setText(outlet.getOutletAddress());
        holder.binding.tvCode.setText(outlet.getCode());
        // Payment type 1 is labelled a cash party, and every other value a credit party.
        String status = outlet.getPaymentType() == 1 ? context.getString(R.string.cash_party) : context.getString(R.string.credit_party);
        holder.binding.tvParty.setText("(" + status + ")");

        // The distance is formatted with Utils.getDigitFigure using 0 as its second argument,
        // followed by " M".
        holder.binding.tvDistance.setText(Utils.getDigitFigure(outlet.getDistance(), 0) + " M");
        // The status must not be null, because a switch on a null String throws. Only the exact
        // strings "Non_Productive" and "Productive" get their own colours; every other value uses
        // the not-visited colour.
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
        holder.binding.ivCall.setOnClickListener(view -> CallManager.show(context, outlets.get(position).getMobile()));
        // MapActivity gets a one-element MapData list as a Gson JSON string under the "data"
        // extra, holding the outlet's coordinates, name, mobile and id.
        holder.binding.ivMap.setOnClickListener(view -> {
            Intent myIntent = new Intent(context, MapActivity.class);
            List<MapData> data = new ArrayList<>();

            MapData uaeSalesVisit = new MapData();
            uaeSalesVisit.setLat(outlets.get(position).getLat());
            uaeSalesVisit.setLon(outlets.get(position).getLon());
            uaeSalesVisit.setSiteName(outlets.get(position).getName());
            uaeSalesVisit.setMobile(outlets.get(position).getMobile());
            uaeSalesVisit.setSiteId(outlets.get(position).getId());
            data.add(uaeSalesVisit);
            myIntent.putExtra("data", new Gson().toJson(data));
            context.startActivity(myIntent);
        });
        // A row tap passes the Outlet at the bound position to the host's listener.
        holder.itemView.setOnClickListener(view -> onOutletClickListener.onClick(outlets.get(position)));
    }

    @Override
    public int getItemCount() {
        return outlets.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        RowOutletBinding binding;

        public Holder(RowOutletBinding rowOutletBinding) {
            super(rowOutletBinding.getRoot());
            this.binding = rowOutletBinding;
        }
    }

    /**
     * Implemented by the host screen, which decides what opening an outlet does.
     */
    public interface OnOutletClickListener {
        void onClick(Outlet outlet);
    }
}

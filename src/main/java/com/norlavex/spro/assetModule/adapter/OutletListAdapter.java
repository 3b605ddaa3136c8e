/*
 * Backs a RecyclerView of outlets, filled either as given through setOutlets or through
 * sortByLocation, which first recomputes each outlet's distance from a device location and then
 * orders the outlets by it. Each row is bound from one Outlet, with a colour strip chosen from its
 * status. Taps and long presses go to the OnItemClickListener, and the call icon goes to
 * CallManager. The adapter keeps the reference it is handed, so the caller's list and the shown
 * list are the same object.
 */
package com.norlavex.spro.assetModule.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.CallManager;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowOutletBinding;
import com.norlavex.spro.orderUAE.model.Outlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OutletListAdapter extends RecyclerView.Adapter<OutletListAdapter.Holder> {

    /**
     * These colours are read from resources once in the constructor, so binding a row only assigns
     * an int.
     */
    private final int colorProductive;
    private final int colorNonProductive;
    private final int colorNonVisited;
    private final Context context;
    private OnItemClickListener listener;

    private List<Outlet> outlets = new ArrayList<>();

    public OutletListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        colorProductive = context.getResources().getColor(R.color.productive);
        colorNonProductive = context.getResources().getColor(R.color.nonProductive);
        colorNonVisited = context.getResources().getColor(R.color.nonVisited);
        this.listener = listener;

    }

    /**
     * The passed list itself is kept and sorted, so the caller's list is reordered in place. A
     * null list is ignored and the old data stays. With a null location no distances are
     * recomputed, and the sort uses whatever distance each outlet already holds.
     */
    public void sortByLocation(List<Outlet> all, Location location) {
        if (all == null)
            return;
        this.outlets = all;
        if (location != null)
            for (Outlet outlet : all) {
                outlet.calculateDistance(location.getLatitude(), location.getLongitude());
            }

        // Sorts by distance, nearest first: an outlet at 120 comes before one at 850.
        Collections.sort(this.outlets, (it, item) -> {
            return Double.valueOf(it.getDistance()).compareTo(Double.valueOf(item.getDistance()));
        });

        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list as given, without recomputing distances or sorting.
     */
    public void setOutlets(List<Outlet> outlets) {
        this.outlets = outlets;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowOutletBinding binding = RowOutletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Listeners are set again on every bind, so a recycled row always reports the outlet it
        // currently shows.
        final Outlet outlet = outlets.get(position);
        holder.binding.tvName.setText(outlet.getName());
        holder.binding.tvAddress.setText(outlet.getOutletAddress());
        holder.binding.tvCode.setText(outlet.getCode());
        holder.binding.tvDistance.setText(Utils.getDigitFigure(outlet.getDistance(), 0) + " M");
        // The status must be non-null, because a switch on a String dereferences it. Any value
        // other than the two exact, case-sensitive matches, an empty string included, gets the
        // non-visited colour.
        switch (outlet.getStatus()) {
            case "Productive":
                holder.binding.ivStatus.setBackgroundColor(colorProductive);
                break;
            case "Non_Productive":
                holder.binding.ivStatus.setBackgroundColor(colorNonProductive);
                break;
            default:
                holder.binding.ivStatus.setBackgroundColor(colorNonVisited);
                break;
        }

        holder.binding.ivCall.setOnClickListener(v -> CallManager.show(context, outlet.getMobile()));
        holder.itemView.setOnClickListener(v -> {
            listener.onClick(outlet, false);
        });

        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire for the same gesture.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onClick(outlet, true);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return outlets.size();
    }

    /**
     * Holds the generated binding so binds reach the row's views without repeated lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        RowOutletBinding binding;

        public Holder(RowOutletBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


    /**
     * One callback serves both gestures, and longClick tells them apart.
     */
    public interface OnItemClickListener {

        void onClick(Outlet outlet, boolean longClick);
    }
}

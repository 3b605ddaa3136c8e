/*
 * Lists the sites of the chosen route for a supervisor who sets which of them the team member may
 * visit. Tapping a row marks the site permitted (a green row with the ok mark) and reports it to
 * the listener with Action.update; a marked row stays marked.
 */
package com.norlavex.spro.routePermission.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.databinding.SrRouteSiteItemBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoutePermissionRouteSiteListAdapter extends RecyclerView.Adapter<RoutePermissionRouteSiteListAdapter.Holder> {

    /**
     * Only update is ever passed to the listener by this adapter.
     */
    public enum Action { delete, itemView, update }

    public interface OnClickListener {
        void onClick(Action action, int position, Site site);
    }

    private final Context context;
    private final OnClickListener listener;
    private List<Site> items = new ArrayList<>();
    /**
     * This set holds site ids, not positions, so a mark follows the site. setItems does not clear
     * it, so a site marked earlier shows as permitted again in a new list.
     */
    private final Set<Integer> permitted = new HashSet<>();

    public RoutePermissionRouteSiteListAdapter(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Site> items) {
        // A null list becomes empty. A non-null list is kept as it was passed in, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context, not the parent's.
        return new Holder(SrRouteSiteItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Site site = items.get(position);
        SrRouteSiteItemBinding b = holder.binding;
        boolean marked = permitted.contains(site.getSiteId());
        b.txtSL.setText(String.valueOf(position + 1));
        b.txtSiteId.setText(site.getSiteCode());
        b.txtSiteName.setText(site.getSiteName());
        b.txtOwnerName.setText(site.getOwnerName());
        b.txtPaymentType.setText(site.getCollectionType());
        // Permitted takes priority over Verified. An unmarked, unverified site shows a blank
        // status.
        b.txtStatus.setText(marked ? "Permitted" : site.isVerified() ? "Verified" : "");
        b.ivMark.setImageResource(marked ? R.drawable.ok : R.drawable.cross);
        b.llbg.setBackgroundColor(marked ? context.getResources().getColor(R.color.greenLight) : Color.WHITE);
        // The listener is set again at each bind and captures that bind's site. The position is
        // read only when the row is tapped, because rows can move after binding.
        b.getRoot().setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            // Set.add returns false when the site is already there. That is why a second tap does
            // nothing and the listener hears about each site only once.
            if (at == RecyclerView.NO_POSITION || !permitted.add(site.getSiteId())) return;
            // The row is redrawn green before the listener is told.
            notifyItemChanged(at);
            listener.onClick(Action.update, at, site);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SrRouteSiteItemBinding binding;

        Holder(SrRouteSiteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

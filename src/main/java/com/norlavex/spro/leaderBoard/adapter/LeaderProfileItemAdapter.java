/*
 * Backs a RecyclerView of leader profiles, where each row shows name, staff id with zone, position
 * and a round profile picture. setItems swaps in a whole new list and redraws every row.
 * onCreateViewHolder keeps the parent's context and resolves colours once, and onBindViewHolder
 * later uses that context for Glide image loads.
 */
package com.norlavex.spro.leaderBoard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlavex.spro.R;
import com.norlavex.spro.databinding.LeaderProfileListItemBinding;
import com.norlavex.spro.leaderBoard.model.LeaderProfile;
import com.norlavex.spro.order.Config;

import java.util.ArrayList;
import java.util.List;

public class LeaderProfileItemAdapter extends RecyclerView.Adapter<LeaderProfileItemAdapter.Holder> {
    /**
     * Callback given at construction; it is kept for the lifetime of the adapter.
     */
    private final OnItemClickListener listener;
    private Context context;
    private int focColor, freeColor, normalColor;
    /**
     * Starts as an empty list, so the adapter reports zero items until setItems is called.
     */
    private List<LeaderProfile> items;

    public LeaderProfileItemAdapter(OnItemClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<LeaderProfile> items) {
        // Keeps the caller's list reference as it is, so later changes to that list show only
        // after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Index must be within 0..getItemCount()-1, or the list throws.
     */
    public LeaderProfile getItem(int i) {
        return items.get(i);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for later Glide calls in onBindViewHolder, which need a context but receive only
        // the holder.
        context = parent.getContext();
        // A zero freeColor marks that the colours are not yet resolved, so the three lookups run
        // on the first holder created and are skipped afterwards.
        if (freeColor == 0) {
            freeColor = ContextCompat.getColor(context, R.color.free);
            focColor = ContextCompat.getColor(context, R.color.foc);
            normalColor = ContextCompat.getColor(context, R.color.normal);
        }
        LeaderProfileListItemBinding b = LeaderProfileListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(b);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LeaderProfile item = items.get(position);
        holder.binding.tvProfileName.setText(item.getName());
        // Shows the staff id and the zone joined by " /", for example "E12 /Z1".
        holder.binding.tvStaffId.setText(item.getStaffId() + " /" + item.getZone());
        // Converted to a String so that setText does not treat the int as a string resource id.
        holder.binding.ivStatus.setText(item.getPosition() + "");
// A non-empty image name is loaded from Config's image base URL, with the bundled profile drawable
// as a placeholder. A missing or empty name loads that drawable directly, and both cases are
// cropped to a circle.
if(item.getImage()!=null && !item.getImage().isEmpty()){
    Glide.with(context)
            .load(Config.getImageBaseUrl()+item.getImage())
            .placeholder(com.velsator.core.R.drawable.profile)
            .circleCrop()
            .into(holder.binding.ivProfileImage);
}
        else{
    Glide.with(context)
            .load(com.velsator.core.R.drawable.profile)
            .circleCrop()
            .into(holder.binding.ivProfileImage);
}
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View v, int pos);
    }

    public class Holder extends RecyclerView.ViewHolder {
        LeaderProfileListItemBinding binding;

        public Holder(LeaderProfileListItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void onBind(LeaderProfile item) {

        }
    }
}

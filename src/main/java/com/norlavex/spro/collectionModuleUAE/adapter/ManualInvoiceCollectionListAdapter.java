/*
 * Shows site-wise collection records in a RecyclerView, lets the host mark records as selected,
 * and totals the selected ones. The host passes a click listener to the constructor and fills the
 * list through setItems or setItem. Each bind fills in the texts, tags the party type, tints the
 * card of a selected record, and picks a layout and status colour from the record's type and
 * amounts. Selection is stored on the records themselves, so the host toggles isSelected and then
 * notifies the adapter, after which getSelectedList and the three total methods all read that same
 * list.
 */
package com.norlavex.spro.collectionModuleUAE.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.InvoiceCollectionListBinding;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ManualInvoiceCollectionListAdapter extends RecyclerView.Adapter<ManualInvoiceCollectionListAdapter.Holder> {
    /**
     * Shared by every Holder, whose click handler forwards to it.
     */
    private final OnItemClickListener listener;
    /**
     * Set in onCreateViewHolder, so it stays null until the first holder is created;
     * onBindViewHolder reads it for card colours, which works because binding always follows
     * creation.
     */
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<SiteWiseCollectionDetailsData> items = new ArrayList<>();

    public ManualInvoiceCollectionListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SiteWiseCollectionDetailsData> model) {
        // Keeps the caller's list by reference rather than copying it, so later changes the caller
        // makes show up in getList and the totals. Passing null would make getItemCount throw.
        this.items = model;
        notifyDataSetChanged();
    }

    public void  setItem(SiteWiseCollectionDetailsData item){
        // Swaps in a fresh one-element list, dropping every earlier row.
        this.items = new ArrayList<>();
        this.items.add(item);
        notifyDataSetChanged();
    }

    public SiteWiseCollectionDetailsData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return items.get(position);
    }

    @NonNull
    @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        InvoiceCollectionListBinding itemViewBinding =
                InvoiceCollectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(itemViewBinding);
    }

    @Override public void onBindViewHolder(@NonNull ManualInvoiceCollectionListAdapter.Holder holder, int position) {
        SiteWiseCollectionDetailsData item = items.get(position);


        holder.binding.tvSr.setText(item.getSrCode() + " - " + item.getSrName());
        holder.binding.tvOutletName.setText(item.getSiteCode() + " - " + item.getSiteName());
        holder.binding. tvOrderNo.setText(item.getOrderCode());
        holder.binding.tvInvoiceCode.setText(item.getIbsInvoice());
        holder.binding.tvDeliveryDate.setText(item.getDeliveryDate());

        Timber.e("fullCreditAdapter: "+item.getCashAmount());
        holder.binding.tvCashColl.setText("Cash: "+Utils.getPriceFormatWithoutSymbol(item.getCashAmount()));
        holder.binding.tvChequeColl.setText("Cheque: "+Utils.getPriceFormatWithoutSymbol(item.getChequeAmount()));
        holder.binding.tvOnlineColl.setText("Online: "+Utils.getPriceFormatWithoutSymbol(item.getOnlineAmount()));
        holder.binding. tvGrvColl.setText("GRV: "+Utils.getPriceFormatWithoutSymbol(item.getGrvAdjustAmount()));
        holder.binding.txtActualInvoiceAmount.setText(Utils.getPriceFormatWithoutSymbol(item.getActualInvoiceAmount()));



        // An orderPartyType of 0 hides the tag. Otherwise the label comes from getPartyType while
        // the colour comes from getOrderPartyType. For example, orderPartyType 1 with partyType 2
        // shows "Credit Party" on colorPrimary.
        if(item.getOrderPartyType() != 0){
            holder.binding.tvPartyType.setVisibility(View.VISIBLE);
            String shopType = item.getPartyType() == 1? "Cash Party" : "Credit Party";

            if(item.getOrderPartyType() == 1){
                holder.binding.tvPartyType.setBackgroundColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorPrimary));
            }
            else{
                holder.binding.tvPartyType.setBackgroundColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.orchid));
            }

            holder.binding.tvPartyType.setText(shopType);
        }
        else{
            holder.binding.tvPartyType.setVisibility(View.GONE);
        }

        Log.e("SELECTED", "onBindViewHolder: "+item.isSelected());
        // Both branches set a colour so that a recycled card never keeps the tint of the row it
        // showed before.
        if(item.isSelected()){
            holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.fmsGrassGreen));
        }
        else{
            holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Types 2 and 19 hide the invoice and previous-credit rows and show the due amount after
        // "Pay:". Every other type shows the due amount as the invoice value and the collected
        // amount after "Coll:".
        if (item.getType() == 2) {
            holder.binding.tvInvoice.setVisibility(View.GONE);
            holder.binding.txtInvoiceAmount.setVisibility(View.GONE);
            holder.binding.tvPreCredit.setVisibility(View.GONE);
            holder.binding.txtCreditAmount.setVisibility(View.GONE);
            holder.binding.tvCollection.setText("Pay: ");
            holder.binding.txtCollectionAmount.setText(Utils.getPriceFormat(item.getDueAmount()));
        }
        else if(item.getType() == 19) {
            holder.binding.tvInvoice.setVisibility(View.GONE);
            holder.binding.txtInvoiceAmount.setVisibility(View.GONE);
            holder.binding.tvPreCredit.setVisibility(View.GONE);
            holder.binding.txtCreditAmount.setVisibility(View.GONE);
            holder.binding.tvCollection.setText("Pay: ");
            holder.binding.txtCollectionAmount.setText(Utils.getPriceFormat(item.getDueAmount()));
        } else {
            // These views are made visible again because a recycled holder may last have shown a
            // type 2 or 19 row that hid them.
            holder.binding.tvInvoice.setVisibility(View.VISIBLE);
            holder.binding.txtInvoiceAmount.setVisibility(View.VISIBLE);
            holder.binding.tvPreCredit.setVisibility(View.VISIBLE);
            holder.binding.txtCreditAmount.setVisibility(View.VISIBLE);
            holder.binding.tvCollection.setText("Coll: ");
            holder.binding.txtInvoiceAmount.setText(Utils.getPriceFormat(item.getDueAmount()));
            holder.binding.txtCollectionAmount.setText(Utils.getPriceFormat(item.getCollAmount()));
            Log.e("testqq", "getCollAmount: "+item.getCollAmount());

            holder.binding.txtCreditAmount.setText(Utils.getPriceFormat(item.getCredAmount()));
            Log.e("testr12", "getCashAmount: "+item.getCashAmount());
            Log.e("testr12", "getChequeAmount: "+item.getChequeAmount());
        }

        // Request and approval amounts are checked before the type. A row with reqAmount 50 and
        // approvedAmount 0 takes the second branch even if its type is 2. The type and
        // creditStatus checks only apply when reqAmount is 0 or less.
        if(item.getReqAmount() > 0 && item.getApprovedAmount() > 0){
            holder.binding.ivStatus.setVisibility(View.VISIBLE);
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#3636E4"));
        }
        else if(item.getReqAmount() > 0 && item.getApprovedAmount() == 0){
            holder.binding.ivStatus.setVisibility(View.VISIBLE);
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#FFEB3B"));
        }
        else {
            if(item.getType() == 2){
                holder.binding.ivStatus.setVisibility(View.VISIBLE);
                holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#fc855a"));
            }
            else if(item.getType() == 19){
                holder.binding.ivStatus.setVisibility(View.VISIBLE);
                holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#000000"));
            }
            else if (item.getCreditStatus() == 1) {
                holder.binding.ivStatus.setVisibility(View.VISIBLE);
                holder.binding.ivStatus.setBackgroundColor(Color.parseColor("#FF0000"));
            } else {
                holder.binding.ivStatus.setVisibility(View.GONE);
            }
        }

        // The listener is set again on every bind so that it captures the record now shown in this
        // holder.
        holder.onBind(item);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds the selected list on each call, so the cost grows with the full item count.
     */
    public int getSelectionSize(){
        return getSelectedList().size();
    }

    /**
     * Returns a new list holding the same record objects, so changes made to those records also
     * change the adapter's rows.
     */
    public List<SiteWiseCollectionDetailsData> getSelectedList() {
        List<SiteWiseCollectionDetailsData> selectedItems = new ArrayList<>();
        for(SiteWiseCollectionDetailsData model : items){
            if(model.isSelected()) selectedItems.add(model);
        }
        Log.e("selectedItems", "getSelectedList: "+ new Gson().toJson(selectedItems));
        return selectedItems;
    }

    public List<SiteWiseCollectionDetailsData> getList() {
        return items;
    }

    /**
     * Types 2 and 19 subtract their due amount. Other types add the collected amount when both the
     * request and the approval are positive, and add the due amount otherwise. Example with three
     * selected rows: an invoice due 100 with no request, an invoice with reqAmount 40,
     * approvedAmount 30 and collAmount 60, and a type 2 row due 25. The total is 100 + 60 − 25 =
     * 135.
     */
    public double getTotalDueAmountOfSelectedList() {
        double totalAmount = 0;
        for (SiteWiseCollectionDetailsData model : items) {
            if (model.isSelected()) {
                if (model.getType() == 2 || model.getType() == 19)
                    totalAmount -= model.getDueAmount();
                else {
                    if(model.getReqAmount() > 0 && model.getApprovedAmount() > 0)
                        totalAmount += model.getCollAmount();
                    else
                        totalAmount += model.getDueAmount();
                }
            }
        }
        // The sum goes through the price formatter and back through Double.parseDouble, so the
        // result keeps only the precision that formatter outputs.
        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    /**
     * Adds the due amounts of selected type 2 and 19 rows as a positive sum, the same amounts that
     * the due total subtracts.
     */
    public double getTotalGrvAmountOfSelectedList() {
        double totalAmount = 0;
        for (SiteWiseCollectionDetailsData model : items) {
            if (model.isSelected()) {
                if (model.getType() == 2 || model.getType() == 19)
                    totalAmount += model.getDueAmount();
            }
        }
        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    public double getTotalApprAmountOfSelectedList() {
        double totalAmount = 0;
        for (SiteWiseCollectionDetailsData model : items) {
            if (model.isSelected()) {
                // GRV rows (types 2 and 19) are left out, as in the due and GRV totals.
                if (model.getType() != 2 && model.getType() != 19)
                    totalAmount += model.getApprovedAmount();
            }
        }
        return Double.parseDouble(Utils.getPriceFormatWithoutSymbol(totalAmount));
    }

    public interface OnItemClickListener {
        /**
         * The position comes from getBindingAdapterPosition at click time and can be
         * RecyclerView.NO_POSITION (-1) while the row is being removed. The item is the record
         * bound when the listener was set.
         */
        void onClick(View view, int position,SiteWiseCollectionDetailsData item);
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated row views that onBindViewHolder writes into.
         */
        InvoiceCollectionListBinding binding;

        public Holder(@NonNull InvoiceCollectionListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
        public void onBind(SiteWiseCollectionDetailsData item) {
            // The position is read when the click happens rather than when the row is bound, so it
            // follows any moves made since the bind.
            itemView.setOnClickListener(v -> listener.onClick(v, getBindingAdapterPosition(),item));
        }

    }
}

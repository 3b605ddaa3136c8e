/*
 * Feeds a RecyclerView with SalesSummary rows through view binding. Each row's status strip is
 * colored by how its memo quantity compares with green and gold thresholds. The row shows the
 * date, invoice amount, manager and SR memo counts, visited outlets and LPC. Taps on a row go to
 * the OnItemClickListener passed to the constructor together with the list. The adapter keeps that
 * list by reference, so changes to it appear only after a notify call.
 */
package com.norlavex.spro.report;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.businessObject.SalesSummary;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.RowSrSalesBinding;

import java.util.List;

public class SrSalesSummaryListAdapter extends RecyclerView.Adapter<SrSalesSummaryListAdapter.Holder> {

    OnItemClickListener onItemClickListener;
    List<SalesSummary> list;

    public SrSalesSummaryListAdapter(List<SalesSummary> list, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.list = list;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        RowSrSalesBinding binding = RowSrSalesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int pos) {

        SalesSummary salesSummary = list.get(pos);

        // Thresholds are tested green first, then gold, and the first match wins. A memo of 12
        // with green 15 and gold 10 gets the gold color, and a memo under gold gets red. Colors
        // come from the summary, and Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (salesSummary.getMemo_qty() >= salesSummary.getGreen_qty()) {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor(salesSummary.getGreen_color()));
        }else if (salesSummary.getMemo_qty() >= salesSummary.getGold_qty()) {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor(salesSummary.getGold_color()));
        }else {
            holder.binding.ivStatus.setBackgroundColor(Color.parseColor(salesSummary.getRed_color()));
        }

        holder.binding.txtDate.setText(salesSummary.getDate());
        holder.binding.txtAmount.setText(Utils.getPriceFormat(salesSummary.getInvoiceAmount()));
        // Concatenating with an empty string passes the count as text; if the count is an int,
        // passing it directly would be treated as a string resource id.
        holder.binding.txtManagerMemo.setText(""+salesSummary.getManager_memo_qty());
        holder.binding.txtSrMemo.setText(""+salesSummary.getSr_memo_qty());
        holder.binding.txtIVistetOutlet.setText(salesSummary.getVisit_out());
        holder.binding.txtLPC.setText(Maths.formatTwoDecimal(salesSummary.getlpc()));
        holder.binding.txtDate.setTag(salesSummary);

        // A new listener is set on each bind and captures this position's summary, so a recycled
        // holder always reports the item it currently shows.
        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onClick(salesSummary);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    static class Holder extends RecyclerView.ViewHolder{
        RowSrSalesBinding binding;
        public Holder(RowSrSalesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener{
        public void onClick(SalesSummary salesSummary);
    }
}

/*
 * Lets a row of the undelivered invoice lines be swiped away in either horizontal direction and
 * passes each finished swipe to the adapter's onItemRemoved with that row's position. Long-press
 * drag is off, so a press never starts a drag.
 */
package com.norlavex.spro.deliveryModuleUAE;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.deliveryModuleUAE.adapter.SkuListAdapter;

public class InvoiceWiseDeliveryItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final SkuListAdapter mAdapter;

    public InvoiceWiseDeliveryItemTouchHelperCallback(SkuListAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemRemoved(viewHolder.getBindingAdapterPosition());
    }
}

/*
 * Lets a RecyclerView row in the invoice list be swiped away in either horizontal direction, and
 * passes each finished swipe to the adapter's onItemRemoved with that row's position. Vertical
 * drag flags are declared, but long-press drag is off, so a press never starts a drag. onMove
 * accepts any target without reordering data.
 */
package com.norlavex.spro.dmsAdvance.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.dmsAdvance.adapter.DmsInvoiceAdapter;

public class DmsInvoiceWiseDeliveryItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives swipe removals; the callback itself never changes the adapter's data.
     */
    private final DmsInvoiceAdapter mAdapter;

    public DmsInvoiceWiseDeliveryItemTouchHelperCallback(DmsInvoiceAdapter adapter) {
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
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag vertically, swipe horizontally
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // When the holder is no longer bound to the adapter, this is RecyclerView.NO_POSITION
        // (-1), and that value goes to onItemRemoved unchanged.
        final int adapterPosition = viewHolder.getBindingAdapterPosition();
        mAdapter.onItemRemoved(adapterPosition);
    }
}

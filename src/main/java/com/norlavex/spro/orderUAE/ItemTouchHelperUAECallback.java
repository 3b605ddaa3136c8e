/*
 * Swipe-to-remove on the selected order items: a swipe, allowed while the adapter is active, hands
 * the row to the adapter's removal, and a Snackbar offers an undo that restores it.
 */
package com.norlavex.spro.orderUAE;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norlavex.spro.orderUAE.adapter.SelectedItemsUAEAdapter;

public class ItemTouchHelperUAECallback extends ItemTouchHelper.Callback {

    private final SelectedItemsUAEAdapter mAdapter;

    public ItemTouchHelperUAECallback(SelectedItemsUAEAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Drag by long press is off, and getMovementFlags gives no drag directions, so ItemTouchHelper
     * never calls onMove and its return value has no effect.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Checked at the start of each gesture, so turning the adapter inactive stops further swipes
     * at once.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return mAdapter.isActive();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag flags; START and END allow a swipe either way, and they follow the layout
        // direction, so right-to-left layouts swap them.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The row is removed before the Snackbar appears; the undo action passes no position to
        // restoreItem.
        mAdapter.onItemRemoved(viewHolder.getAdapterPosition());
        // Undo stays available only while the Snackbar is shown, for the long duration; the
        // Snackbar is attached to the swiped row's view.
        Snackbar.make(viewHolder.itemView, "Item is removed from the list", Snackbar.LENGTH_LONG)
                .setAction("UNDO", view -> mAdapter.restoreItem())
                .show();
    }
}

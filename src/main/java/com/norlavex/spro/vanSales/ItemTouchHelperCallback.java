/*
 * Connects the van load request's SelectedRequestItemsAdapter to RecyclerView's ItemTouchHelper so that swiping a row removes
 * its item and offers an undo action in a Snackbar. The helper asks this callback which gestures
 * are enabled and which movement flags apply, then calls onSwiped when a swipe completes. The
 * adapter's editable flag decides whether a swipe can start at all.
 */
package com.norlavex.spro.vanSales;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norlavex.spro.vanSales.adapter.SelectedRequestItemsAdapter;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final SelectedRequestItemsAdapter mAdapter;

    public ItemTouchHelperCallback(SelectedRequestItemsAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The helper checks this before starting a swipe, so swipe-to-remove follows the adapter's
        // editable state without the callback being rebuilt.
        return mAdapter.isEditable();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // UP and DOWN drag flags are still declared below, but with long-press drag off a drag can
        // only begin through an explicit startDrag call.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        // Both swipe directions remove the item, because the direction argument is never read.
        mAdapter.onItemRemoved(position);
        Snackbar snackbar = Snackbar.make(
                viewHolder.itemView, "Item is removed from the list", Snackbar.LENGTH_LONG
        );
        // The callback keeps no copy of the removed item, so undo relies entirely on the adapter's
        // restoreItem.
        snackbar.setAction("UNDO", view -> mAdapter.restoreItem());
        snackbar.show();
    }
}

/*
 * Drives swipe-to-remove on the selected items list. Swipes are allowed only while the adapter
 * reports it is editable, and a swipe hands the row position to the adapter's removal logic. A
 * Snackbar then offers an undo that asks the adapter to put back what it recorded. Dragging is
 * declared in the movement flags but never starts, since long-press drag is off and onMove changes
 * no data.
 */
package com.norlavex.spro.grvModuleUAE;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norlavex.spro.grvModuleUAE.adapter.GrvUaeSelectedItemsAdapter;

public class GrvUaeItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final GrvUaeSelectedItemsAdapter mAdapter;

    public GrvUaeItemTouchHelperCallback(GrvUaeSelectedItemsAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag stays off, so the UP/DOWN drag flags below are never triggered by a user
        // gesture.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Read again on each gesture, so changing the adapter's editable state takes effect
        // without rebuilding this callback.
        return mAdapter.isEditable();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        mAdapter.onItemRemoved(pos);

        Snackbar snackbar = Snackbar
                .make(viewHolder.itemView, "Item is removed from the list", Snackbar.LENGTH_LONG);

        // Undo restores whatever the adapter recorded for its most recent removal, including
        // tagged rows removed with it; a newer swipe replaces that record.
        snackbar.setAction("UNDO", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.restoreItem();
            }
        });
        snackbar.show();
    }

}

/*
 * A vertical or horizontal LinearLayoutManager for the cart list, whose rows are removed and
 * restored while a layout pass may still be running: a pass that finds the adapter already shorter
 * than the rows it holds is skipped instead of ending the app, and the next pass lays out the
 * current rows.
 */
package com.norlavex.spro.order

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("LinearLayoutManager", "onLayoutChildren: ${e.message}")
        }
    }
}

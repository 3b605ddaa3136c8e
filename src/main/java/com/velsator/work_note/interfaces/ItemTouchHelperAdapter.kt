/*
 * Callbacks for moving an item between two positions and dismissing one.
 */
package com.velsator.work_note.interfaces

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}

/*
 * A single callback that reports the position of an expanded item.
 */
package com.velsator.work_note.interfaces

interface OnItemExpansionListener {
    fun onItemExpanded(position: Int)
}

/*
 * Refreshes the fragment's list after a selection change by resubmitting the adapter's current
 * items, then updates the selection count.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.utils.loge

internal class PrepareRvSelectionUpdater(
    private val fragment: UndeliveredListDmsFragment
) {

    suspend fun run() {
        loge("on selection invoked", "fullScreenDialog")
        val items = fragment.adapter.snapshot().items
        fragment.updateDataToAdapter(items)
        fragment.updateSelectionCount()
    }

}

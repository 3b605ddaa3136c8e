/*
 * Converts the outlets to offline entities tagged with thanaId and saves them through
 * OrderViewModel's offlineOutletRepo. It then records the download time in preferences. Exceptions
 * from these steps are logged, not rethrown.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.toOfflineOutletEntity

internal class SaveThanaWiseOutletsToDatabaseTask(
    private val outlets: List<Outlet>,
    private val `$this`: OrderViewModel,
    private val thanaId: String
) {

    suspend operator fun invoke() {
        try {
            // Save to offline database
            val offlineOutlets = outlets.map { it.toOfflineOutletEntity(thanaId) }
            `$this`.offlineOutletRepo.saveOutlets(offlineOutlets)
            val prefs =
                getPref()
            // This is written only after saveOutlets returns, so a failed save leaves the earlier
            // thana_<id>_last_download value unchanged.
            prefs.editor.putLong("thana_${thanaId}_last_download", System.currentTimeMillis())
            prefs.editor.apply()
        } catch (e: Exception) {
            e.localizedMessage?.toString()?.loge("saveThanaWiseOutletsToDatabase description ")
        }
    }
}

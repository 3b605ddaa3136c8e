/*
 * Ends the main-menu session: with nothing unsynced it wipes app data, may stop GPS tracking and
 * opens login, otherwise it starts the upload worker; either way the host activity finishes.
 */
package com.norlavex.spro.mainManu

import android.content.Context
import android.content.Intent

import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.login.SproLoginActivity
import com.velsator.core.user
import com.velsator.core.utils.toastyWarning

private suspend fun MainMenuFragment.checkAppStatus(context: Context) {
    val unSyncs = commonDao.getUnSyncsSuspend()
    // Any pending unsynced record skips the wipe and goes to the upload worker instead.
    if (unSyncs.size == 0) {
        clearAllAppData(requireContext(), roomDatabase, viewLifecycleOwner, "checkAppStatus: 1")
        if (!user.locationOn) {
            GPSTrackingService.stop()
        }

        this.context?.let {
            it.startActivity(Intent(it, SproLoginActivity::class.java))
        } ?: toastyWarning("Unable to navigate")

        activity?.finish()
    } else {
        UploadDataWorker.start(context)
    }
    activity?.finish()
}

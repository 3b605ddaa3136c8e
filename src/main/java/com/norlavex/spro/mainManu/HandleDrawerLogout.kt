/*
 * Logs the user out from the drawer, but only when the local database holds no unsynced rows. If
 * rows are pending, a dialog explains this, and its primary button opens the server list.
 * Otherwise a confirmation dialog offers two paths. Hard logout deletes the token, clears app data
 * and then the app. Soft logout clears the same data, may stop GPS tracking, and returns to the
 * login screen.
 */
package com.norlavex.spro.mainManu

import android.content.Intent
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.login.SproLoginActivity
import com.velsator.core.utils.requireActivity
import com.velsator.core.utils.showCustomDialog

suspend fun MainMenuActivity.handleDrawerLogout() {
    // Any pending row blocks logout. For example, 3 unsynced rows put 3 into the message and
    // return early.
    val dbCount = CommonDao(this).getUnSyncsSuspend().size
    if (dbCount > 0) {
        val message = "$dbCount unsynced data is pending, so you cannot log out at the moment. You can try changing the server link to send the unsynced data to the server. Click the 'Change Link' button below to proceed."
        showCustomDialog(
            type = 4,
            message = message,
            positiveText = "Change Link",
            negativeText = "Cancel",
            onPositiveClick = { serverListDialogModal() }
        )
        return
    }

    DialogManager.build(this)
        .setTitle("Confirmation")
        .setContent("Are you sure to Logout & Exit?")
        .setNegativeTitle("Cancel")
        .setOnPositiveClickListener("Yes") { _ ->
            deleteFirebaseToken()
            clearAllAppData(requireActivity(), roomDatabase, this, "MainMenuActivity: Drawer Logout Hard")
            Utils.clearApp(this)
        }
        .setOnNeutralClickListener("Soft") { _ ->
            deleteFirebaseToken()
            clearAllAppData(requireActivity(), roomDatabase, this, "MainMenuActivity: Drawer Logout Soft")
            // Tracking is stopped only when the user's locationOn flag is false.
            if (!user.locationOn) {
                GPSTrackingService.stop()
            }
            startActivity(Intent(this@handleDrawerLogout, SproLoginActivity::class.java))
            finish()
        }
        .show()
}

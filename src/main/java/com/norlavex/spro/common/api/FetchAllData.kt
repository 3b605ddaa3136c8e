/*
 * Starts a background sync of shared reference data for one employee. Both `start` overloads fill
 * the companion's fields, and `syncCommonData` and `syncLocationData` read `employId` and
 * `countryId` from them, so `start` must run before either sync. `process` then launches an IO
 * coroutine that runs the common-data sync alongside the location sync and reports "Success" once
 * both have finished. With no connection it only shows a toast, and the callback is not called.
 */
package com.norlavex.spro.common.api

import android.app.AlertDialog
import android.content.Context
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.velsator.core.utils.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchAllData {

    /**
     * These fields are process-wide state shared by every call, so a later `start` overwrites the
     * values of an earlier one.
     */
    companion object {
        /**
         * `employId` and `countryId` are internal because the top-level sync functions in this
         * package read them directly.
         */
        internal var employId = 0
        internal var countryId = 0
        internal var slgpId = 0
        internal var companyIds = ""
        internal var dlrmIds = ""
        internal var slgpIds = ""
        internal var zoneId = 0
        internal var roleId = 0
        internal var edsgId = 0
        internal var isManager = false

        fun start(context: Context, callBack: (String) -> Unit) {
            loge("FetchAllData.start", TAG)
            val user = User(context)
            employId = user.empId
            countryId = user.countryId
            // A `slgpNew` of 0 falls back to `slgp`; for example, `slgpNew`=0 and `slgp`=5 give 5,
            // while `slgpNew`=7 gives 7.
            slgpId = if (user.slgpNew == 0) user.slgp else user.slgpNew
            companyIds = user.companyIds.toJson().toString()
            dlrmIds = user.distributorIds.toJson().toString()
            slgpIds = user.slgpIds.toJson().toString()
            // Only the first zone id is kept, and an empty zone list gives 0.
            zoneId = user.zoneIds.firstOrNull() ?: 0
            roleId = user.roleId
            edsgId = user.designationId
            isManager = false
            process(context, callBack)
        }

        /**
         * This overload syncs for an employee chosen by the caller and takes the country from the
         * `User` singleton. Fields it does not set keep whatever the last `start` call left in
         * them.
         */
        fun start(context: Context, employId: Int, callBack: (String) -> Unit) {
            this.employId = employId
            this.countryId = User.getInstance().countryId
            isManager = true
            process(context, callBack)
        }

        private fun process(context: Context, callBack: (String) -> Unit) {
            var user = User.getInstance()
            var dao = OrderDao(context)
            var commonDao = CommonDao(context)
            // Connectivity is checked once before launching; a connection lost later surfaces
            // inside the API calls.
            if (Utils.isConnectedToInternet(context)) {
                // fetchAllDataProcess runs every fetch and then calls back on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    fetchAllDataProcess(context, user, dao, commonDao, callBack)
                }
            } else {
                Utils.showToast(context, "Please connect to internet first")
            }
        }

        private fun showWarning(appName: String) {
            val dialog = AlertDialog.Builder(MyApp.context)
            dialog.setTitle("Danger!")
            dialog.setMessage("We found you are using Fake GPS App ($appName), uninstall this app first!")
            // The positive button only dismisses the dialog; it takes no other action.
            dialog.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            val alertDialog = dialog.create()
            alertDialog.show()
        }

        private const val TAG = "FetchAllData"
    }

}

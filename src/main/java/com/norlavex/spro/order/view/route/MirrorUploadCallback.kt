/*
 * Handles the server reply to a mirror-route upload started from RouteSelectionFragment. On a
 * reply with a body, it marks only the route matching the shared spinner selection as mirror,
 * rewrites the local route table from the list, shows a success toast and closes the dialog. On a
 * failed call it hides progress, reports the error and closes the dialog. A reply without a body
 * only hides progress.
 */
package com.norlavex.spro.order.view.route

import androidx.appcompat.app.AlertDialog
import com.norlavex.spro.R
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.DialogManager
import com.velsator.core.shared.model.Route
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The selection is read through Ref.IntRef when the reply arrives, so any change made after the
 * call was sent is the one applied.
 */
class MirrorUploadCallback(
    private val routes: List<Route>,
    private val fragment: RouteSelectionFragment,
    private val dialog: AlertDialog,
    private val spinnerSelectedRouteId: Ref.IntRef
) : Callback<UploadResponse> {
    override fun onResponse(
        call: Call<UploadResponse>,
        response: Response<UploadResponse>
    ) {
        DialogManager.hideProgressDialog()
        response.body()?.let {
            // Only the selected route is marked as the mirror route
            routes.forEach { r ->
                if (r.id == spinnerSelectedRouteId.element) {
                    r.isMirror = 1
                } else {
                    r.isMirror = 0
                }
            }
            // Emptying the table first makes it hold exactly this list afterwards. If dao is null,
            // both the clear and the inserts are skipped.
            fragment.dao?.clearTable("route")
            routes.forEach {
                fragment.dao?.insertRoute(it)
            }
            fragment.toastySuccess(fragment.getString(R.string.mirror_route_added_successfully))
            dialog.dismiss()
        }
    }

    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        fragment.toastyError(t.message ?: fragment.getString(R.string.something_went_wrong))
        dialog.dismiss()
    }

}

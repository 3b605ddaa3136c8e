/*
 * Handles the reply to a mirror-route upload: the fragment's progress dialog always closes, and a
 * non-null body passes the route id from the shared IntRef to the DAO, shows success and closes
 * the route dialog.
 */
package com.norlavex.spro.mainManu

import androidx.appcompat.app.AlertDialog

import com.norlavex.spro.common.api.response.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MirrorRouteCallback(private val fragment: MainMenuFragment, private val spinnerSelectedRouteId: Ref.IntRef, private val dialog: AlertDialog) : Callback<UploadResponse> {

    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
        fragment.progressDialog.dismiss()
        // A null body shows an error message and closes the route dialog.
        if (response.body() != null) {
            fragment.dao?.updateRouteMirror(spinnerSelectedRouteId.element)
            fragment.toastySuccess("Mirror route added successfully")
            dialog.dismiss()
        } else {
            fragment.toastyError("Something went wrong")
            dialog.dismiss()
        }
    }

    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        fragment.progressDialog.dismiss()
        fragment.toastyError(t.message ?: "Something went wrong")
        dialog.dismiss()
    }
}

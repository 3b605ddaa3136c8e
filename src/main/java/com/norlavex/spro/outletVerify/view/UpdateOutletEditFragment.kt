/*
 * Edits the outlet picked in OutletUpdateOutletsFragment (its JSON under "data"): name, owner,
 * phone, address and shop category. Submitting sends the details through OutletUpdateVM; the
 * server keeps them until the outlet owner confirms with the code sent to the outlet's phone,
 * which is asked for here and verified before the screen goes back to the list.
 */
package com.norlavex.spro.outletVerify.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.outletVerify.viewmodel.OutletUpdateVM

class UpdateOutletEditFragment : Fragment() {
    private lateinit var edtOutletName: EditText
    private lateinit var edtOwnerName: EditText
    private lateinit var edtMobile: EditText
    private lateinit var edtAddress: EditText
    private lateinit var spCategory: Spinner
    /**
     * The user is read once when the fragment is created, and its empId and countryId go into
     * every submit.
     */
    private val user: User = User.getInstance()
    /**
     * Created lazily on first use after the fragment is attached; scoped to this fragment, so its
     * LiveData outlives neither the fragment nor its back stack entry.
     */
    private val outletUpdateVM: OutletUpdateVM by lazy { ViewModelProvider(this)[OutletUpdateVM::class.java] }
    /**
     * Set in onViewCreated; submit is reachable only from the button wired after that, so it is
     * always set before use.
     */
    private lateinit var outlet: Outlet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_outlet_edit, container, false).apply {
            edtOutletName = findViewById(R.id.edtOutletName)
            edtOwnerName = findViewById(R.id.edtOwnerName)
            edtMobile = findViewById(R.id.edtMobile)
            edtAddress = findViewById(R.id.edtAddress)
            spCategory = findViewById(R.id.spCategory)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was opened without arguments; the outlet JSON
        // is expected under "data".
        outlet = Gson().fromJson(requireArguments().getString("data"), Outlet::class.java)
        requireActivity().title = outlet.code
        edtOutletName.setText(outlet.name)
        edtOwnerName.setText(outlet.owner)
        edtMobile.setText(outlet.mobile)
        edtAddress.setText(outlet.outletAddress)
        // Categories are fetched first, and the observer below fills the spinner whenever the list
        // arrives or changes.
        outletUpdateVM.fetchShopCategories(context)
        outletUpdateVM.shopCategoryList.observe(viewLifecycleOwner) {
            // categoryNames and categoryIds are read by the same index: a spinner position here
            // also picks the id in submit.
            spCategory.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, outletUpdateVM.categoryNames)
            // indexOf gives -1 when the outlet's category is not in the list, and coerceAtLeast
            // turns that into the first entry. With ids [3, 7, 9], category 7 selects position 1
            // and category 5 selects position 0.
            spCategory.setSelection(outletUpdateVM.categoryIds.indexOf(outlet.outletCategoryId).coerceAtLeast(0))
        }
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val name = edtOutletName.text.toString().trim()
        val mobile = edtMobile.text.toString().trim()
        // Name and mobile are required after trimming, so text of spaces alone counts as empty;
        // owner and address may be left blank.
        if (name.isEmpty() || mobile.isEmpty()) {
            Utils.showToast(context, "Outlet name and mobile are needed")
            return
        }
        // A null location falls back to the coordinates already stored on the outlet.
        val here = GPSTrackingService.currentLocation.value
        // The spinner position gives the category id; getOrNull gives null for no selection
        // (position -1) or a list not yet loaded, and then the outlet's own category is sent.
        val params = mapOf<String, Any>(
            "emp_id" to user.empId, "country_id" to user.countryId, "site_id" to outlet.id, "site_code" to outlet.code,
            "site_name" to name, "owner_name" to edtOwnerName.text.toString().trim(), "site_mobile" to mobile,
            "site_address" to edtAddress.text.toString().trim(),
            "category_id" to (outletUpdateVM.categoryIds.getOrNull(spCategory.selectedItemPosition) ?: outlet.outletCategoryId),
            "geo_lat" to (here?.latitude ?: outlet.lat), "geo_lon" to (here?.longitude ?: outlet.lon),
        )
        outletUpdateVM.submitFormData(context, params)
        // success 1 means the details were saved; lineId names the pending change and is what both
        // sending and checking the code use.
        outletUpdateVM.submitDataResponse.observe(viewLifecycleOwner) { saved ->
            if (saved?.success == 1) {
                // The code is requested only after a successful save; its reply message is shown
                // whatever its outcome, and the code dialog opens only on success.
                outletUpdateVM.sendVerificationCode(context, saved.lineId)
                outletUpdateVM.resendOtpResponse.observe(viewLifecycleOwner) { sent ->
                    Utils.showToast(context, sent?.message)
                    if (sent?.success == 1) askCode(saved.lineId)
                }
            } else {
                Utils.showToast(context, saved?.message)
            }
        }
    }

    /** Asks for the code the outlet received and verifies it; a wrong code may be entered again. */
    private fun askCode(lineId: Int) {
        // Number input keeps the keyboard to digits; the code is sent as the entered text.
        val input = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        // Back and outside taps do not close the dialog; only Cancel leaves without verifying, and
        // the saved change then stays unconfirmed.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_valid_otp)
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(R.string.submit) { _, _ ->
                outletUpdateVM.submitOtpForOutletUpdate(context, lineId, input.text.toString())
                // On success 1 the screen returns to the outlet list; any other reply opens the
                // dialog again for the same lineId.
                outletUpdateVM.submitOtpResponse.observe(viewLifecycleOwner) { verified ->
                    Utils.showToast(context, verified?.message)
                    if (verified?.success == 1) findNavController().popBackStack() else askCode(lineId)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

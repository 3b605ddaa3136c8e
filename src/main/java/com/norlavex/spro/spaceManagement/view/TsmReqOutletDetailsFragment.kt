/*
 * Shows one requested outlet, passed in as JSON by the list screen, and lets the user approve or
 * reject it. onViewCreated has to run getBundleData before setupUI, because setupUI reads the
 * decoded outlet. Both buttons call submitApprovalRequest on the activity-scoped SpaceManagementVM
 * with the outlet id, then observe reqApprovalRes. An HTTP 200 reply makes the view model run
 * updateGetOutlets for that same id.
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentTsmReqOutletDetailsBinding
import com.norlavex.spro.spaceManagement.model.RequestedOutlet.Outlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import timber.log.Timber
import java.net.HttpURLConnection

class TsmReqOutletDetailsFragment : Fragment() {
    private lateinit var binding: FragmentTsmReqOutletDetailsBinding
    private lateinit var spaceManagementVM: SpaceManagementVM
    /**
     * Set only when arguments are present. setupUI reads it, so opening this screen without a
     * "clickedItem" argument fails on the first field access.
     */
    private lateinit var data : Outlet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTsmReqOutletDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        getBundleData()
        setupUI()
    }

    private fun init() {
        activity?.title = getString(R.string.outlet_details_tsm)
        setHasOptionsMenu(true)
        // Scoped to the activity, so this is the same instance the list fragment uses, and the two
        // screens share its outlet data.
        spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
    }

    private fun getBundleData() {
        val bundle = this.arguments
        if (bundle != null) {
            // This key must match the one the list fragment uses when it serializes the tapped
            // Outlet.
            var gsonString = bundle.getString("clickedItem")
            data = Gson().fromJson(gsonString, Outlet::class.java)
            Timber.e("GetBundleData:: $gsonString")
        }
    }

    private fun setupUI() {
        binding.tvSpcmName.text = data.spcmName
        binding.tvSpcmCode.text = data.spcmCode
        binding.tvSiteName.text = data.siteName
        binding.tvSiteCode.text = data.siteCode
        binding.tvMobile.text = data.siteMob1

        binding.btnApprove.setOnClickListener {
            Timber.e("asfafalsfffff::TSM Approved ")
            // The approve and reject calls differ only in the third argument. A null spcmCode is
            // sent as an empty string.
            spaceManagementVM.submitApprovalRequest(
                context,
                data.id,
                1,
                data.spcmCode ?: ""
            )
            setupObserver()
        }
        binding.btnReject.setOnClickListener {
            Timber.e("asfafalsfffff::TSM Rejected")
            spaceManagementVM.submitApprovalRequest(
                context,
                data.id,
                24,
                data.spcmCode ?: ""
            )
            setupObserver()
        }
    }

    private fun setupObserver() {
        // Uses the view as lifecycle owner, so callbacks stop once this view is gone.
        spaceManagementVM.reqApprovalRes.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                // Any other status only shows the server message. A 200 reply also asks the view
                // model to update its outlet data for this id.
                if (it.status == HttpURLConnection.HTTP_OK) {
                    spaceManagementVM.updateGetOutlets(data.id)
                }
            }else{
                // A null response has no message to show, so a generic error text is shown
                // instead.
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

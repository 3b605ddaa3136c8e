/*
 * Shows one requested outlet, received as JSON in the arguments, and lets the user cancel the
 * request. init resolves the activity-scoped SpaceManagementVM, decodes the argument into data and
 * then fills the fields. getBundleData must run before setupUI, since data is lateinit and read
 * there. The cancel button submits an approval request with 0 as the third argument, then observes
 * reqApprovalRes. A response with status 200 updates the view model for this outlet's id and pops
 * back.
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSrReqOutletDetailsBinding
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import timber.log.Timber

class SrReqOutletDetailsFragment : Fragment() {

    private lateinit var binding: FragmentSrReqOutletDetailsBinding
    /**
     * Taken from the activity's provider in init, so it is the same instance that other fragments
     * of that activity use.
     */
    private lateinit var spaceManagementVM: SpaceManagementVM
    /**
     * Set only by getBundleData; setupUI and the observer read it afterwards.
     */
    private lateinit var data: RequestedOutlet.Outlet


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSrReqOutletDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        activity?.title = getString(R.string.outlet_details)
        setHasOptionsMenu(true)
        spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
        getBundleData()
        setupUI()
    }

    private fun getBundleData() {
        arguments?.let {
            val item = it.getString("clickedItem")
            // Gson rebuilds the outlet from the "clickedItem" string.
            data = Gson().fromJson(item, RequestedOutlet.Outlet::class.java)
            Timber.e("GetBundleData:: $item")
        }
    }

    private fun setupUI() {

        binding.apply {
            tvSpcmName.text = data.spcmName
            tvSpcmCode.text = data.spcmCode
            tvSiteName.text = data.siteName
            tvSiteCode.text = data.siteCode
            tvMobile.text = data.siteMob1
            // Only lfclId 12 shows the cancel button; any other value, e.g. 11, hides it.
            if (data.lfclId == 12)
                btnCancel.visibility = View.VISIBLE
            else
                btnCancel.visibility = View.GONE

            btnCancel.setOnClickListener {
                // A null spcmCode is replaced with "" before it is passed on.
                spaceManagementVM
                    .submitApprovalRequest(context, data.id, 0, data.spcmCode ?: "")

                // The observer is registered after the request is sent, once per click.
                setupObserver()
            }
        }
    }

    private fun setupObserver() {
        spaceManagementVM.reqApprovalRes.observe(viewLifecycleOwner) {
            // Any non-null response has its message shown, whatever the status; a null one shows
            // the generic error text.
            if (it != null) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                if (it.status == 200) {
                    // The outlet's id is passed to the shared view model before the screen is
                    // left.
                    spaceManagementVM.updateGetOutlets(data.id)
                    findNavController().popBackStack()
                }
            } else {
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

}

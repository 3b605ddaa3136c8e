/*
 * Asset monitoring for one outlet. The outlet comes from the navigation argument (an order screen
 * opens it for its outlet) or is picked in the outlet dialog. Picking loads the outlet's assets as
 * questions, with the before/after photos saved for it. Submit sends the answers when online and
 * queues them in the local database otherwise; add asset registers a new asset for the outlet.
 * The state handlers live beside this file (AssetInfoObserver, SubmitAssetObserver,
 * observeSubmitAssetAnswer, UserExtraInfoObserver, OutletSelectedAction, SaveAssetTrackingAction).
 */
package com.velsator.work_note.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.model.Outlet
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentAssetTrackingBinding
import com.velsator.work_note.model.QuestionInfo
import com.velsator.work_note.view.adapter.AssetAdapter
import com.velsator.work_note.view.dialogs.AddAssetDialog
import com.velsator.work_note.view.dialogs.OutletDialogFragment
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch

class AssetTrackingFragment : Fragment(R.layout.fragment_asset_tracking) {

    private val binding by viewBinding(FragmentAssetTrackingBinding::bind)
    internal val viewModel: WorkNoteViewModel by activityViewModels()
    internal val progressDialog: ProgressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Null until the view is set up; the asset handler clears and refills it on every result.
     */
    internal var adapter: AssetAdapter? = null

    // The "nav_arg" argument holds URL-safe Base64 encoded JSON, or "no_data"
    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        val navObj: WorkNoteNavData? = arguments?.getString("nav_arg")?.let { navArg ->
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(
                        Base64.UrlSafe.decode(navArg).decodeToString(),
                        WorkNoteNavData::class.java
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        }
        NavData(
            navObj != null && navObj.isFromAppModule,
            navObj?.takeUnless { it.isDataNull }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        observeData()
        initClicks()
        viewModel.fetchUserExtraInfo()

        // An outlet handed over by the opening screen is selected at once and its picker locked.
        navData.obj?.let { nav ->
            val outlet = Outlet(outletCode = nav.outletCode, outletId = nav.outletId, outletName = nav.outletName)
                .apply { lifeCycleId = nav.lifeCycleId }
            binding.tvOutlet.text = "${outlet.outletCode}-${outlet.outletName}"
            binding.ivArrowDown.gone()
            binding.ivCloseOutlet.gone()
            OutletSelectedAction(this, outlet)()
        } ?: updateUI(false, 0)
    }

    private fun prepareRv() {
        adapter = AssetAdapter(childFragmentManager, viewModel) {
            // Each capture keeps the photo maps saved under the outlet, done by the adapter.
        }
        binding.rvAssetQuestion.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAssetQuestion.adapter = adapter
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AssetInfoObserver(this@AssetTrackingFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SubmitAssetObserver(this@AssetTrackingFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSubmitAssetAnswer()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserExtraInfoObserver(this@AssetTrackingFragment).observe()
            }
        }
    }

    private fun initClicks() = with(binding) {
        btnBack.setBounceClickListener { onBackPressed(it) }

        holderSelectOutlet.setBounceClickListener {
            if (navData.obj != null) return@setBounceClickListener
            val outletDialog = OutletDialogFragment()
            outletDialog.show(parentFragmentManager, "OutletDialog")
            outletDialog.onItemClick = { outlet ->
                tvOutlet.text = "${outlet.outletCode}-${outlet.outletName}"
                OutletSelectedAction(this@AssetTrackingFragment, outlet)()
            }
        }

        btnAddAsset.setBounceClickListener {
            AddAssetDialog(
                context = requireContext(),
                groupList = viewModel.cacheduserExtraInfo.data?.slgp_names.orEmpty(),
                assetList = viewModel.assetData.assetTypes,
                ownerList = viewModel.assetData.assetOwnershipTypes
            ) { groupId, astmId, asotId ->
                viewModel.submitNewAsset(groupId, astmId, asotId)
            }.dialiog.show()
        }

        btnSubmit.setBounceClickListener {
            if (viewModel.selectedOutlet.outletId == 0) {
                toastyError(getString(R.string.select_outlet))
                return@setBounceClickListener
            }
            val assetLines = viewModel.getAssetLineAnswer()
            if (isConnectedToInternet()) {
                viewModel.submitAssetAnswer(assetLines.toJson())
            } else {
                // Offline, the answers are queued for the uploader and the screen closes.
                viewLifecycleOwner.lifecycleScope.launch {
                    SaveAssetTrackingAction(this@AssetTrackingFragment, assetLines)()
                }
            }
        }
    }

    /**
     * Shows the outlet's asset questions, or the empty view when there are none.
     */
    internal fun updateAdapter(questions: List<QuestionInfo>) {
        adapter?.updateQuestions(questions)
        binding.noDataFound.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * hasData tells whether the outlet has asset data; createEnable 1 allows adding an asset.
     */
    internal fun updateUI(hasData: Boolean, createEnable: Int) = with(binding) {
        if (createEnable == 1) {
            btnAddAsset.show()
            addAssetText.show()
        } else {
            btnAddAsset.gone()
            addAssetText.gone()
        }
        if (hasData) {
            errorMessage.gone()
            btnSubmit.show()
        } else {
            errorMessage.show()
            btnSubmit.gone()
            noDataFound.show()
        }
    }

    internal fun fetchData(outletId: Int) {
        viewModel.fetchAssetInfo(outletId)
    }
}

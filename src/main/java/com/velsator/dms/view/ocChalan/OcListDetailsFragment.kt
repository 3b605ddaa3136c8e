/*
 * Shows the lines of one challan, whose number arrives in the "challanNo" argument. When the view
 * is created, it asks the activity-scoped DmsLiteViewModel to load the details, then collects its
 * dataOcChalanDetails state while the view is at least STARTED. A success replaces the view
 * model's cached list, and updateUi then passes that list to the adapter. The header fields come
 * from the first row and from the summed quantities. Whether the list or the message and retry
 * button appear depends only on what the shared cache holds.
 */
package com.velsator.dms.view.ocChalan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.adapter.OcChalanDetailsAdapter
import com.velsator.dms.databinding.FragmentOcListDetailsBinding
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class OcListDetailsFragment : Fragment(R.layout.fragment_oc_list_details) {
    private val binding by viewBinding(FragmentOcListDetailsBinding::bind)
    /**
     * Scoped to the host activity, so the cached details outlive this fragment and are shared with
     * any other fragment of the same activity.
     */
    private val viewModel: DmsLiteViewModel by activityViewModels()
    private val adapter by lazy {
        OcChalanDetailsAdapter()
    }

    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(context = requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chalanNo = arguments?.getString("challanNo")
        binding.toolbarTitle.text = chalanNo.toString()
        init()
        fetchData(chalanNo.toString())
        observeLiveData()
        setupClickListener()
    }

    private fun init() {
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter

    }

    private fun setupClickListener() {
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnPrint.setBounceClickListener {
            toastyInfo("Print Feature Coming Soon")
        }

        binding.btnClose.setBounceClickListener {
           findNavController().popBackStack()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeLiveData(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // current state is handled again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataOcChalanDetails.collect { state ->
                    when(state) {
                        is RequestState.Idle -> {}

                        is RequestState.Loading -> {
                            progressDialog.show()
                            // If the cache already holds rows from an earlier load, they stay
                            // visible and the loading text is not shown.
                            updateUi(getString(R.string.data_loading))
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val data = state.data
                            // The cache must be updated before updateUi, because updateUi reads
                            // the cache rather than the state's data.
                            viewModel.cachedItemsOcChalanDetails = data.toMutableList()
                            updateChalanInfo(data)
                            updateUi(getString(R.string.oc_no_data))
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            val error = state.error
                            // With a non-empty cache the old rows stay on screen, and only the
                            // toast reports the error.
                            updateUi("$error\n Please try again!", true)
                            toastyError(error)
                        }
                    }

                }
            }
        }
    }

    private fun fetchData(loadNo:String) {
        viewModel.fetchOcChalanListDetails(loadNo)
    }

    @SuppressLint("SetTextI18n")
    private fun updateChalanInfo(data: List<OcChalanDetails>) {
        // An empty result leaves the header fields as they were.
        if(data.isNotEmpty()) {
            val item = data[0]
            binding.tvchalanInfo.text = item.challanNo
            binding.tvChalanDateInfo.text = item.challanDate ?: ""
            binding.tvChalanTypeInfo.text = item.challanType ?: ""
            // Quantities are summed as doubles and truncated only once at the end
            var totalQty = 0.0
            data.forEach { item ->
                val qty = item.itemQty ?: 0.0
                totalQty += qty
             }
            // A null quantity counts as zero. Quantities 0.6 and 0.6 sum to 1.2 and are shown as
            // "1", where truncating each item first would give 0.
            binding.tvChalanQtyInfo.text = totalQty.toInt().toString()
        }
    }

    /**
     * flag only decides whether the retry button is shown; passing false leaves its earlier
     * visibility unchanged.
     */
    fun updateUi(msg: String = "", flag: Boolean = false) = with(binding){
        if(viewModel.cachedItemsOcChalanDetails.isNotEmpty()) {
            adapter.setData(viewModel.cachedItemsOcChalanDetails)
            recyclerview.isVisible = true
            tvNoData.isVisible = false
            btnRetry.isVisible = false
        } else {
            recyclerview.isVisible = false
            tvNoData.isVisible = true
            tvNoData.text = msg
            if(flag) {
                btnRetry.isVisible = true
                // Each error sets a new listener in place of the old one, and retry reloads with
                // the same argument.
                btnRetry.setBounceClickListener {
                    fetchData(arguments?.getString("challanNo").toString())
                }
            }
        }
    }
}

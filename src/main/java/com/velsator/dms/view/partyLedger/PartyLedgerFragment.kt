/*
 * The party ledger's outlet list: the user's DMS outlets, paged from the shared view model and
 * narrowed by the search text; a tapped outlet opens its ledger (PartyLedgerDialogFragment), which
 * reads the outlet as JSON under "item".
 */
package com.velsator.dms.view.partyLedger

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.dms.R
import com.velsator.dms.adapter.CounterSaleOutletAdapter
import com.velsator.dms.databinding.FragmentPartyLedgerBinding
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Uses the activity-scoped view model, so searchKey and outletList outlive this fragment's view.
 */
class PartyLedgerFragment : Fragment(R.layout.fragment_party_ledger) {
    private val binding by viewBinding(FragmentPartyLedgerBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Reads viewLifecycleOwner, which throws if the view does not exist; it is first used in
     * onViewCreated, after the view is created.
     */
    private val adapter by lazy { CounterSaleOutletAdapter(viewModel, viewLifecycleOwner.lifecycleScope) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = adapter
        // Opens the ledger through the navigation action, passing the tapped outlet.
        adapter.onClick = { outlet ->
            findNavController().navigate(R.id.action_partyLedgerFragment_to_partyLedgerDialogFragment, bundleOf("item" to toJson(outlet)))
        }
        // collectLatest cancels the submitData of the previous emission when a newer one arrives;
        // without repeatOnLifecycle the collection runs until the view's scope ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.outletList.collectLatest { adapter.submitData(it) }
        }
        // Each callback sets searchKey before calling fetchOutletList, so the fetch uses the new
        // text; clearing resets it to an empty string.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = { viewModel.searchKey = ""; viewModel.fetchOutletList() },
            onSearch = { viewModel.searchKey = it; viewModel.fetchOutletList() },
            onTextChanged = { viewModel.searchKey = it; viewModel.fetchOutletList() }
        )
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnMenu.setBounceClickListener { SettingsFragment().show(parentFragmentManager, "side") }
        // Retry refetches with whatever searchKey is current.
        binding.buttonRetry.setBounceClickListener { viewModel.fetchOutletList() }
        // The first fetch uses the searchKey the shared view model still holds, which may be left
        // over from an earlier visit, since it is not reset here.
        viewModel.fetchOutletList()
    }
}

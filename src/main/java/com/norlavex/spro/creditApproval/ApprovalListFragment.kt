/*
 * The "Credit Approval" tab: the budget summary (total, spent, balance) and the pending credit
 * requests of the activity-scoped CreditApprovalVM. A request opens CreditDetailsFragment with the
 * request as JSON under "item"; the summary card opens the SR-wise budget list.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.adapters.ApprovalListAdapter
import com.norlavex.spro.creditApproval.viewModel.CreditApprovalVM
import com.norlavex.spro.databinding.ApprovalListFragmentBinding

class ApprovalListFragment : Fragment(R.layout.approval_list_fragment) {

    private lateinit var binding: ApprovalListFragmentBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[CreditApprovalVM::class.java] }

    private val adapter = ApprovalListAdapter(object : ApprovalListAdapter.OnItemClickListener {
        override fun onClick(item: ApprovalItem) {
            findNavController().navigate(R.id.creditDetailsFragment, bundleOf("item" to Gson().toJson(item)))
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ApprovalListFragmentBinding.bind(view)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.summaryCard.setOnClickListener { findNavController().navigate(R.id.navToBudgetFragment) }
        viewModel.responseCredit.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.txtTotalBudget.text = Utils.getPriceFormat(it.totalBudget)
            binding.txtTotalSpend.text = Utils.getPriceFormat(it.budgetSpent)
            binding.tvBalance.text = Utils.getPriceFormat(it.balance)
            adapter.setItems(it.items)
        }
        viewModel.fetchApprovalList()
    }
}

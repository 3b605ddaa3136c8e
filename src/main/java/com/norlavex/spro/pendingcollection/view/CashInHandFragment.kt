/*
 * Shows a cash-in collection report list that the user can narrow by collection type. When the
 * view is created, the fragment takes the activity-scoped PendingCollectionVM and attaches the
 * adapter to the RecyclerView. It then requests the report and observes cashInCollectionReportD,
 * so each non-null report replaces the adapter's items. A radio group either resets the filter or
 * passes a type label to the adapter.
 */
package com.norlavex.spro.pendingcollection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentCashInHandBinding
import com.norlavex.spro.pendingcollection.adapter.CollectionReportAdapter
import com.norlavex.spro.pendingcollection.interfaces.ViewPagerCallBack
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM

class CashInHandFragment(val viewPagerCallBack: ViewPagerCallBack? = null) : Fragment() {
    private var _binding: FragmentCashInHandBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var tripVM: PendingCollectionVM
    /**
     * Lazy, so one adapter instance is created per fragment and reused if the view is recreated.
     */
    private val adapter: CollectionReportAdapter by lazy { CollectionReportAdapter() }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCashInHandBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvCollectionReport.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one view model instance and its LiveData
        // with the other fragments in this package. It must be assigned before initData runs,
        // because tripVM is lateinit.
        tripVM = ViewModelProvider(requireActivity())[PendingCollectionVM::class.java]
        prepareRv()
        initData()
        radioGroupListener()
    }

    private fun radioGroupListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbAll -> {
                    adapter.resetFilter()
                }

                R.id.rbCash -> {
                    adapter.filterByCollectionType("Cash")
                }

                R.id.rbCheque -> {
                    adapter.filterByCollectionType("Cheque")
                }

                R.id.rbOnline -> {
                    adapter.filterByCollectionType("Online")
                }

                else -> {
                    // Do nothing
                }

            }
        }
    }


    private fun initData() {
        // The fetch is skipped when the fragment is detached and context is null, but the observer
        // below is still registered.
        context?.let {
            tripVM.fetchCashInCollectionReport(it, "")
        }
        tripVM.cashInCollectionReportD.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitItems(it.collectionLists!!)

            }
        }
    }

    private fun prepareRv() {
        binding.rvCollectionReport.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvCollectionReport.adapter = adapter
    }

}

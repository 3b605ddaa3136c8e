/*
 * Shows the latest NPRO records in a list, using the OrderUaeViewModel it shares with its host
 * activity. The view and view model are set up first in onCreateView. onViewCreated then marks the
 * shared state, attaches the adapter, and only after that starts the fetch and observation, so the
 * adapter is in place before data arrives.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.databinding.FragmentNproBinding
import com.norlavex.spro.orderUAE.adapter.NproAdapter
import com.norlavex.spro.orderUAE.model.Npro
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel

class NproFragment : Fragment() {

    private lateinit var viewModel: OrderUaeViewModel
    private lateinit var binding: FragmentNproBinding

    private val mAdapter by lazy {
        NproAdapter()
    }
    /**
     * Holds the last received records, replaced wholesale on each non-null response.
     */
    private val items = mutableListOf<Npro.ReceiveData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNproBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
        // State 9 matches no special case in OrderUaeActivity.onBackPressed, so back presses from
        // this screen take the default path.
        viewModel.state = 9
        setupRecyclerView()
        setupObserver()
    }

    private fun init() {
        activity?.title = "Last 6 NPRO"
        setHasOptionsMenu(true)
        viewModel =
            ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
    }

    private fun setupObserver() {
        if (context != null) {
            viewModel.fetchNproData(requireContext())
            // The observer follows the fragment view's lifecycle, so it receives updates only
            // while the view exists.
            viewModel.nproDataResponse.observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    Log.d("slhflsjfnprodata","success_data: ${response.receiveData.size}")
                    items.clear()
                    items.addAll(response.receiveData)
                    mAdapter.submitItems(response.receiveData)
                } else {
                    Log.d("slhflsjfnprodata","err_data: null")
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvLast5Npro.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLast5Npro.adapter = mAdapter
    }

}

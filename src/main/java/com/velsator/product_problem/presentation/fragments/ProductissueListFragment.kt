/*
 * Shows a searchable, paged list of product issues and lets the user open one or create a new one.
 * onViewCreated calls init, then setupClickListener, then observer. init attaches the adapter and
 * starts the first load with an empty query. observer feeds the view model's paging stream into
 * the adapter. Swipe refresh and the search action request new data, and the create dialog
 * refreshes the adapter when it finishes.
 */
package com.velsator.product_problem.presentation.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.product_problem.R
import com.velsator.product_problem.databinding.FragmentProductissueListBinding
import com.velsator.product_problem.presentation.adapter.ProductIssueAdapter
import com.velsator.product_problem.presentation.dialog.CreateProductIssueFragment
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class ProductissueListFragment :
    Fragment(R.layout.fragment_productissue_list) {
    private val binding by viewBinding(FragmentProductissueListBinding::bind)
    /**
     * Scoped to the activity, so selectedIssue keeps its value when this screen navigates to the
     * details screen.
     */
    private val viewModel by activityViewModels<ProductIssueViewModel>()
    /**
     * Assigned only when the create button is tapped, so code that reads it must check
     * isInitialized first.
     */
    private lateinit var dialog: DialogFragment
    private val adapter by lazy { ProductIssueAdapter() }
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onResume() {
        super.onResume()
        changeStatusBarColor(com.velsator.core.R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupClickListener()
        observer()
    }

    private fun init() {
        binding.rvProductIssue.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductIssue.adapter = adapter

        adapter.onClick = {
            // The selection is stored before navigating, so it is already set when the details
            // destination opens.
            viewModel.selectedIssue.value = it
            navigateSafe(R.id.action_productissueListFragment_to_productIssueDetailsFragment)
        }
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            // Show loading spinner during initial load or refresh.
            binding.swipeRefresh.isRefreshing =
                loadState.refresh is LoadState.Loading
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
        // When offline, no request is made. The no-data message is shown and the shimmer and list
        // are hidden.
        if (isConnectedToInternet()) {
            viewModel.getPagedProducts("")
        } else {
            Toast.makeText(
                requireContext(),
                "No internet connection",
                Toast.LENGTH_LONG
            ).show()
            "No internet connection".loge("product_issue")
            binding.tvNoData.show()
            binding.shimmerLayout.gone()
            binding.rvProductIssue.gone()
        }
    }

    private fun setupClickListener() {
        binding.btnCreateIssue.setBounceClickListener {
            dialog = CreateProductIssueFragment {
                // Re-runs the adapter's current paging source once the dialog invokes this
                // callback.
                adapter.refresh()
            }
            dialog.show(childFragmentManager, "CreateProductIssueFragment")

        }
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
            // Back can be pressed before any dialog was created, and dismiss on an unassigned
            // lateinit would throw.
            if (::dialog.isInitialized) {
                dialog.dismiss()
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            if (isConnectedToInternet()) {
                viewModel.getPagedProducts(binding.search.text.toString().trim())
            } else {
                Toast.makeText(
                    requireContext(),
                    "No internet connection",
                    Toast.LENGTH_LONG
                ).show()
                // No load starts here, so the load state listener would never reset the spinner.
                // It has to be cleared by hand.
                binding.swipeRefresh.isRefreshing = false
            }

        }
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            actionId.loge("product_issue")
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.search.text.toString().trim()
                query.loge("product_issue_querry")
                // A blank query on the search action does nothing. Swipe refresh, by contrast,
                // passes the trimmed text even when it is empty.
                if (query.isNotEmpty()) {
                    viewModel.getPagedProducts(query)
                }
                // Returning true consumes the search action.
                true
            } else false
        }
    }

    private fun observer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed. After a pause and resume it restarts and calls
            // submitData again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.productIssueList.collect { state ->
                    if (isConnectedToInternet()) {
                        binding.shimmerLayout.gone()
                        binding.tvNoData.gone()
                        binding.rvProductIssue.show()
                    }
                    state.loge("product_issue_success")
                    adapter.submitData(state)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { state ->
                binding.tvIssueCount.text =
                    "${adapter.itemCount} issue${if (adapter.itemCount > 1) "s" else ""} found"
                // Jumps back to the top once the refresh has finished and append reports that no
                // more pages remain.
                if (state.refresh is LoadState.NotLoading && state.append.endOfPaginationReached) {
                    binding.rvProductIssue.scrollToPosition(0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the primary status bar colour that onResume replaced with white.
        changeStatusBarColor(com.velsator.core.R.color.colorPrimary)
    }
}

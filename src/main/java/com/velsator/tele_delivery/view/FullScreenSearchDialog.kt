/*
 * Shows a full-screen dialog that searches dealers through the activity-scoped
 * TeleDeliveryViewModel and lists the matches; tapping a row passes that dealer to the caller's
 * callback and closes the dialog. When the view is created, the field is filled with the
 * constructor query, that query is searched at once, and collection of searchedDealers starts.
 * Loading shows a progress dialog and empties the list, Success fills the list or shows a toast,
 * and Error shows a toast. The view binding exists only between onCreateView and onDestroyView.
 */
package com.velsator.tele_delivery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.databinding.DialogFullscreenSearchBinding
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.tele_delivery.R
import com.velsator.tele_delivery.adapter.SearchAdapter
import com.velsator.tele_delivery.model.Dealer
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel
import kotlinx.coroutines.launch

class FullScreenSearchDialog(private val searchQuery: String, private val onItemSelected: (Dealer.Data.Dealer) -> Unit) :
    DialogFragment() {
    /**
     * Shared with the host activity, so findItem set elsewhere in that activity is read here.
     */
    private val viewModel: TeleDeliveryViewModel by activityViewModels()
    lateinit var adapter: SearchAdapter
    /**
     * Lazy, so the progress dialog is built on the first Loading state, when requireContext() has
     * an attached context.
     */
    private val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }
    private var _binding: DialogFullscreenSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the dialog style
        setStyle(
            STYLE_NORMAL, android.R.style.Theme_Material_DialogWhenLarge_NoActionBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogFullscreenSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogFullscreenSearchBinding.bind(view)
        // Set up the RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Forwards the chosen dealer before dismissing, so the caller gets it even though the
        // dialog closes.
        adapter = SearchAdapter { selectedItem ->
            onItemSelected(selectedItem)
            dialog?.dismiss()
        }
        binding.recyclerView.adapter = adapter

        binding.searchEditText.setText(searchQuery)

        // Clearing empties the field and the list locally without sending a search.
        binding.searchEditText.setupSearchWithClearButtonAndAction(onClear = {
            binding.searchEditText.text.clear()
            adapter.submitList(emptyList())
        }, onSearch = { searchText ->
            search(searchText)
        }, onTextChanged = {})

        // Searches the initial query right away, so results can appear without the user pressing
        // search.
        search(searchQuery)
        initObservers()
    }

    private fun search(searchText: String) {
        // When findItem is null no request is made, and the list keeps what it already shows.
        viewModel.findItem?.let {
            viewModel.dealerSearch(
                it.aempId, it.groupId, it.orderId, searchText
            )
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, resumes on return and is cancelled with the view
            // lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchedDealers.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                            adapter.submitList(listOf())
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            it.data.let { model ->
                                if (model.success) {
                                    if (model.data.isNotEmpty()) {
                                        adapter.submitList(model.data)
                                    } else toastyError(getString(R.string.no_data_found))
                                } else toastyError(model.message)
                            }
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog does not keep the destroyed view alive.
        _binding = null
    }
}

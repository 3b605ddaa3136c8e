/*
 * Shows users near the device's location in a dialog, lets the user search them by text, and hands
 * the picked entry to a callback set by the caller before closing. When the view is created, it
 * sets up the list, asks for users around the current location, starts feeding the activity-scoped
 * view model's aroundUsers states into the adapter, and wires the search box and close button.
 * Location lookups and text searches both go through fetchNearbyUser, so the list shows whatever
 * the view model last emitted.
 */
package com.velsator.support_ticket.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.support_ticket.R
import com.example.support_ticket.databinding.DialogDistributorBinding
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.debounce
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.support_ticket.domain.model.AroundUserResponse
import com.velsator.support_ticket.presentation.adapters.UserAdapter
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserDialogFragment : DialogFragment() {
    private val viewModel: SupportTicketHomeViewModel by activityViewModels()
    private var _binding: DialogDistributorBinding? = null
    /**
     * Throws if read before a view is inflated or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupListener before the text watcher is attached, so the watcher never calls it
     * uninitialized.
     */
    private lateinit var debouncedSearch: (String) -> Unit


    /**
     * Lazy at fragment level, so the same adapter instance is reused if the view is recreated; a
     * row click toasts the name, calls onDistributionClick if set, then closes the dialog.
     */
    internal val adapter: UserAdapter by lazy {
        UserAdapter { data ->
            toastyInfo(getString(R.string.user_selected, data.aempName))
            onDistributionClick?.invoke(data)
            dismiss()
        }
    }

    /**
     * Optional; when unset, a selection still shows the toast and dismisses.
     */
    var onDistributionClick: ((AroundUserResponse.Data) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getTheme())
        _binding = DialogDistributorBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // Stretches the dialog window to full width; the transparent background lets the layout's
        // own background show.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflation replaces the one from onCreateDialog, so views used later come from here.
        _binding = DialogDistributorBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached first so any Success state can be shown.
        prepareRv()
        fetchData()
        observers()
        setupListener()
    }

    private fun observers() {
        // Bound to the view lifecycle so collection stops before onDestroyView nulls the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aroundUsers.collectLatest {
                // Error, Idle and Loading leave the current list as is; only Success replaces the
                // items.
                when (it) {
                    is RequestState.Error -> {}
                    RequestState.Idle, RequestState.Loading -> {}
                    is RequestState.Success -> adapter.submitItems(it.data.data)
                }
            }

        }
    }

    private fun setupListener() {
        // An empty query falls back to the location-based fetch; otherwise the query is sent with
        // 0.0, 0.0 as coordinates.
        debouncedSearch = debounce(2000L, viewLifecycleOwner.lifecycleScope) { query ->
            if (query.isEmpty()) {
                fetchData()
            } else {
                viewModel.fetchNearbyUser(
                    0.0,
                    0.0,
                    query
                )
            }
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                debouncedSearch(s.toString())
            }
        })

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }


    private fun fetchData() {
        // When no location is available, an error toast is shown and no request is made.
        lifecycleScope.launch {
            val location = context.getCurrentLocationSuspend()
            if (location == null) {
                toastyError(getString(R.string.unable_to_get_location))
                return@launch
            }
            viewModel.fetchNearbyUser(
                location.first,
                location.second
            )
        }
    }


    private fun prepareRv() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int = R.style.Dialog95Percent
}

/*
 * Shows nearby users for the device's current location in a full-screen dialog, and merges them
 * with the view model's selected users so that no aempId appears twice. onViewCreated wires the
 * adapter callbacks, starts a fetch with an empty search, and collects viewModel.aroundUsers. Each
 * Success result is cached in the view model and then merged with the selected users and filtered
 * by the search box text. Searches cancel the previous pending job and wait 400 ms before fetching
 * again.
 */
package com.velsator.work_note.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.databinding.DialogUserWnBinding
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.view.adapter.AroundUserWnAdapter
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class UserDialogFragment(private val userType: String = "") : DialogFragment() {

    /**
     * Receives the tapped user, and also an empty Data() from both btnClose and onDismiss, so a
     * close press reaches it through both paths.
     */
    var onItemClick: ((AroundUserResponseDto.Data) -> Unit)? = null
    private var _binding: DialogUserWnBinding? = null
    /**
     * Only valid between inflation and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: WorkNoteViewModel by activityViewModels()
    /**
     * Lazy so that requireContext and viewLifecycleOwner are first read in onViewCreated, when
     * both exist.
     */
    private val adapter: AroundUserWnAdapter by lazy {
        AroundUserWnAdapter(
            requireContext(),
            viewModel,
            viewLifecycleOwner.lifecycleScope
        )
    }
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Holds the pending debounced search so that a newer query can cancel it.
     */
    private var searchJob: Job? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getTheme())
        // onCreateView inflates again and overwrites _binding, so later code works on that second
        // binding.
        _binding = DialogUserWnBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // The window attributes are written back so that MATCH_PARENT takes effect, and the
        // transparent background leaves only the layout's own background visible.
        val params = dialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogUserWnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter

        adapter.onClick = { onItemClick?.invoke(it) }
        adapter.unpin = { unpinnedUser ->
            lifecycleScope.launch {
                // For example, with selected [A, B], unpinning B saves [A]. The list shown becomes
                // [A] plus the cached fetch results, so B stays visible only if the last fetch
                // returned it.
                val updatedList = viewModel.selectedUser.toMutableList().apply {
                    loge(unpinnedUser.aempId, "unpined this user!")
                    removeAll { it.aempId == unpinnedUser.aempId }
                }
                viewModel.saveSelectedUser(updatedList)
                val allUsers = updatedList + viewModel.cachedUser
                adapter.submitList(allUsers.distinctBy { it.aempId })
            }
        }
        adapter.onMapClick = {
            openGoogleMaps(
                requireContext(),
                it.geoLat.toDouble(),
                it.geoLon.toDouble()
            )
        }
        adapter.onCallClick = {
            viewModel.makePhoneCallOrWhatsappCall(
                requireContext(),
                it.aempMobile
            )
        }

        // The first load uses an empty search text, so all nearby users matching userType are
        // requested.
        lifecycleScope.launch {
            fetchData()
        }
        observeOutlets()
        binding.searchEditText.setupSearchWithClearButtonAndAction(onClear = {
            search("")
        }, onSearch = {
            search(it)
        }) { text ->
            // Text changes are ignored; searching happens on the search action
        }

        binding.btnClose.setBounceClickListener {
            onItemClick?.invoke(AroundUserResponseDto.Data())
            dismiss()
        }
    }

    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onItemClick?.invoke(AroundUserResponseDto.Data())
    }

    override fun getTheme(): Int {
        return R.style.Dialog95Percent
    }

    private fun search(query: String? = null) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // A null query ends the job without fetching. The empty string passed by onClear still
            // fetches the full list.
            query ?: return@launch
            // If two searches arrive 200 ms apart, the first is cancelled during this delay and
            // only the second fetches.
            delay(400)
            fetchData(query)
        }
    }

    private suspend fun fetchData(searchText: String = "") {
        // A null result stops the fetch after an error toast, so aroundUsers keeps its previous
        // state.
        val location = getCurrentLocationSuspend(context)
        if (location == null) {
            toastyError(getString(R.string.unable_to_get_location))
            return
        }
        viewModel.fetchUsers(
            lat = location.first.toDouble(),
            lon = location.second.toDouble(),
            searchQuery = searchText,
            userType = userType
        )
    }

    private fun observeOutlets() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older emission when a new one arrives, and
            // collection is tied to the view lifecycle.
            viewModel.aroundUsers.collectLatest { result ->
                when (result) {
                    is RequestState.Idle -> {}
                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        // This cache is what the unpin path merges with, so it always holds the
                        // latest unfiltered fetch.
                        viewModel.cachedUser = result.data.data.toMutableList()
                        updateListwithLocalData(result.data.data)
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(result.error)
                    }
                }
            }
        }
    }

    private fun updateListwithLocalData(fetchedData: List<AroundUserResponseDto.Data>) {
        lifecycleScope.launch {
            val localUsers = viewModel.selectedUser.toMutableList()
            // distinctBy keeps the first occurrence, so a locally selected copy wins over a
            // fetched one with the same aempId.
            val merged = (localUsers + fetchedData).distinctBy { it.aempId }
            // Keep only users matching the current search text by name or code
            adapter.submitList(merged.filter {
                // Name matching ignores case, while code matching compares the code's string form
                // with case taken into account.
                binding.searchEditText.text.isEmpty() || it.aempName.contains(binding.searchEditText.text, true) || it.aempCode.toString().contains(binding.searchEditText.text)
            })
        }
    }

}

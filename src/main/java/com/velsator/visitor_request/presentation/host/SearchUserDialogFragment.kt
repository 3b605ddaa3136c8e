/*
 * Presents a full-screen dialog that lists users from UserRepository, filters them as the user
 * types, and returns the chosen user through onItemClick. onViewCreated wires the close button,
 * the list and the search field, then loads the unfiltered list. Each keystroke, clear or search
 * action cancels the pending search and schedules a new one after a short delay. Each load calls
 * searchUsers and maps the returned RequestState onto the list, a progress dialog or an error
 * toast.
 */
package com.velsator.visitor_request.presentation.host

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.visitor_request.R
import com.velsator.visitor_request.data.repository.UserRepository
import com.velsator.visitor_request.databinding.DialogSearchUserBinding
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.visitor_request.presentation.host.adapter.UserAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchUserDialogFragment : Hilt_SearchUserDialogFragment() {
    
    private var _binding: DialogSearchUserBinding? = null
    private val binding get() = _binding!!
    
    @Inject
    lateinit var userRepository: UserRepository
    /**
     * Lazy, so the progress dialog is created on first use, when a context is attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    
    /**
     * Set by the caller before showing; if it is null, picking a row only closes the dialog.
     */
    var onItemClick: ((SimpleUser) -> Unit)? = null
    
    private lateinit var adapter: UserAdapter
    /**
     * Holds only the latest pending search, so cancelling it during the delay drops the previous
     * query.
     */
    private var searchJob: Job? = null
    private var fetchJob: Job? = null
    
    override fun getTheme(): Int {
        return R.style.Dialog95Percent
    }
    
    /**
     * Builds a plain Dialog and sets its window to fill both dimensions with a transparent
     * background, so the layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(requireContext(), getTheme())
        _binding = DialogSearchUserBinding.inflate(layoutInflater)
        builder.setContentView(binding.root)

        val window = builder.window
        val layoutParams = window?.attributes

        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT

        builder.window?.attributes = layoutParams
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return builder
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSearchUserBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupUI()
        setupRecyclerView()
        setupSearch()
        fetchData()
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    
    private fun setupUI() {
        binding.btnClose.setBounceClickListener {
            dismiss()
        }
    }
    
    private fun setupRecyclerView() {
        adapter = UserAdapter()
        
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        
        // The callback runs before dismiss, so the caller receives the user while the dialog is
        // still attached.
        adapter.onItemClick = { user ->
            onItemClick?.invoke(user)
            dismiss()
        }
    }
    
    private fun setupSearch() {
        binding.searchEditText.setupSearchWithClearButtonAndAction(
            onClear = {
                search("")
            },
            onSearch = { searchText ->
                search(searchText)
            },
            onTextChanged = { text ->
                search(text)
            }
        )
    }
    
    /**
     * Debounce trace: typing "a" and then "ab" within 400 ms cancels the first job during its
     * delay, so only "ab" reaches fetchData. A null searchText only cancels the pending job.
     */
    private fun search(searchText: String? = null) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            searchText?.let {
                delay(400) // Debounce search
                // fetchData launches its own coroutine in lifecycleScope, so cancelling searchJob
                // after this point does not stop a request that has already started.
                fetchData(it)
            }
        }
    }
    
    /**
     * The empty-string default is what the initial load in onViewCreated uses.
     */
    private fun fetchData(searchText: String = "") {
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            try {
                // Each call handles one returned state: Loading shows the progress dialog, and
                // every other branch dismisses it.
                when (val state = userRepository.searchUsers(searchText)) {
                    is RequestState.Success -> {
                        // Replaces the whole list with the results for this query.
                        adapter.setData(state.data)
                        progressDialog.dismiss()
                    }
                    
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                    
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }
                    
                    else -> {
                        progressDialog.dismiss()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any exception also dismisses progress; the toast falls back to a fixed text when
                // the exception has no message.
                progressDialog.dismiss()
                toastyError(e.message ?: "Error searching for users")
            }
        }
    }
    
}

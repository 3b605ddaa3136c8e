/*
 * Shows a full-screen dialog that lists users near the device and lets the user search, open a
 * user's location on a map, call them and pick them. onViewCreated sets up the list, the listeners
 * and the observers, then starts a fetch that reads the current location and calls
 * viewModel.fetchUsers. The aroundUsers state switches between the loading placeholder and the
 * list. On success the result is cached, merged with the already selected users, filtered by the
 * search box text and submitted to the adapter. The close button works only while selectedUserFlow
 * holds at least one user.
 */
package com.velsator.work_note.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentUserBottomSheetBinding
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.velsator.work_note.view.adapter.AroundUserWnAdapter2

/**
 * userType is passed through unchanged as loginType on every fetch.
 */
class UserDialogFragment2(private val userType:String="") : DialogFragment() {
    
    private var _binding: FragmentUserBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the selection and cachedUser are shared with the activity
     * and outlive this dialog.
     */
    internal val viewModel: WorkNoteViewModel by activityViewModels()

    private var searchJob: Job? = null

    /**
     * Receives the user tapped in the list, and also an empty Data on every dismiss, so a receiver
     * must tell a real pick from an empty one.
     */
    var onItemClick: ((AroundUserResponseDto.Data) -> Unit)? = null

    companion object {
        private const val SEARCH_DEBOUNCE_DELAY = 400L
        private const val DEFAULT_LATITUDE = 0.0
        private const val DEFAULT_LONGITUDE = 0.0
        private const val COLOR_ENABLED = "#00a63e"
        private const val COLOR_DISABLED = "#DCDCDC"
    }

    /**
     * Lazy because it needs requireContext and viewLifecycleOwner, which exist only once the view
     * is created; the first access is in setupRecyclerView.
     */
    private val adapter : AroundUserWnAdapter2 by lazy {
        AroundUserWnAdapter2(requireContext(), viewModel,viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edge-to-edge insets: pad the root so content stays clear of the status and navigation bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }

        setupRecyclerView()
        setupListeners()
        observeViewModelStates()
        performInitialDataFetch()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background lets the layout's own background show, and
        // MATCH_PARENT makes the dialog fill the screen.
        return Dialog(requireContext(), R.style.FullScreenDialog).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again once the dialog is started, so the window still fills
        // the screen after it is shown.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchJob?.cancel()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notify the listener with an empty user when the dialog closes
        onItemClick?.invoke(AroundUserResponseDto.Data())
    }

    private fun setupRecyclerView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserDialogFragment2.adapter
        }
        setupAdapterCallbacks()
    }

    private fun setupAdapterCallbacks() {
        adapter.onClick = { selectedUser -> onItemClick?.invoke(selectedUser) }
        adapter.onMapClick = { user -> openUserLocationOnMap(user) }
        adapter.onCallClick = { user -> makeCallToUser(user) }
    }

    private fun setupListeners() {
        binding.searchEditText.setupSearchWithClearButtonAndAction(
            onClear = { performSearch("") },
            onSearch = { query -> performSearch(query) }
        ) { }
        binding.btnBack.setBounceClickListener {
            dismiss()
        }
    }

    private fun observeViewModelStates() {
        observeSelectedUsers()
        observeUsersFetchState()
    }

    private fun observeSelectedUsers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns, so the close
            // button is refreshed with the latest selection.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedUserFlow.collectLatest { selectedList ->
                    updateCloseButtonState(selectedList.isNotEmpty())
                }
            }
        }
    }

    private fun observeUsersFetchState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the selection observer, this one collects for the whole view lifecycle and is
            // not paused while the view is stopped.
            viewModel.aroundUsers.collectLatest { state ->
                handleUsersFetchState(state)
            }
        }
    }

    private fun handleUsersFetchState(state: RequestState<*>) {
        when (state) {
            is RequestState.Idle -> { }
            is RequestState.Loading -> {
                binding.rv.visibility=View.GONE
                binding.shimmerLayout.visibility=View.VISIBLE
            }
            is RequestState.Success -> handleSuccessfulUsersFetch(state)
            is RequestState.Error -> handleUsersFetchError(state)
        }
    }

    private fun handleSuccessfulUsersFetch(state: RequestState.Success<*>) {
        binding.rv.visibility=View.VISIBLE
        binding.shimmerLayout.visibility = View.GONE
        // If the data is not an AroundUserResponseDto or its list is null, the adapter is not
        // updated and it keeps its previous items.
        val response = state.data as? AroundUserResponseDto
        response?.data?.let { fetchedUsers ->
            viewModel.cachedUser = fetchedUsers.toMutableList()
            updateUserListWithLocalData(fetchedUsers)
        }
    }

    private fun handleUsersFetchError(state: RequestState.Error) {
        binding.shimmerLayout.visibility = View.GONE
        binding.rv.visibility = View.VISIBLE
        toastyError(this, state.error)
    }

    private fun performSearch(query: String) {
        // Each call cancels the pending search and waits 400 ms before fetching, so only the
        // latest of two quick searches fetches.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.rv.visibility=View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            delay(SEARCH_DEBOUNCE_DELAY)
            fetchUsersData(query)
        }
    }

    private fun performInitialDataFetch() {
        viewLifecycleOwner.lifecycleScope.launch {
            fetchUsersData()
        }
    }

    private suspend fun fetchUsersData(query: String = "") {
        // Without a location the fetch is skipped and only an error toast is shown.
        val location = getCurrentUserLocation() ?: run {
            showLocationError()
            return
        }

        viewModel.fetchUsers(
            lat = location.first,
            lon = location.second,
            searchQuery = query,
            userType = userType
        )
    }

    private suspend fun getCurrentUserLocation(): Pair<Double, Double>? {
        return getCurrentLocationSuspend(context)
    }

    private fun showLocationError() {
        toastyError(this, getString(R.string.unable_to_get_location))
    }

    private fun updateUserListWithLocalData(fetchedUsers: List<AroundUserResponseDto.Data>) {
        // Runs inside a coroutine because combineAndFilterUsers is a suspend function.
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedUsers = viewModel.selectedUser
            val finalList = combineAndFilterUsers(selectedUsers, fetchedUsers)
            adapter.submitList(finalList)
        }
    }

    private suspend fun combineAndFilterUsers(
        selectedUsers: List<AroundUserResponseDto.Data>,
        fetchedUsers: List<AroundUserResponseDto.Data>
    ): List<AroundUserResponseDto.Data> {
        // Filters by the text currently in the box, not by the query the fetch was made with.
        val searchQuery = binding.searchEditText.text.toString()

        // Selected users come first, so distinctBy keeps the selected copy when an id repeats. For
        // example, selected [A(id 1)] and fetched [A'(id 1), B(id 2)] give [A, B].
        val combinedList = (selectedUsers + fetchedUsers)
            .distinctBy { it.aempId }

        return combinedList.filter { user ->
            searchQuery.isEmpty() || matchesSearchQuery(user, searchQuery)
        }
    }

    private fun matchesSearchQuery(user: AroundUserResponseDto.Data, query: String): Boolean {
        // The name match ignores case but the code match does not. Query "ab" matches the name
        // "Abdul" but not the code "AB12".
        return user.aempName.contains(query, ignoreCase = true) ||
               user.aempCode.contains(query)
    }

    private fun openUserLocationOnMap(user: AroundUserResponseDto.Data) {
        // A missing or unparsable coordinate falls back to 0.0.
        val latitude = user.geoLat?.toDoubleOrNull() ?: DEFAULT_LATITUDE
        val longitude = user.geoLon?.toDoubleOrNull() ?: DEFAULT_LONGITUDE
        openGoogleMaps(requireContext(), latitude, longitude)
    }

    private fun makeCallToUser(user: AroundUserResponseDto.Data) {
        viewModel.makePhoneCallOrWhatsappCall(requireContext(), user.aempMobile)
    }

    private fun updateCloseButtonState(hasSelection: Boolean) {
        // Green with a click handler while users are selected; grey with no click handler
        // otherwise. This runs on every emission of selectedUserFlow.
        val colorHex = if (hasSelection) COLOR_ENABLED else COLOR_DISABLED
        binding.btnClose.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))

        if (hasSelection) {
            binding.btnClose.setBounceClickListener {
                dismiss()
            }
        } else {
            binding.btnClose.setOnClickListener(null)
        }
    }
}

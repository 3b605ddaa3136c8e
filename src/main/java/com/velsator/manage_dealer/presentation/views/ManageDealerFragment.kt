/*
 * Shows a paged, location-based list of dealers and lets the user filter it by radius and search
 * text, edit or delete a dealer, or start a survey for one. On attach, the stored preferences
 * load. The first preferred radius triggers the first fetch, and every preference becomes a radio
 * button. Search edits, radio clicks, swipe-to-refresh and retry all go through getOutletsPaged
 * and then fetchData, which gets the current location and submits the ViewModel's paging stream to
 * the adapter. The adapter's load state switches the loading, error and list views. The shared
 * resultState drives the toasts for deletions.
 */
package com.velsator.manage_dealer.presentation.views

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.*
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.databinding.FragmentManageDealerBinding
import com.velsator.manage_dealer.presentation.adapter.DealerAdapterPaged
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel
import com.google.gson.Gson
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ManageDealerFragment : Fragment() {
    lateinit var binding: FragmentManageDealerBinding
    /**
     * Scoped to the activity, so the selected radius, cached surveys and selected dealer are
     * shared with the survey dialogs and other fragments of the same activity.
     */
    internal val viewModel: ManageOutletViewModel by activityViewModels()
    /**
     * Built lazily because requireContext() only works once the fragment is attached.
     */
    private val progressDialog by lazy {
        val progressDialog = ProgressDialog.Builder(requireContext()).build()
        progressDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageDealerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loge("onViewCreated", "survey1122")
        // Subscribing here starts the survey fetch, which presumably fills cachedSurveyData that
        // the delete and survey handlers read later. All states are ignored in this method.
        viewModel.fetchSurveyList().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Loading -> {
                }

                is RequestState.Success -> {
                }

                is RequestState.Error -> {
                }

                RequestState.Idle -> {}
            }
        }
        setupUI()
        setupListener()
        setupObserver()
    }

    /**
     * Runs from onAttach, before onCreateView, so anything touching binding inside this collector
     * relies on the Success state arriving after the view has been inflated.
     */
    private fun fetchPrefData() {
        viewModel.getPreferences()
        collectWithLifecycle(this, viewModel.prefState) { state ->
            when (state) {
                is RequestState.Loading -> Log.d(TAG, "getOutletsPaged: setupObserver: Loading")
                is RequestState.Success -> {
                    Log.d(TAG, "getOutletsPaged: setupObserver: Success: ${state.data.prefList}")
                    val prefItems = state.data.prefList

                    // With an empty preference list, no radius is selected and no initial fetch
                    // happens, so the list stays empty until some other action fetches.
                    if (prefItems.isNotEmpty()) {
                        viewModel.apply {
                            selectedRadius = prefItems[0].radiusMeter
                        }
                        fetchData(prefItems[0].radiusMeter, null)
                    }
                    // post defers the rebuild until the radio group is laid out. Clearing first
                    // stops buttons from piling up when prefState emits more than once.
                    binding.radioGroup.post {
                        binding.radioGroup.removeAllViews()
                        prefItems.forEach { data ->
                            RadioButton(requireContext()).apply {
                                // Only the first preference starts checked, matching the radius
                                // used for the initial fetch.
                                if (data.id == prefItems[0].id)
                                    isChecked = true
                                id = View.generateViewId()
                                text = "${data.radiusMeter} M"
                                binding.radioGroup.addView(this)
                                setOnClickListener {
                                    // Clearing the text fires afterTextChanged with an empty
                                    // string, which only hides the clear button. The fetch below
                                    // has a null search text, so it runs without the debounce
                                    // delay.
                                    binding.search.setText("")
                                    getOutletsPaged(
                                        data.radiusMeter,
                                        null, " radioButton.setOnClickListener"
                                    )
                                    viewModel.selectedRadius = data.radiusMeter
                                    log(viewModel.selectedRadius, TAG, "selectedRadius")
                                }
                            }
                        }
                    }
                }

                is RequestState.Error -> {
                    Log.d(TAG, "setupObserver: Error: ${state.error}")
                }

                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fetchPrefData()
    }

    private fun setupListener() {
        // Handlers are attached to the error layout's retry button and to the other controls. The
        // retry handler re-registers the load-state listener and refetches with the selected radius
        // and no search text.
        binding.layoutError.btnTryAgain.setBounceClickListener {
            lifecycleScope.launch {
                handlePagingLoadState()
                getOutletsPaged(viewModel.selectedRadius, from = "btnTryAgain")
            }
        }

        binding.btnMenu.setBounceClickListener {
            // The drawer id is looked up by name in the host app's package at runtime rather than
            // through this module's R class.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier(
                    "drawer_layout", "id", requireActivity().packageName
                )
            ).open()
        }
        binding.btnBack.setBounceClickListener(this::onBackPressed)

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every non-empty edit calls getOutletsPaged with viewModel.selectedRadius. The 400 ms
            // debounce means only the last of a rapid burst
            // of keystrokes actually fetches.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    getOutletsPaged(viewModel.selectedRadius, s.toString(), "doAfterTextChanged")
                    binding.btnClearText.visible()
                } else {
                    binding.btnClearText.invisible()
                }
            }
        })

        // The search key fetches right away with the current text, but it still goes through the
        // same debounce, so it cancels any keystroke fetch that is waiting.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getOutletsPaged(
                    viewModel.selectedRadius, binding.search.text.toString(), "setOnEditorActionListener"
                )
                true
            } else false
        }
        binding.btnClearText.setBounceClickListener {
            binding.search.setText("")
            handlePagingLoadState()
            getOutletsPaged(viewModel.selectedRadius, from = "btnClearText click")
        }

        // The "type" argument tells the modify screen to create a new dealer. The adapter's edit
        // click passes "edit" along with a siteId.
        binding.fabAddStore.setBounceClickListener {
            findNavController().navigate(
                R.id.action_navManageOutlet_to_navModifyOutlet,
                bundleOf("type" to "create")
            )
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun setupUI() {
        binding.recyclerView.adapter = adapter
        handlePagingLoadState()
        swipeRefresh()
        // The preference radio group is hidden for users whose role passes isSR().
        if (user.roleId.isSR()) {
            binding.holderPreference.gone()
        } else {
            binding.holderPreference.visible()
        }
        // The navigation argument arrives as URL-safe Base64 encoded JSON
        val navArg = arguments?.getString("nav_arg")
        val navType: NavType? = if (navArg != null) {
            try {
                // The literal "no_data" means no payload. Decoding or parsing failures also fall
                // back to a null NavType instead of crashing.
                if (navArg != "no_data") {
                    val json = Base64.UrlSafe.decode(navArg).decodeToString()
                    Gson().fromJson(json, NavType::class.java)
                } else null
            } catch (e: Exception) {
                null
            }
        } else null
        // A NavType whose isDataNull() is true is stored as null data, while the from-app-module
        // flag comes only from a non-null NavType.
        val navData = NavData(
            navType != null && navType.isFromAppModule,
            if (navType == null || !navType.isDataNull) navType else null
        )
        // The back callback is enabled only when the screen was opened from the app module. In
        // that case back finishes the whole activity instead of popping the navigation stack. The
        // callback is tied to the view lifecycle, so it is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            navData.isFromAppModule
        ) {
            activity?.finish()
        }
    }

    private fun swipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh reuses the radius the user last selected.
            getOutletsPaged(viewModel.selectedRadius, null, "swipe")
        }
    }

    /**
     * Lazy, so the same adapter and its paging data survive view recreation while the fragment
     * instance lives.
     */
    private val adapter: DealerAdapterPaged by lazy {
        DealerAdapterPaged(onClickEdit = {
            findNavController().navigate(
                R.id.action_navManageOutlet_to_navModifyOutlet,
                bundleOf("type" to "edit", "siteId" to it.dealerId)
            )
        }, onClickDelete = { outlet ->
            requireContext().showCustomDialog(
                4,
                message = getString(R.string.are_you_want_to_delete),
                onPositiveClick = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // If no surveys are cached, the delete is sent with survey id 0.
                        val surveyId = if (viewModel.cachedSurveyData.isNotEmpty()) {
                            viewModel.cachedSurveyData[0].surveyId
                        } else 0
                        // If the location cannot be obtained, the delete still goes ahead with
                        // coordinates 0.0, 0.0.
                        val latLong = requireContext().getCurrentLocationSuspend()
                        viewModel.deleteOutlet(
                            outlet.dealerId,
                            siteCode = outlet.dealerCode,
                            surveyId = surveyId,
                            geoLat = latLong?.first ?: 0.0,
                            geoLon = latLong?.second ?: 0.0
                        )
                    }
                },
            )
        }, onClickSurvey = { outlet ->
            (viewModel.selectedAnswers.value as? MutableList)?.clear()
            loge("outletCrash outlet in onClickSurvey: ${outlet.toJson()}")
            viewModel.selectedDealer = outlet
            if (viewModel.cachedSurveyData.size == 1) {
                // When exactly one survey is cached, its questions open directly. For any other
                // count, including zero, the topics dialog opens so the user can choose.
                SurveyQuestionDialogFragment().apply {
                    arguments = Bundle().apply {
                        val item = viewModel.cachedSurveyData[0]
                        putString("item", item.toJson())
                        putString("outlet", outlet.toJson())
                    }
                }.show(parentFragmentManager, "fullScreenDialog")
            } else {
                SurveyTopicsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("item", outlet.toJson())
                        putString("outlet", outlet.toJson())
                    }
                }.show(parentFragmentManager, "fullScreenDialog")
            }
        })
    }

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Each call replaces the listener added by the previous call, so repeated retries or clears
     * update the views once per state change.
     */
    internal fun handlePagingLoadState() {
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            loadState.refresh.log()
            loadState.append.log()
            // Only the refresh state decides visibility. Errors during append or prepend leave the
            // list showing.
            when (val loadType = loadState.refresh) {
                is LoadState.Loading -> {
                    binding.layoutLoading.visible()
                    binding.layoutError.layoutError.gone()
                }

                is LoadState.Error -> {
                    toastyError(loadType.error.message)
                    binding.recyclerView.gone()
                    binding.layoutError.layoutError.visible()
                    binding.layoutLoading.gone()
                }

                is LoadState.NotLoading -> {
                    binding.recyclerView.visible()
                    binding.layoutLoading.gone()
                    binding.layoutError.layoutError.gone()
                }
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    /**
     * Holds the pending debounced request so that a newer request can cancel it.
     */
    private var searchJob: Job? = null

    private var fetchJob: Job? = null

    /**
     * For example, typing "a" and then "ab" within 400 ms cancels the first job during its delay,
     * so only "ab" is fetched. Requests without search text skip the delay and fetch immediately.
     */
    private fun getOutletsPaged(radius: Int = 50, searchText: String? = null, from: String) {
        Log.e(TAG, "getOutletsPaged: from1: $from",)
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            if (searchText != null) delay(400)
            fetchData(radius, searchText)
        }
    }

    /**
     * The work launches as a new coroutine of lifecycleScope, not as a child of searchJob.
     * Cancelling searchJob therefore only stops a fetch still waiting in the delay; a collection
     * that has already started is cancelled here by the next fetch.
     */
    internal fun fetchData(radius: Int, searchText: String?) {
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            val latLong = context.getCurrentLocationSuspend()
            if (latLong != null) {
                viewModel.getOutlets(latLong.first, latLong.second, radius, searchText)
                    .collect {
                        // The refresh spinner stops on the first PagingData emission. When the
                        // location is unavailable, it is reset in the else branch.
                        binding.swipeRefreshLayout.isRefreshing = false
                        adapter.submitData(it)
                    }
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                toastyError(getString(R.string.unable_to_get_location))
            }
        }
    }

    /**
     * The progress dialog is dismissed on every emission, including Idle and Loading, before any
     * toast appears.
     */
    private fun setupObserver() {
        collectWithLifecycle(this, viewModel.resultState) { state ->
            progressDialog.dismiss()
            when (state) {
                is RequestState.Error -> {
                    toastyError(state.error)
                }

                is RequestState.Success -> {
                    toastySuccess(state.data.message)
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "ManageOutlet"
    }

}

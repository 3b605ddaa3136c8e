/*
 * Shows a paged list of outlets near the device's current location, filtered by a radius taken
 * from user preferences and by optional search text. Preferences loaded at attach build the radius
 * radio buttons and start the first fetch. Radio clicks, swipe refresh, typing, retry and clear
 * all go through getOutletsPaged, which cancels the previous job and delays searches before
 * fetchData reads the location and submits paging data to the adapter. Item callbacks open edit
 * screens, confirm deletion or open survey dialogs, sharing state through the activity-scoped view
 * model, and delete results come back through resultState as toasts.
 */
package com.velsator.manage_outlet.presentation.views

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.isSR
import com.velsator.core.utils.loge
import com.velsator.core.utils.log
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.FragmentManageOutletBinding
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.presentation.adapter.OutletsAdapterPaged
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class ManageOutletFragment : Fragment() {

    lateinit var binding: FragmentManageOutletBinding
    /**
     * Scoped to the activity, so the survey dialogs opened below see the same selectedOutlet,
     * selectedAnswers and cachedSurveyData that this fragment sets.
     */
    val viewModel by activityViewModels<ManageOutletViewModel>()
    /**
     * Holds the latest pending fetch so the next call to getOutletsPaged can cancel it before
     * starting its own.
     */
    private var searchJob: Job? = null
    private var fetchJob: Job? = null
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    /**
     * Lazy so the callbacks, which need navigation and context, are built on first use in setupUI
     * and not during construction.
     */
    val adapter by lazy {
        OutletsAdapterPaged(onClickEdit = { data ->
            if (user.countryId == 14) {
                // Both edit routes pass type "edit" and the outlet's id as siteId; only the
                // destination differs by user.countryId.
                findNavController().navigate(
                    R.id.action_navManageOutlet_to_modifyOutletMalaysiaFragment,
                    bundleOf(
                        "type" to "edit",
                        "siteId" to data.outletId
                    )
                )
            } else {
                findNavController().navigate(
                    R.id.action_navManageOutlet_to_navModifyOutlet,
                    bundleOf(
                        "type" to "edit",
                        "siteId" to data.outletId
                    )
                )
            }
        }, onClickDelete = { data ->
            requireContext().showCustomDialog(
                type = 4,
                message = getString(R.string.are_you_want_to_delete),
                onPositiveClick = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The survey id comes from the first cached survey entry, which must be a
                        // Survey.SurveyQuestionItem or the cast throws; with an empty cache it is
                        // 0.
                        val surveyId =
                            if (viewModel.cachedSurveyData.isNotEmpty()) (viewModel.cachedSurveyData[0] as Survey.SurveyQuestionItem).surveyId else 0

                        // A missing location does not stop the delete: both coordinates fall back
                        // to 0.0.
                        val location = getCurrentLocationSuspend(requireContext())
                        viewModel.deleteOutlet(
                            data.outletId,
                            data.outletCode,
                            surveyId,
                            location?.first ?: 0.0,
                            location?.second ?: 0.0
                        )
                    }
                },
            )
        }, onClickSurvey = { data ->
            (viewModel.selectedAnswers.value as? MutableList)?.clear()
            "outletCrash outlet in onClickSurvey: ${data.toJson()}".loge()

            viewModel.selectedOutlet = data
            if (viewModel.cachedSurveyData.size == 1) {
                // Exactly one cached survey opens the question dialog directly with that survey as
                // JSON; any other count, including zero, opens the topics dialog.
                val notificationDialogFragment = SurveyQuestionDialogFragment()
                val args = Bundle().apply {
                    putString("item", viewModel.cachedSurveyData[0].toJson())
                    putString("outlet", data.toJson())
                }
                notificationDialogFragment.arguments = args
                notificationDialogFragment.show(
                    parentFragmentManager,
                    "fullScreenDialog"
                )
            } else {
                val notificationDialogFragment = SurveyTopicsDialogFragment()
                val args = Bundle().apply {
                    putString("item", data.toJson())
                    putString("outlet", data.toJson())
                }
                notificationDialogFragment.arguments = args
                notificationDialogFragment.show(
                    parentFragmentManager,
                    "fullScreenDialog"
                )
            }

        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentManageOutletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "onViewCreated".loge("survey1122")
        // Every state branch is empty, so the observer only keeps the returned LiveData observed
        // while the view exists.
        viewModel.fetchSurveyList().observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Loading -> {}
                is RequestState.Success -> {}
                is RequestState.Error -> {}
                RequestState.Idle -> {}
            }
        }

        // setupUI runs first so the adapter is attached to the list before any listener can
        // trigger a load.
        setupUI()
        setupListener()
        setupObserver()

    }

    /**
     * The first preference drives everything: its radius becomes selectedRadius and starts the
     * first fetch, and its button is checked. An empty list starts no fetch and leaves the radio
     * group empty.
     */
    private fun fetchPrefData() {
        viewModel.getPreferences()
        collectWithLifecycle(viewModel.prefState) {
            when (it) {
                is RequestState.Loading -> Log.d(TAG, "getOutletsPaged: setupObserver: Loading")

                is RequestState.Success -> {
                    Log.d(TAG, "getOutletsPaged: setupObserver: Success: ${it.data.prefList}")
                    val prefList = it.data.prefList
                    if (prefList.isNotEmpty()) {
                        viewModel.selectedRadius = (prefList[0].radiusMeter)
                        fetchData(prefList[0].radiusMeter, null)
                    }
                    // Posting defers the rebuild onto the group's message queue, and
                    // removeAllViews stops a repeated Success emission from adding duplicate
                    // buttons.
                    binding.radioGroup.post {
                        binding.radioGroup.removeAllViews()
                        prefList.forEach {
                            RadioButton(requireContext()).also { radioButton ->
                                if (it.id == prefList[0].id) {
                                    radioButton.isChecked = true
                                }
                                // Generated ids keep each button distinct so the RadioGroup can
                                // track which one is checked.
                                radioButton.id = View.generateViewId()
                                radioButton.text = "${it.radiusMeter} M"
                                binding.radioGroup.addView(radioButton)
                                // Clearing the search text first means the refetch below uses only
                                // the new radius; the empty text itself only hides the clear
                                // button.
                                radioButton.setOnClickListener { _ ->
                                    binding.search.setText("")
                                    getOutletsPaged(it.radiusMeter, from = " radioButton.setOnClickListener")
                                    viewModel.selectedRadius = it.radiusMeter
                                    viewModel.selectedRadius.log(TAG, "selectedRadius")
                                }
                            }
                        }
                    }

                }

                is RequestState.Error -> Log.d(TAG, "setupObserver: Error: ${it.error}")

                else -> {}
            }
        }
    }

    /**
     * Preferences are requested here, before onCreateView, so loading starts as soon as the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fetchPrefData()
    }

    private fun setupListener() {
        // Retry registers the load-state listener again and reloads with selectedRadius.
        binding.layoutError.btnTryAgain.setBounceClickListener {
            lifecycleScope.launch {
                handlePagingLoadState()
                getOutletsPaged(viewModel.selectedRadius, from = "btnTryAgain")
            }

        }
        binding.btnMenu.setBounceClickListener {
            // The drawer belongs to the host activity, so its id is looked up by name in the
            // activity's package at runtime.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)
            ).open()

        }
        binding.btnBack.setBounceClickListener {
            onBackPressed(this, it)
        }

        // Non-empty text starts a delayed search; empty text only hides the clear button and does
        // not refetch.
        binding.search.doAfterTextChanged { s ->
            if (s.toString().isNotEmpty()) {
                getOutletsPaged(viewModel.selectedRadius, searchText = s.toString(), from = "doAfterTextChanged")
                binding.btnClearText.visible()
            } else {
                binding.btnClearText.invisible()
            }
        }
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trigger your search function
                getOutletsPaged(viewModel.selectedRadius, searchText = binding.search.text.toString(), from = "setOnEditorActionListener")
                // Returning true consumes the search action so the keyboard does not handle it
                // further.
                true
            } else {
                false
            }
        }
        binding.btnClearText.setBounceClickListener {
            binding.search.setText("")
            // setText("") fires doAfterTextChanged with empty text, which hides the clear button;
            // the list is then reloaded without a search term.
            handlePagingLoadState()
            getOutletsPaged(viewModel.selectedRadius, from = "btnClearText click")

        }
        binding.fabAddStore.setBounceClickListener {

            // Creation uses the same countryId split as editing but passes only type "create".
            if (user.countryId == 14) {
                findNavController().navigate(
                    R.id.action_navManageOutlet_to_modifyOutletMalaysiaFragment,
                    bundleOf(
                        "type" to "create"
                    )
                )
            } else {
                findNavController().navigate(
                    R.id.action_navManageOutlet_to_navModifyOutlet,
                    bundleOf("type" to "create")
                )
            }
        }
    }


    /**
     * The opt-in is required for kotlin.io.encoding.Base64 used to decode the navigation argument.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun setupUI() {
        binding.recyclerView.adapter = adapter
        handlePagingLoadState()
        swipeRefresh()

        // The radius preference controls are hidden for roles that isSR accepts.
        if (user.roleId.isSR()) {
            binding.holderPreference.gone()
        } else {
            binding.holderPreference.visible()
        }

        activity?.onBackPressedDispatcher?.let { dispatcher ->
            // "nav_arg" holds URL-safe Base64 encoded JSON of NavType, or "no_data"
            val navType = arguments?.getString("nav_arg")?.let { navArg ->
                try {
                    // The "no_data" marker, a missing argument and any decode or JSON failure all
                    // leave navType null.
                    if (navArg != "no_data") {
                        Gson().fromJson(Base64.UrlSafe.decode(navArg).decodeToString(), NavType::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // The callback's enabled flag is isFromAppModule of a NavData built from the decoded
            // value, whose first argument is true only when a NavType was decoded and its
            // isFromAppModule is set.
            dispatcher.addCallback(
                viewLifecycleOwner,
                NavData(
                    navType != null && navType.isFromAppModule,
                    if (navType == null || !navType.isDataNull) navType else null
                ).isFromAppModule
            ) {
                // While the callback is enabled, back closes the whole activity instead of popping
                // this fragment.
                activity?.finish()
            }
        }
    }


    private fun swipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh uses selectedRadius with no search text; the spinner is turned off when
            // fetchData receives paging data or finds no location.
            getOutletsPaged(viewModel.selectedRadius, from = "swipe")
        }
    }

    /**
     * Observes paging load state and updates UI accordingly
     */
    fun handlePagingLoadState() {
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
    }

    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        // Only the refresh state drives the UI: Loading shows the loading overlay, Error toasts
        // the message and swaps the list for the error layout, NotLoading shows the list.
            loadState.refresh.log()
            loadState.append.log()

            when (val refresh = loadState.refresh) {

                is LoadState.Loading -> {
                    binding.layoutLoading.visible()

                    binding.layoutError.layoutError.gone()
                }

                is LoadState.Error -> {
                    toastyError(this@ManageOutletFragment, refresh.error.message)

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

    /**
     * radius falls back to 50 when callers omit it, and from is used only in the log line.
     */
    private fun getOutletsPaged(
        radius: Int = 50,
        searchText: String? = null,
        from: String
    ): Unit {
        Log.e(TAG, "getOutletsPaged: from1: $from")

        // Cancelling first means only the newest request can reach fetchData.
        searchJob?.cancel() // Cancel previous job
        searchJob = lifecycleScope.launch {
            // Only searches wait: typing "a" then "ab" within 400 ms cancels the "a" job during
            // its delay, so only "ab" is fetched. Calls without search text fetch at once.
            if (searchText != null) delay(400) // Wait before executing search
            fetchData(radius, searchText)
        }
    }

    /**
     * fetchData starts its own coroutine in lifecycleScope and cancels the one it started before,
     * so only the newest fetch keeps collecting.
     */
    fun fetchData(
        radius: Int,
        searchText: String?
    ) {
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            val location = getCurrentLocationSuspend(context)
            // Without a location nothing is fetched; the user sees an error toast and the list
            // keeps its current data.
            if (location == null) {
                binding.swipeRefreshLayout.isRefreshing = false
                toastyError(this@ManageOutletFragment, getString(R.string.unable_to_get_location))
                return@launch
            }

            val outlet = viewModel.getOutlets(
                location.first, location.second, radius, searchText
            )

            // Each PagingData emitted replaces the adapter's contents, and every emission stops
            // the swipe-refresh spinner.
            outlet.collect {
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.submitData(it)
            }
        }
    }

    private fun setupObserver() {

        // The progress dialog is dismissed for every state, then only Success and Error show a
        // toast.
        collectWithLifecycle(viewModel.resultState) { state ->
            progressDialog.dismiss()
            when (state) {
                is RequestState.Success -> {
                    toastySuccess(this@ManageOutletFragment, state.data.message)
                }

                is RequestState.Error -> {
                    toastyError(this@ManageOutletFragment, state.error)
                }

                else -> Unit
            }
        }
    }

    companion object {
        private const val TAG = "ManageOutlet"
    }
}

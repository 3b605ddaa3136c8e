/*
 * Presents a dialog where the user switches the order screens between online and offline mode and
 * manages which thanas are stored for offline use. The activity-scoped OrderViewModel holds the
 * mode, the thana list and each thana's download status, so that state outlives the dialog.
 * Turning the switch on, or opening the dialog already in offline mode, calls fetchSrThanaList.
 * The result arrives through observeThanaList, which builds status-bearing rows and then
 * subscribes to a status flow for each thana. Download and refresh clicks collect progress flows
 * that drive each row, and OK commits the mode only after confirming that at least one thana is
 * downloaded.
 */
package com.velsator.order.presentation.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyWarning
import com.velsator.order.R
import com.velsator.order.presentation.adapter.ThanaListAdapter
import com.velsator.order.presentation.models.Thana
import com.velsator.order.presentation.models.ThanaStatusInfo
import com.velsator.order.presentation.models.ThanaWithStatus
import com.velsator.order.presentation.viewmodels.OrderViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfflineModeDialog : DialogFragment() {

    /**
     * Obtained through activityViewModels, so the mode and download state written here are shared
     * with the host activity's other users of OrderViewModel and remain after the dialog is
     * dismissed.
     */
    private val viewModel: OrderViewModel by activityViewModels()
    /**
     * Assigned in setupRecyclerView during onViewCreated; the list observer and the download and
     * refresh handlers all assume it is already set.
     */
    private lateinit var thanaAdapter: ThanaListAdapter

    private val statusUpdateJobs = mutableListOf<Job>()

    private lateinit var modeSwitch: SwitchMaterial
    private lateinit var thanaListContainer: View
    private lateinit var layoutShimmerLoading: LinearLayout
    private lateinit var layoutEmptyState: View
    private lateinit var okButton: MaterialButton
    private lateinit var thanaRecyclerView: RecyclerView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A plain Dialog with no title and a transparent window background, so the inflated
            // custom layout supplies the entire visible shape.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the returned view is what DialogFragment places
        // into the dialog.
        val view = inflater.inflate(R.layout.dialog_offline_mode_custom, container, false)

        // Initialize views
        initViews(view)
        // Listeners are attached before onViewCreated assigns modeSwitch.isChecked from the
        // ViewModel, so that assignment also runs the checked-change listener whenever it changes
        // the switch's value.
        setupListeners()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check user role access
        if (!viewModel.checkUserRoleAccess()) {
            toastyWarning(this, "Offline mode is not available for your user role.")
            dismiss()
            return
        }

        // Setup RecyclerView
        setupRecyclerView()

        // Initialize dialog state
        initializeDialogState()

        // Setup observers
        observeThanaList()
    }

    private fun initViews(view: View) {
        modeSwitch = view.findViewById(R.id.switchMode)
        thanaListContainer = view.findViewById(R.id.thanaListContainer)
        layoutShimmerLoading = view.findViewById(R.id.layoutShimmerLoading)
        layoutEmptyState = view.findViewById(R.id.layoutEmptyState)
        okButton = view.findViewById(R.id.btnOk)
        thanaRecyclerView = view.findViewById(R.id.thanaRecyclerView)
    }

    private fun setupListeners() {
        // Mode switch
        modeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Switching to offline mode
                viewLifecycleOwner.lifecycleScope.launch {
                    // Checking the switch only shows and requests the list; the ViewModel mode is
                    // written only when OK is pressed, so closing the dialog any other way leaves
                    // the stored mode unchanged.
                    modeSwitch.text = "Offline"
                    thanaListContainer.visibility = View.VISIBLE

                    loadThanaListWithIndividualStatus()
                }
            } else {
                // Switching to online mode
                modeSwitch.text = "Online"
                // Unchecking only hides the list; downloaded data and any download or refresh
                // coroutines still running are left as they are.
                thanaListContainer.visibility = View.GONE
            }
        }

        // OK button
        okButton.setOnClickListener {
            // Work runs in the view-lifecycle coroutine scope, so it is cancelled if the view is
            // destroyed before the downloaded-thana check returns.
            viewLifecycleOwner.lifecycleScope.launch {
                if (modeSwitch.isChecked) {
                    // Check if at least one thana is downloaded before allowing offline mode
                    val hasDownloadedThana = hasAtLeastOneDownloadedThana()
                    if (!hasDownloadedThana) {
                        // Resetting the switch to the stored mode also fires the checked-change
                        // listener. For example, if the stored mode is online, the switch becomes
                        // unchecked, the list is hidden, and the dialog stays open.
                        modeSwitch.isChecked = viewModel.isOfflineMode.value // Revert switch
                        toastyWarning(this@OfflineModeDialog, "Please download at least one thana before switching to offline mode.")
                        return@launch
                    }
                    viewModel.setOfflineMode(true)
                } else {
                    viewModel.setOfflineMode(false)
                }
                // Reached only after the mode has been written; the failed-check path returns
                // before it, keeping the dialog open.
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        // Row clicks come back to downloadThana and refreshThana, which then report progress to
        // this same adapter by thana id.
        thanaAdapter = ThanaListAdapter(
            onDownloadClick = { thanaWithStatus ->
                downloadThana(thanaWithStatus)
            },
            onRefreshClick = { thanaWithStatus ->
                refreshThana(thanaWithStatus)
            }
        )

        thanaRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = thanaAdapter
        }
    }

    private fun initializeDialogState() {
        // Check if user has access to offline mode
        if (!viewModel.checkUserRoleAccess()) {
            toastyError(requireContext(), "Offline mode is not available for your role")
            dismiss()
            return
        }

        // Set initial state based on current mode
        modeSwitch.isChecked = viewModel.isOfflineMode.value
        modeSwitch.text = if (viewModel.isOfflineMode.value) "Offline" else "Online"
        thanaListContainer.visibility = if (viewModel.isOfflineMode.value) View.VISIBLE else View.GONE

        // The list is fetched on open only in offline mode; in online mode nothing is requested
        // until the switch is turned on.
        if (viewModel.isOfflineMode.value) {
            loadThanaListWithIndividualStatus()
        }

        initializeIndividualThanaStatus()
    }

    private fun initializeIndividualThanaStatus() {
    }

    private fun loadThanaList() {
        loadThanaListWithIndividualStatus()
    }

    private fun observeThanaList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view falls below STARTED and begins anew when
            // it returns to STARTED, so no UI updates are attempted while the dialog is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.thanaList.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {
                            // Initial state, do nothing
                        }

                        is RequestState.Loading -> {
                            // The shimmer hides both the list and the empty state while a request
                            // is in flight.
                            showUserFeedbackMessage("Loading thana list...", isLoading = true)
                            showShimmerLoading(true)
                        }

                        is RequestState.Success -> {
                            showUserFeedbackMessage("Thana list loaded successfully")
                            showShimmerLoading(false)
                            // An empty result shows only the empty state. Otherwise the rows are
                            // built asynchronously, so the recycler may briefly show its previous
                            // contents.
                            if (state.data.isEmpty()) {
                                showEmptyState(true)
                                thanaRecyclerView.visibility = View.GONE
                            } else {
                                showEmptyState(false)
                                thanaRecyclerView.visibility = View.VISIBLE
                                showThanaListItemsWithIndividualStatus(state.data)
                            }
                        }

                        is RequestState.Error -> {
                            // The shimmer and empty state are hidden but the recycler stays
                            // visible, so rows from an earlier success remain on screen beside the
                            // error toast.
                            showUserFeedbackMessage("Error loading thana list: ${state.error}", isError = true)
                            toastyError(requireContext(), state.error)
                            showShimmerLoading(false)
                            showEmptyState(false)
                            thanaRecyclerView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private suspend fun hasAtLeastOneDownloadedThana(): Boolean {
        return viewModel.hasAnyDownloadedThana()
    }

    private fun downloadThana(thanaWithStatus: ThanaWithStatus) {
        val thanaId = thanaWithStatus.thana.id
        showUserFeedbackMessage("Starting download for ${thanaWithStatus.thana.name}...", isLoading = true)
        // The row is put into its in-progress state before collection starts, so it reacts at
        // once, before the first progress emission.
        thanaAdapter.startDownload(thanaId)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadThanaWithChunks(thanaId).collect { progress ->
                when {
                    // Failure is tested before completion, so an emission flagged both failed and
                    // complete is handled as a failure.
                    progress.hasFailed -> {
                        val errorMsg = progress.error ?: "Download failed"
                        showUserFeedbackMessage("Download failed: $errorMsg", isError = true)
                        thanaAdapter.completeDownload(thanaId, false)
                        toastyError(requireContext(), "Failed to download ${thanaWithStatus.thana.name}")
                    }

                    progress.isComplete -> {
                        showUserFeedbackMessage("Download completed for ${thanaWithStatus.thana.name}")
                        // Success marks the row complete and stores its outlet count, then records
                        // the thana in the ViewModel through addThanaToOfflineMode.
                        thanaAdapter.completeDownload(
                            thanaId,
                            true,
                            progress.totalOutlets
                        )

                        // Update ViewModel's offline mode state
                        viewModel.addThanaToOfflineMode(thanaId)

                        toastyWarning(requireContext(), "${thanaWithStatus.thana.name} downloaded successfully (${progress.totalOutlets} outlets)")
                    }

                    else -> {
                        // Any other emission is intermediate. For example, percentage 40 with 120
                        // of 300 outlets moves the row's progress to 40 and logs "(120/300
                        // outlets)".
                        thanaAdapter.showDownloadProgress(thanaId, progress.percentage)
                        showUserFeedbackMessage("Downloading ${thanaWithStatus.thana.name}: ${progress.percentage}% " +
                                "(${progress.outletsDownloaded}/${progress.totalOutlets} outlets)", isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * Mirrors downloadThana but collects refreshThanaData and reuses the adapter's download
     * states. On success it does not call addThanaToOfflineMode.
     */
    private fun refreshThana(thanaWithStatus: ThanaWithStatus) {
        val thanaId = thanaWithStatus.thana.id
        showUserFeedbackMessage("Refreshing data for ${thanaWithStatus.thana.name}...", isLoading = true)
        thanaAdapter.startDownload(thanaId)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshThanaData(thanaId).collect { progress ->
                when {
                    progress.hasFailed -> {
                        val errorMsg = progress.error ?: "Refresh failed"
                        showUserFeedbackMessage("Refresh failed: $errorMsg", isError = true)
                        thanaAdapter.completeDownload(thanaId, false)
                        toastyError(requireContext(), "Failed to refresh ${thanaWithStatus.thana.name}")
                    }

                    progress.isComplete -> {
                        showUserFeedbackMessage("Refresh completed for ${thanaWithStatus.thana.name}")
                        thanaAdapter.completeDownload(
                            thanaId,
                            true,
                            progress.totalOutlets
                        )

                        toastyWarning(requireContext(), "${thanaWithStatus.thana.name} refreshed successfully (${progress.totalOutlets} outlets)")
                    }

                    else -> {
                        thanaAdapter.showDownloadProgress(thanaId, progress.percentage)
                        showUserFeedbackMessage("Refreshing ${thanaWithStatus.thana.name}: ${progress.percentage}% " +
                                "(${progress.outletsDownloaded}/${progress.totalOutlets} outlets)", isLoading = true)
                    }
                }
            }
        }
    }

    private fun isThanaDownloadedRecently(thanaId: String): Boolean {
        val lastDownloadTime = viewModel.getLastDownloadTimeForThana(thanaId)
        val currentTime = System.currentTimeMillis()
        val downloadCooldown = TimeUnit.MINUTES.toMillis(5) // 5 minutes cooldown

        // True only when a download time is recorded (greater than zero) and is under five minutes
        // old. A download 4 minutes ago gives 240000 < 300000, which is true; one 6 minutes ago
        // gives false.
        return lastDownloadTime > 0 && (currentTime - lastDownloadTime) < downloadCooldown
    }

    private fun loadThanaListWithIndividualStatus() {
        // Request the thana list; observeThanaList() handles the result
        viewModel.fetchSrThanaList()
    }

    private fun showThanaListItemsWithIndividualStatus(thanaList: List<Thana>) {
        // All rows are built first and handed to the adapter in one update. Each row starts with
        // the false flag and is then overwritten from its stored ThanaStatusInfo.
        viewLifecycleOwner.lifecycleScope.launch {
            // Get individual status for each thana and create ThanaWithStatus objects
            val thanaWithStatusList = thanaList.map { thana ->
                val statusInfo = viewModel.getThanaStatusInfo(thana.id)

                // Create ThanaWithStatus and apply the stored status info
                ThanaWithStatus(thana, false).apply {
                    updateFromStatusInfo(statusInfo)
                }
            }

            // Update adapter with all ThanaWithStatus objects at once
            thanaAdapter.updateThanaList(thanaWithStatusList)

            // Set up real-time status updates for each thana
            setupRealTimeStatusUpdates(thanaList)
        }
    }

    private fun setupRealTimeStatusUpdates(thanaList: List<Thana>) {
        // Set up real-time status monitoring for each thana
        statusUpdateJobs.forEach { it.cancel() }
        statusUpdateJobs.clear()
        thanaList.forEach { thana ->
            statusUpdateJobs += viewLifecycleOwner.lifecycleScope.launch {
                // Each thana gets its own collector in the view's lifecycle scope, which lasts
                // until the view is destroyed or the list is loaded again; each emission rewrites
                // that thana's row by id.
                viewModel.getThanaStatusInfoFlow(thana.id).collect { statusInfo ->
                    // Update the individual thana card status
                    updateIndividualThanaStatus(thana.id, statusInfo)
                }
            }
        }
    }

    private fun updateIndividualThanaStatus(thanaId: String, statusInfo: ThanaStatusInfo) {
        // Update the status for a specific thana
        thanaAdapter.updateCompleteThanaStatus(
            thanaId = thanaId,
            status = statusInfo.status,
            lastDownloadTime = statusInfo.lastDownloadTime,
            outletCount = statusInfo.outletCount
        )

        // Show last download time if available
        if (statusInfo.lastDownloadTime > 0) {
            // A lastDownloadTime of zero or less counts as no recorded download, as in
            // isThanaDownloadedRecently, so the time is pushed to the row only when one exists.
            showLastDownloadTime(thanaId, statusInfo.lastDownloadTime)
        }
    }

    private fun showLastDownloadTime(thanaId: String, lastDownloadTime: Long) {
        thanaAdapter.updateLastDownloadTime(thanaId, lastDownloadTime)
    }

    private fun showShimmerLoading(show: Boolean) {
        // Showing the shimmer hides the list and the empty state, but hiding it restores neither.
        // The Success and Error branches set those views themselves afterwards.
        layoutShimmerLoading.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            thanaRecyclerView.visibility = View.GONE
            layoutEmptyState.visibility = View.GONE
        }
    }

    private fun showEmptyState(show: Boolean) {
        // Hiding the empty state does not show the recycler; callers set the recycler's visibility
        // explicitly after this call.
        layoutEmptyState.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            thanaRecyclerView.visibility = View.GONE
            layoutShimmerLoading.visibility = View.GONE
        }
    }

    private fun showUserFeedbackMessage(
        message: String,
        isLoading: Boolean = false,
        isError: Boolean = false
    ) {
        // Writes the message to the log under the OfflineModeDialog tag only. What the user
        // actually sees comes from the toasts and view changes elsewhere.
        loge(message, "OfflineModeDialog")
    }

}

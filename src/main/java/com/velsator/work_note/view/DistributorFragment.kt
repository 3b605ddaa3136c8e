/*
 * Drives a distributor work-note form whose state lives in an activity-scoped
 * DistributorViewModel, so the values outlive this fragment's view. Input flows one way: listeners
 * and debounced text watchers push each change into the view model. The uiState flow comes back
 * through updateUIFromState, which writes to a view only when the shown value differs. A
 * distributor is either preselected from a Base64 JSON navigation argument, which locks the
 * picker, or chosen from a dialog. Submitting records image metadata, starts the upload, submits
 * the work note and resets the form, and onDestroy clears the shared selection.
 */
package com.velsator.work_note.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.Image
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toDate
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.core.user
import com.velsator.core.utils.loadDrawable
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentDistributorBinding
import com.velsator.work_note.model.Dealer
import com.velsator.work_note.model.DistributorUIState
import com.velsator.work_note.model.watchTextWithDebounce
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter2
import com.velsator.work_note.view.dialogs.DistributionDialogFragment
import com.velsator.work_note.view.dialogs.UserDialogFragment2
import com.velsator.work_note.viewModel.DistributorViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class DistributorFragment : Fragment(R.layout.fragment_distributor) {


    /**
     * Bound through the viewBinding delegate, so it is usable only while the fragment's view
     * exists.
     */
    internal val binding by viewBinding(FragmentDistributorBinding::bind)

    /**
     * Scoped to the host activity, so this instance and its state are shared with other fragments
     * there and outlive this one, which is why onDestroy clears part of it.
     */
    internal val viewModel by activityViewModels<DistributorViewModel>()

    /**
     * Lazy, so the list view and the delete callback set in initView share one adapter instance.
     */
    private val adapterAssignedUser by lazy { AssignedUserWnAdapter2() }


    // The navigation argument is a URL-safe Base64 encoded JSON string
    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        // Decodes nav_arg with the URL-safe Base64 alphabet, turns the bytes into a string and
        // parses it as WorkNoteNavData. The "no_data" marker and any decode or parse exception
        // both yield null instead of a crash.
        val data: WorkNoteNavData? = arguments?.getString("nav_arg")?.let { arg ->
            try {
                if (arg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(arg).decodeToString(), WorkNoteNavData::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // The flag is true only for decoded data with isFromAppModule set, and the payload is kept
        // only when isDataNull is false. Example: data with isFromAppModule true and isDataNull
        // true gives a true flag but a null obj, so the distributor picker stays open.
        NavData(data != null && data.isFromAppModule, if (data == null || !data.isDataNull) data else null)
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val progressBar by lazy { ProgressDialog.create(requireContext()) }


    override fun onResume() {
        super.onResume()
        changeStatusBarColor(com.velsator.core.R.color.core_green)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
        observeViewModel()
    }

    /**
     * repeatOnLifecycle cancels the block when the view drops below STARTED and restarts it on the
     * next start. Each flow is therefore collected again after the app returns to the foreground,
     * and no collection outlives the view.
     */
    private fun observeViewModelLaunchRepeat(fragment: DistributorFragment, function: suspend () -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                function()
            }
        }
    }

    private fun observeViewModel() {
        // Observe UI state changes
        observeViewModelLaunchRepeat(this) {
            viewModel.uiState.collect { uiState -> updateUIFromState(uiState) }
        }

        // Observe current selected distributor WorkNote
        observeViewModelLaunchRepeat(this) {
            // A null work note means the current entry was cleared, so the form is blanked.
            viewModel.currentDistributorWorkNote.collect { workNote ->
                if (workNote == null) resetUI()
            }
        }

        // Observe selected user flow
        observeViewModelLaunchRepeat(this) {
            viewModel.selectedUserFlow.collect { users -> adapterAssignedUser.submitItems(users) }
        }

        // Observe individual stock count flows
        observeViewModelLaunchRepeat(this) {
            // These four flows are collected with no action, which keeps them active while the
            // view is started; their values reach the screen through uiState.
            viewModel.presentStockCount.collect()
        }

        observeViewModelLaunchRepeat(this) {
            viewModel.damageStockCount.collect()
        }

        observeViewModelLaunchRepeat(this) {
            viewModel.slowMovingStockCount.collect()
        }

        observeViewModelLaunchRepeat(this) {
            viewModel.shortExpiryStockCount.collect()
        }
    }


    // Update UI elements based on new uiState
    internal fun updateUIFromState(uiState: DistributorUIState) {
        binding.apply {
            // Update stock counts
            numOfPresentStock.text = uiState.presentStockCount.toString()
            // Counts of 0 or 1 take the singular label. For example, 1 shows "1 Item" and 3 shows
            // "3 Items".
            txtPresentItem.text = if (uiState.presentStockCount <= 1) " Item" else " Items"

            numOfShortExpiryStock.text = uiState.shortExpiryStockCount.toString()
            txtShortExpItem.text = if (uiState.shortExpiryStockCount <= 1) " Item" else " Items"

            numOfSlowMovingStock.text = uiState.slowMovingStockCount.toString()
            txtSlowMovingItem.text = if (uiState.slowMovingStockCount <= 1) " Item" else " Items"

            numOfDamageStock.text = uiState.damageStockCount.toString()
            txtDamageItem.text = if (uiState.damageStockCount <= 1) " Item" else " Items"

            // Update input fields only if values changed
            etOwnVehicle.updateTextIfChanged(uiState.ownVehicleCount)
            etHiredVehicle.updateTextIfChanged(uiState.hiredVehicleCount)
            etCompanyName.updateTextIfChanged(uiState.companyName)
            etAnyProblem.updateTextIfChanged(uiState.anyProblems)
            etMonthlySales.updateTextIfChanged(uiState.monthlySales)

            // Update checkboxes and switches
            if (cbOwnVehicle.isChecked != uiState.ownVehicleChecked) {
                // The comparison matters because assigning isChecked fires the listener set in
                // onClickListener, which would send the same value back to the view model.
                cbOwnVehicle.isChecked = uiState.ownVehicleChecked
            }

            if (cbHiredVehicle.isChecked != uiState.hiredVehicleChecked) {
                cbHiredVehicle.isChecked = uiState.hiredVehicleChecked
            }

            if (switchSellingRate.isChecked != uiState.sellingRateCheck) {
                switchSellingRate.isChecked = uiState.sellingRateCheck
            }

            if (switchSalesMemo.isChecked != uiState.retailerScheme) {
                switchSalesMemo.isChecked = uiState.retailerScheme
            }

            if (switchSoloDist.isChecked != uiState.isSoloDistributor) {
                switchSoloDist.isChecked = uiState.isSoloDistributor
            }

            // Update dealer type radio buttons
            when (uiState.dealerType) {
                // Type 1 checks the dealer button and type 2 the super stockist button. Any other
                // value, such as an unset form's, clears the whole group.
                1 -> {
                    rbDealer.isChecked = true
                    rbSuperStockist.isChecked = false
                }

                2 -> {
                    rbDealer.isChecked = false
                    rbSuperStockist.isChecked = true
                }

                else -> {
                    rbDealer.isChecked = false
                    rbSuperStockist.isChecked = false
                    rgDealerType.clearCheck()
                }
            }

            // Update visibility
            etOwnVehicle.visibility = if (uiState.ownVehicleChecked) View.VISIBLE else View.GONE
            etHiredVehicle.visibility = if (uiState.hiredVehicleChecked) View.VISIBLE else View.GONE
            // Company name is hidden for a solo distributor, the inverse of the vehicle fields,
            // which show when their checkbox is set.
            etCompanyName.visibility = if (uiState.isSoloDistributor) View.GONE else View.VISIBLE

            // Update distributor UI if available
            if (uiState.selectedDistributorId != 0) {
                updateDistUI(
                    uiState.selectedDistributorName,
                    uiState.selectedDistributorCode
                )
            }

            // Update assigned users
            adapterAssignedUser.submitItems(uiState.assignedUsers)

            // Update images
            updateWarehouseImageUI(uiState.imageFiles)
        }
    }


    /**
     * Sets up the assigned-user list and, when navigation supplied an outlet, preselects that
     * outlet as the distributor.
     */
    private fun initView() {
        binding.rvAssignedUser.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterAssignedUser
        }

        adapterAssignedUser.onDelete = {
            // Removes the user and then submits the list again, which also refreshes the expand
            // icon and the stored JSON of assigned users.
            lifecycleScope.launch {
                viewModel.removeSelectedUser(it.aempId)
                submitAssignedListToView()
            }
        }



        // The outlet from navigation becomes both the selected dealer and the selected
        // distributor, stamped with the current time as the check-in when first selected.
        navData.obj?.let { data ->
            val isNewCheckIn = viewModel.selectedDealer.id != data.outletId
            viewModel.selectedDealer = Dealer(data.outletId, data.outletName, data.outletCode)

            viewModel.selectDistributor(
                data.outletId,
                data.outletCode,
                data.outletName
            )
            // Store the check-in time for display
            if (isNewCheckIn) viewModel.distributorCheckInDateTime = System.currentTimeMillis().toDateTimeServer()
            binding.apply {
                // The picker controls are made unclickable. The click handler also checks
                // navData.obj, so the selection dialog does not open for a distributor that came
                // through navigation.
                holderSelectDistributor.isClickable = false
                ivArrowDist.isClickable = false
                ivCloseDistributor.isClickable = false

                distCheckInDateTime3.text = viewModel.distributorCheckInDateTime
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The card update runs 100 ms later on the view's lifecycle scope, so it is
                // dropped if the view is destroyed first. Passing false hides the close icon
                // because this selection cannot be changed.
                delay(100)
                updateDistUI(data.outletName, data.outletCode, false)
            }
        }
    }

    private fun onClickListener() {
        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            holderSelectDistributor.setBounceClickListener {
                if (navData.obj == null) {
                    val dialog = DistributionDialogFragment()
                    dialog.show(parentFragmentManager, "DistributionDialog")

                    dialog.setOnDistributionClick {
                        // A pick is accepted only with a nonzero id and a non-empty code;
                        // otherwise the current selection stays unchanged.
                        if (it.dlrmId != 0 && it.dlrmCode.isNotEmpty()) {
                            viewModel.selectedDealer =
                                Dealer(
                                    it.dlrmId,
                                    it.dlrmName,
                                    it.dlrmCode
                                )

                            viewModel.selectDistributor(
                                it.dlrmId,
                                it.dlrmCode,
                                it.dlrmName
                            )
                            viewModel.distributorCheckInDateTime = System.currentTimeMillis().toDateTimeServer()
                            // Name and code are read back from the view model's selectedDealer,
                            // which setSelectedDealer has just set.
                            updateDistUI(
                                viewModel.selectedDealer.name,
                                viewModel.selectedDealer.code
                            )
                        }
                    }
                }
            }

            btnAssignList.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    toggleAssignedUsersList()
                }
            }

            btnAssignUser.setBounceClickListener {
                val dialog = UserDialogFragment2()
                dialog.show(parentFragmentManager, "UserBottomSheet")
                dialog.onItemClick = {
                    submitAssignedListToView()
                }
            }

            btnAddEntity.setBounceClickListener {
                // An id of 0 means no distributor has been chosen, so navigation to the stock
                // visit is refused.
                if (viewModel.selectedDealer.id != 0) {
                    findNavController().navigate(
                        R.id.actionDistributorFragmentToDealerStockVisit,
                        null,
                        NavOptions.Builder()
                            .setEnterAnim(R.anim.fragment_enter)
                            .setExitAnim(R.anim.fragment_exit)
                            .setPopEnterAnim(R.anim.fragment_pop_enter)
                            .setPopExitAnim(R.anim.fragment_pop_exit)
                            .build()
                    )
                } else {
                    toastyError("Please select a distributor first")
                }

            }

            // The count field is shown or hidden at once, without waiting for the next uiState
            // emission.
            cbOwnVehicle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateOwnVehicle(isChecked)
                etOwnVehicle.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            cbHiredVehicle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateHiredVehicle(isChecked)
                etHiredVehicle.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            // Add listener for solo distributor switch
            switchSoloDist.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateSoloDistributor(isChecked)
                etCompanyName.visibility = if (isChecked) View.GONE else View.VISIBLE
            }

            switchSellingRate.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateSellingRateCheck(isChecked)
            }
            switchSalesMemo.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateRetailerScheme(isChecked)
            }

            // Only the newly checked button reports a type, and the other button's false event is
            // ignored, so clearCheck never writes a type.
            rbDealer.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.updateDealerType(1)
            }
            rbSuperStockist.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.updateDealerType(2)
            }
            // Each text field goes through watchTextWithDebounce on the view's lifecycle scope, so
            // the view model is updated once typing settles rather than on every keystroke.
            etMonthlySales.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope
            ) { editable -> viewModel.updateMonthlySales(editable.toString()) }
            etCompanyName.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope
            ) { editable -> viewModel.updateCompanyName(editable.toString()) }
            etAnyProblem.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope
            ) { editable -> viewModel.updateAnyProblems(editable.toString()) }

            etOwnVehicle.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope
            ) { editable -> viewModel.updateOwnVehicleCount(editable.toString()) }
            etHiredVehicle.watchTextWithDebounce(
                viewLifecycleOwner.lifecycleScope
            ) { editable -> viewModel.updateHiredVehicleCount(editable.toString()) }

            // Every photo slot opens the same multi-capture dialog; updateWarehouseImageUI later
            // replaces the listener of each filled slot.
            image1.setBounceClickListener { captureImg() }
            image2.setBounceClickListener { captureImg() }
            image3.setBounceClickListener { captureImg() }
            image4.setBounceClickListener { captureImg() }
            btnSubmit.setBounceClickListener {
                // Order matters here. saveDistributorImages reads viewModel.photos before
                // uploadImages starts, and the upload's completion callback empties them. The
                // progress dialog stays up through the work note submit, and the form is blanked
                // afterwards.
                lifecycleScope.launch {
                    progressBar.show()
                    saveDistributorImages(viewModel.photos)
                    uploadImages()
                    submitDistributorForm()
                    progressBar.dismiss()
                    resetUI()
                }
            }
            image4.setBounceClickListener { captureImg() }
            attImg.setBounceClickListener { captureImg() }
            btnReset.setBounceClickListener {
                unfocusTextFields()
                viewModel.resetDistributorWorkNote()
            }

        }

    }

    /**
     * Hiding fades the list out and slides it up 20 px over 200 ms, setting GONE only at the end.
     * Showing first places it transparent and 20 px up, makes it visible, then animates it back.
     * The arrow icon flips when each animation ends.
     */
    internal fun toggleAssignedUsersList() {
        binding.apply {
            if (rvAssignedUser.isVisible) {
                rvAssignedUser.animate().alpha(0f).translationY(-20f).setDuration(200).withEndAction {
                    rvAssignedUser.visibility = View.GONE
                    iconToShowAssignedUser.setImageResource(R.drawable.downwards)
                }.start()
            } else {
                rvAssignedUser.alpha = 0f
                rvAssignedUser.translationY = -20f
                rvAssignedUser.visibility = View.VISIBLE
                rvAssignedUser.animate().alpha(1f).translationY(0f).setDuration(200).withEndAction {
                    iconToShowAssignedUser.setImageResource(R.drawable.upwards)
                }.start()
            }
        }
    }

    // Extension function to update text only if changed
    private fun EditText.updateTextIfChanged(newValue: String?) {
        // A null value is shown as an empty field.
        val value = newValue ?: ""
        // setText fires the field's text watchers and moves the cursor, so it is skipped when the
        // text already matches. Otherwise every uiState emission would rewrite the field the user
        // is typing in.
        if (text.toString() != value) {
            setText(value)
        }
    }

    private fun captureImg() {
        // Captured files go to the view model. The slots are then redrawn from the default
        // argument, which is the image list in the current uiState value.
        val dialog = CaptureDialogFragment(
            isWaterMarkAllowed = true,
            photoList = { photoFiles ->
               viewModel.updateImages(photoFiles)
               updateWarehouseImageUI()
            }
        )
        dialog.show(childFragmentManager, "CaptureFragment")
    }


    /**
     * The default reads the latest uiState snapshot, so callers without a list redraw from the
     * current state.
     */
    fun updateWarehouseImageUI(imageFiles: List<File> = viewModel.uiState.value.imageFiles) {
        with(binding) {
            val imageViews = arrayOf(image1, image2, image3, image4)
            // All four slots get the add-picture icon and the capture dialog first, so any slot
            // without a file shows the placeholder and opens the capture dialog.
            imageViews.forEach {
                it.setImageResource(R.drawable.ic_addpic)
                it.setBounceClickListener { captureImg() }
            }

            // Each filled slot shows its file and, when tapped, opens a full-screen viewer over
            // the whole list starting at that slot's index.
            imageFiles.take(4).forEachIndexed { index, file ->
                when (index) {
                    0 -> {
                        image1.loadDrawable(file)
                        image1.setBounceClickListener {
                            FullScreenImageDialogFragment(imageFiles, index).show(childFragmentManager, "f")
                        }
                    }

                    1 -> {
                        image2.loadDrawable(file)
                        image2.setBounceClickListener {
                            FullScreenImageDialogFragment(imageFiles, index).show(childFragmentManager, "f")
                        }
                    }

                    2 -> {
                        image3.loadDrawable(file)
                        image3.setBounceClickListener {
                            FullScreenImageDialogFragment(imageFiles, index).show(childFragmentManager, "f")
                        }
                    }

                    3 -> {
                        image4.loadDrawable(file)
                        image4.setBounceClickListener {
                            FullScreenImageDialogFragment(imageFiles, index).show(childFragmentManager, "f")
                        }
                    }
                }
            }

            // With more than four files, the fourth slot gives way to a counter; 6 files show
            // "+2". With four or fewer, the fourth slot is made visible again.
            if (imageFiles.size > 4) {
                remainImg.text = "+${imageFiles.size - 4}"
                remainImg.visible()
                image4.gone()
            } else {
                remainImg.gone()
                image4.visible()
            }
        }
    }

    /**
     * Reads the view model's selected users and shows the expand icon only when there are any. It
     * then fills the list and stores the users as JSON, or null when there are none.
     */
    internal fun submitAssignedListToView() {
        viewLifecycleOwner.lifecycleScope.launch {
            val users = viewModel.getSelectedUser()

            if (users.isEmpty()) {
                binding.iconToShowAssignedUser.gone()
            } else {
                binding.iconToShowAssignedUser.visible()
            }

            adapterAssignedUser.submitItems(users)
            viewModel.updateAssignUser(if (users.isNotEmpty()) users.toJson() else null)
        }
    }

    /**
     * Scrolls so the given view sits in the middle of the scroll view, then shakes the view
     * sideways.
     */
    private fun scrollToView(view: View) {
        with(binding.scrollView) {
            // Posting defers the measurement until pending layout is done, so the screen positions
            // are current.
            post {
                val viewLocation = IntArray(2)
                view.getLocationOnScreen(viewLocation)
                val scrollViewLocation = IntArray(2)
                this.getLocationOnScreen(scrollViewLocation)

                val relativeY = viewLocation[1] - scrollViewLocation[1]
                // Example: a view top at 900 px, a scroll view top at 100 px, a scroll view height
                // of 1000 and a view height of 200 give relativeY 800 and a scroll target of 800 -
                // 500 + 100 = 400.
                smoothScrollTo(0, relativeY - height / 2 + view.height / 2)
            }

            // Chained 50 ms steps move the view to -10, 10, -5 and back to 0 px, a shake lasting
            // 200 ms in total.
            view.animate().translationX(-10f).setDuration(50).withEndAction {
                view.animate().translationX(10f).setDuration(50).withEndAction {
                    view.animate().translationX(-5f).setDuration(50).withEndAction {
                        view.animate().translationX(0f).setDuration(50).start()
                    }.start()
                }.start()
            }.start()
        }
    }

    private fun updateDistUI(
        distName: String?,
        distCode: String?,
        isShowCloseButton: Boolean = true
    ) {
        binding.apply {
            holderSelectDistributor.apply {
                strokeColor = ContextCompat.getColor(requireContext(), com.velsator.core.R.color.core_green)
            }

            // The label is the code and the name joined by a hyphen; code D12 and name North give
            // "D12-North", and a null part prints as "null".
            tvDistributor.text = "$distCode-$distName"

            // Show check-in date and time
            distCheckInDateTime3.text = viewModel.distributorCheckInDateTime
            holderDistChekIn.show()

            // This only hides the close icon and never shows it, so an icon hidden earlier stays
            // hidden.
            if (!isShowCloseButton) ivCloseDistributor.gone()

            ivArrowDist.gone()
            holderSelectDistributor.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.velsator.core.R.color.core_green
                )
            )
            imageViewDistributor.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
            tvDistributor.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.white))
        }
    }

    private fun saveDistributorImages(photoFiles: List<File>) {
        // The folder path is the user's image folder, then "distributor", then today's date from
        // toDate.
        val folderName = "${user.imageFolder}/distributor/${System.currentTimeMillis().toDate()}"
        // List.toString gives bracketed, comma-separated names, e.g. "[a.jpg, b.jpg]".
        val totalImg = photoFiles.map { it.name }.toString()
        val totalImgPath = photoFiles.map {
            Image(it.name, path = it.absolutePath)
        }
        viewModel.saveDistributorImage(
            ImageSubmitData(
                id = 0,
                folderName = folderName,
                imageListStr = totalImg,
                imageListFile = totalImgPath,
                0
            )
        )
    }


    /**
     * Reverses updateDistUI: a red outline and placeholder text, a hidden check-in row and close
     * icon, and the arrow shown again.
     */
    private fun resetDistUI() {
        binding.apply {
            holderSelectDistributor.apply {
                strokeColor = ContextCompat.getColor(requireContext(), com.velsator.core.R.color.core_red)
            }
            tvDistributor.text = getString(R.string.select_distributor)
            holderDistChekIn.gone()

            distCheckInDateTime3.text = ""
            ivCloseDistributor.gone()
            ivArrowDist.show()
            holderSelectDistributor.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), com.velsator.core.R.color.gray_light_trans)
            )
            imageViewDistributor.imageTintList = ContextCompat.getColorStateList(
                requireContext(), com.velsator.core.R.color.gray
            )
            tvDistributor.setTextColor(ContextCompat.getColor(requireContext(), com.velsator.core.R.color.black))

        }
    }

    private fun unfocusTextFields() {
        binding.apply {
            listOf(
                etCompanyName,
                etAnyProblem,
                etMonthlySales
            ).forEach {
                it.clearFocus()

            }
        }
    }

    /**
     * Clearing the fields and switches fires their watchers and listeners, so the empty and false
     * values also reach the view model. clearCheck fires only false events, which the radio
     * listeners ignore.
     */
    internal fun resetUI() {
        binding.apply {

            resetDistUI()
            unfocusTextFields()

            etMonthlySales.setText("")
            etOwnVehicle.setText("")
            etHiredVehicle.setText("")
            etCompanyName.setText("")
            etAnyProblem.setText("")
            switchSalesMemo.isChecked = false
            switchSellingRate.isChecked = false
            switchSoloDist.isChecked = false
            rgDealerType.clearCheck()
        }
    }


    private fun uploadImages() {
        // Uploads every current photo into the view model's distributor folder under the user's
        // bucket path. The completion callback empties the photo list and the stored photo paths.
        AWSBucket.uploadAWS(
            requireContext(),
            viewModel.distributorFolderName,
            user.bucketImagePath,
            { _, _ ->
                viewModel.photos.clear()
                viewModel.photoPaths = emptyList()
            },
            *viewModel.photos.toTypedArray()
        )
    }


    /**
     * The view model is activity-scoped, so its photos, dealer and current row would otherwise
     * carry over into the next visit; the dealer is replaced with a default Dealer().
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.photos.clear()
        viewModel.selectedDealer = Dealer()
        viewModel.makeTheCurrentSelectedRowNull()

    }


}

/*
 * Shows a bottom sheet survey for one merchandise item at an outlet, where the user says whether
 * the product is present, captures photos, and either enters shelf facing counts and stock or
 * picks a no-product reason. onViewCreated reads the subcategory, outlet and navigation arguments
 * before wiring the listeners. Text watchers and the seek bar keep the facing fields consistent:
 * the same-category count caps own and other facing, and those two are derived from each other to
 * add up to it. Submitting validates the inputs and stores an UploadSurveyResponse, keyed by item
 * code, in the shared activity view model's selection. It then uploads the photos under folderName
 * and dismisses, which notifies onRefresh.
 */
package com.velsator.merchandise.presentation.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.datastore.store
import com.velsator.merchandise.R
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.data.model.NoProductReasons
import com.velsator.merchandise.data.model.NoProductReasonsResponse
import com.velsator.merchandise.data.model.UploadSurveyResponse
import com.velsator.merchandise.databinding.FragmentMerchandiseSurveyBinding
import com.velsator.merchandise.viewmodel.MerchandiseViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.launch

class MerchandiseSurveyFragment : BottomSheetDialogFragment(R.layout.fragment_merchandise_survey) {
    internal val binding by viewBinding(FragmentMerchandiseSurveyBinding::bind)
    internal val viewModel: MerchandiseViewModel by activityViewModels()
    /**
     * Set while the own-facing watcher rewrites the other-facing field, so the other-facing
     * watcher skips that change instead of writing back.
     */
    private var isUpdatingTotalSku = false
    /**
     * Set while the other-facing watcher rewrites the own-facing field, so the own-facing watcher
     * skips that change instead of writing back.
     */
    private var isUpdatingSkuFacing = false
    /**
     * Captured photos, replaced on each capture and cleared by the upload callback; submit is
     * refused while this is empty.
     */
    private val mutablePhotos = mutableListOf<File>()
    /**
     * Storage paths for the captured photos, built as folderName/fileName; submitSurveyResponse
     * rebuilds its own list the same way.
     */
    internal var photoPaths: MutableList<String> = mutableListOf()
    /**
     * Lazy, so the timestamp is taken once on first use and the same folder serves both the paths
     * in the survey and the upload.
     */
    internal val folderName by lazy {
        "${user.imageFolder}/outlet/${System.currentTimeMillis().toDateServer()}"
    }
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Called from dismiss with a Data that carries only the item code.
     */
    var onRefresh: ((MerchandiseProductsResponse.Data) -> Unit)? = null
    internal var subcatId: Int? = null
    internal lateinit var subcatCode: String
    internal lateinit var subcatName: String
    internal var outletId = 0
    internal var outletCode = ""
    internal var navigateFrom = ""
    val photos get() = mutablePhotos

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments at all, each value falls back to 0 or an empty string rather
        // than failing.
        subcatId = arguments?.getInt("subcat_id") ?: 0
        subcatCode = arguments?.getString("subcat_code") ?: ""
        subcatName = arguments?.getString("subcat_name") ?: ""
        outletId = arguments?.getInt("site_id", 0) ?: 0
        outletCode = arguments?.getString("site_code", "") ?: ""
        navigateFrom = arguments?.getString("navigated_from") ?: ""
        initListener()
        // Reapplies the translated texts on every emission, including the first, so a language
        // change while the sheet is open updates it.
        lifecycleScope.launch {
            store.readAsFlow("selected_language", "en").collect {
                updateViewsForLocale()
            }
        }
    }

    /**
     * Runs the refresh callback after the sheet closes, and only when an item_code argument was
     * given; submitSurveyResponse also ends here by calling dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        arguments?.getString("item_code")?.let { itemCode ->
            onRefresh?.invoke(
                MerchandiseProductsResponse.Data(itemCode = itemCode)
            )
        }
    }

    internal fun updateViewsForLocale() {
        binding.tvTitle.text = getString(R.string.merchandise_product_present)
        binding.radioYes.text = getString(R.string.yes)
        binding.radioNo.text = getString(R.string.no)
        binding.btnSubmit.text = getString(R.string.submit)
    }

    private fun initListener() {
        // The two radio buttons are made exclusive by hand: checking one unchecks the other and
        // swaps which input section is visible, while unchecking changes nothing.
        binding.radioYes.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioNo.isChecked = false
                binding.linearLayoutNo.visibility = View.GONE
                binding.linearLayoutYes.visibility = View.VISIBLE
            }
        }

        binding.radioNo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioYes.isChecked = false
                binding.linearLayoutYes.visibility = View.GONE
                binding.linearLayoutNo.visibility = View.VISIBLE
            }
        }

        // Capture Image Button Click
        binding.btnCaptureImage.setOnClickListener {
            // An empty result returns early and keeps the earlier photos; otherwise the new set
            // replaces them and the first photo becomes the preview, which opens full screen on
            // tap.
            CaptureDialogFragment(photoList = { photos ->
                val photo = photos.firstOrNull() ?: return@CaptureDialogFragment
                mutablePhotos.apply {
                    clear()
                    addAll(photos)
                }
                photoPaths = mutablePhotos.map { image -> "$folderName/${image.name}" }.toMutableList()
                binding.capturedImage.apply {
                    loadDrawable(photo)
                    setBounceClickListener {
                        FullScreenImageDialogFragment(listOf(photo), 0).show(
                            requireFragmentManager(), "f"
                        )
                    }
                }
                binding.captureLogo.visibility = View.GONE
            }).show(requireFragmentManager(), "CaptureFragment")
        }

        binding.apply {
            // Own and other facing stay disabled until a positive same-category count is entered.
            EditTextOwnSkuFacing.isEnabled = false
            EditTextSameCategoryOtherSkuFacing.isEnabled = false

            var isSeekBarLocked = true // Seek bar locked initially(prevents seek bar from being changed)

            EditTextSameCategorySkuFacing.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val sameCategorySku = s.toString().toIntOrNull() ?: 0
                    val totalSku = binding.EditTextTotalSkuFacing.text.toString().toIntOrNull() ?: 0

                    // Caps the same-category count at the total; for example, total 8 and input 12
                    // writes 8, which re-enters this watcher and then takes the else branch.
                    if (sameCategorySku > totalSku) {
                        EditTextSameCategorySkuFacing.setText(totalSku.toString())
                        EditTextSameCategorySkuFacing.setSelection(
                            EditTextSameCategorySkuFacing.text?.length ?: 0
                        )
                    } else {
                        val isSameCategoryFilled = sameCategorySku > 0
                        binding.EditTextOwnSkuFacing.isEnabled =
                            isSameCategoryFilled // Enable if same category sku is filled
                        binding.EditTextSameCategoryOtherSkuFacing.isEnabled =
                            isSameCategoryFilled // Enable if same category sku is filled
                        isSeekBarLocked = !isSameCategoryFilled
                        // Dropping the count to zero empties both dependent fields and resets the
                        // seek bar, so no stale split is left behind.
                        if (!isSameCategoryFilled) {
                            binding.EditTextOwnSkuFacing.text?.clear()
                            binding.EditTextSameCategoryOtherSkuFacing.text?.clear()
                            binding.seekbar.progress = 0
                        }
                        updateSeekBarMax() // Update seek bar max when same category sku count changes
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            EditTextOwnSkuFacing.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Returns when updateSkuFacing in the other-facing watcher is the one writing
                    // this field.
                    if (isUpdatingSkuFacing) return // Prevent Recursion

                    isUpdatingTotalSku = true
                    val sameCategorySku = binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
                    val ownSku = binding.EditTextOwnSkuFacing.text.toString().toIntOrNull() ?: 0

                    // Caps own facing at the same-category count; with same-category 10, typing 12
                    // becomes 10, so other facing is then derived as 0.
                    if (ownSku > sameCategorySku) {
                        binding.EditTextOwnSkuFacing.setText(sameCategorySku.toString())
                        binding.EditTextOwnSkuFacing.text?.let {
                            binding.EditTextOwnSkuFacing.setSelection(it.length)
                        }
                    }
                    // Derives other facing as same-category minus own (10 and 4 give 6), then
                    // moves the seek bar to the own-facing value.
                    updateTotalSku()
                    updateSeekBarProgress()

                    isUpdatingTotalSku = false
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            EditTextSameCategoryOtherSkuFacing.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (isUpdatingTotalSku) return // Prevent Recursion

                    isUpdatingSkuFacing = true
                    val sameCategorySku = binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
                    val otherSkuFacing = binding.EditTextSameCategoryOtherSkuFacing.text.toString().toIntOrNull() ?: 0

                    // Caps other facing at the same-category count, the same way the own-facing
                    // watcher caps its field.
                    if (otherSkuFacing > sameCategorySku) {
                        binding.EditTextSameCategoryOtherSkuFacing.setText(sameCategorySku.toString())
                        binding.EditTextSameCategoryOtherSkuFacing.text?.let {
                            binding.EditTextSameCategoryOtherSkuFacing.setSelection(it.length)
                        }
                    }
                    // Derives own facing as same-category minus other (10 and 7 give 3), then
                    // moves the seek bar to match.
                    updateSkuFacing()
                    updateSeekBarProgress()

                    isUpdatingSkuFacing = false
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Last user-chosen progress that was unlocked and within the same-category count;
                // progress set from code never changes it.
                private var lastPermittedProgress = 0

                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    // The cap is read fresh from the same-category field on each change, matching
                    // the max that updateSeekBarMax sets.
                    val maxValue = binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
                    if (fromUser) {
                        if (isSeekBarLocked) {
                            // If not allowed, revert progress to the last permitted value
                            seekBar?.progress = lastPermittedProgress
                            return
                        } else if (progress > maxValue) {
                            // If progress exceeds maxValue, revert to the last permitted value
                            seekBar?.progress = lastPermittedProgress
                        } else {
                            // Update the last permitted progress when within allowed limits
                            lastPermittedProgress = progress
                        }
                    }
                    // A progress change from the user (never while locked, which returns above)
                    // writes own facing as the last permitted value; that write then drives the
                    // own-facing watcher. Progress set from code leaves the typed values alone.
                    if (fromUser) {
                        binding.EditTextOwnSkuFacing.setText(if (isSeekBarLocked) "0" else lastPermittedProgress.toString())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            btnSubmit.setBounceClickListener {
                // Checks run in order and stop at the first failure with a toast: photos first,
                // then for Yes the three facing fields, stock count and preview image, and for No
                // only the reason.
                if (photos.isEmpty()) {
                    toastyError(getString(R.string.image_capture_validation))
                    return@setBounceClickListener
                }
                if (binding.radioYes.isChecked) {
                    if (EditTextSameCategorySkuFacing.text.isNullOrEmpty()) {
                        toastyError(getString(R.string.total_rack_sku_facing_validation))
                        return@setBounceClickListener
                    }
                    if (EditTextOwnSkuFacing.text.isNullOrEmpty()) {
                        toastyError(getString(R.string.own_sku_facing_validation))
                        return@setBounceClickListener
                    }
                    if (EditTextSameCategoryOtherSkuFacing.text.isNullOrEmpty()) {
                        toastyError(getString(R.string.samve_category_other_sku_facing_validation))
                        return@setBounceClickListener
                    }
                    if (binding.EditTextStockCount.text!!.isEmpty()) {
                        toastyError(getString(R.string.please_enter_a_valid_quantity))
                        return@setBounceClickListener
                    }
                    if (binding.capturedImage.drawable == null) {
                        toastyError(getString(R.string.image_capture_validation))
                        return@setBounceClickListener
                    }
                } else if (binding.layReason.autoComTv.text.isNullOrEmpty()) {
                    toastyError(getString(R.string.please_select_a_reason))
                    return@setBounceClickListener
                }
                submitSurveyResponse()
            }
        }
        // Only a successful state fills the reason list; other states leave it unchanged.
        val reasonsLiveData = viewModel.fetchNoProductReasons()
        reasonsLiveData.observe(viewLifecycleOwner) { state ->
            if (state is RequestState.Success) {
                populateReasonSpinner(state.data.data)
            }
        }
        binding.EditTextRemrk.addTextChangedListener(EditText_Remark_Watcher)
    }

    private fun submitSurveyResponse() {
        progressDialog.show()
        // item_id arrives as a string and is parsed here; both the item_id and item_code arguments
        // must be present, or this throws.
        val itemId = arguments?.getString("item_id")!!.toInt()
        val itemCode = arguments?.getString("item_code")!!
        val isProductPresent = binding.radioYes.isChecked
        val reasonNil = binding.layReason.autoComTv.text.toString()
        val remark = binding.EditTextRemrk.text.toString()
        val totalRackSku = binding.EditTextTotalSkuFacing.text.toString()
        val ownSkuFacing = binding.EditTextOwnSkuFacing.text.toString()
        val sameCategorySku = binding.EditTextSameCategorySkuFacing.text.toString()
        val sameCompanyOtherSkuFacing = binding.EditTextSameCategoryOtherSkuFacing.text.toString()
        // An empty stock count is sent as 0 and a non-numeric price as 0.0, while the facing
        // counts are sent as raw text.
        val stockCount = binding.EditTextStockCount.text.toString().ifEmpty { "0" }.toInt()
        val mrp = binding.EditTextMrp.text.toString().toDoubleOrNull() ?: 0.0
        // Rebuilt from the current photos with the same folderName, so the paths match where
        // uploadImages puts the files.
        val photoPaths = ArrayList(mutablePhotos.map { "$folderName/${it.name}" })
        val comment = binding.EditTextComment.text.toString()
        val surveyResponse = UploadSurveyResponse(
            itemId,
            itemCode,
            if (isProductPresent) 1 else 0,
            reasonNil,
            remark,
            totalRackSku,
            ownSkuFacing,
            sameCategorySku,
            sameCompanyOtherSkuFacing,
            stockCount,
            mrp,
            photoPaths,
            comment
        )
        // Removing any entry with the same item code before adding keeps at most one survey per
        // item in the shared selection, the newest one.
        val itemExist =
            viewModel.selection.firstOrNull { selectedItem -> selectedItem.itemCode == surveyResponse.itemCode }
        if (itemExist != null) {
            viewModel.selection.remove(itemExist)
        }
        viewModel.selection.add(surveyResponse)
        // The block runs once the view reaches STARTED and runs again each time it returns there
        // while the view lifecycle scope lives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImages()
                dismiss()
            }
        }
    }

    /**
     * The adapter lists reason names in the same order as reasonList, so a clicked position
     * indexes straight into it to store the id and name pair in the view model.
     */
    private fun populateReasonSpinner(reasonList: List<NoProductReasons>) {
        val ctx = requireContext()
        val adapter = object : ArrayAdapter<String>(
            ctx, android.R.layout.simple_spinner_item, reasonList.map { it.name }
        ) {}
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.layReason.autoComTv.apply {
            setAdapter(adapter)
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                viewModel.selectedReason = reasonList[position].id to reasonList[position].name
            }
        }
    }

    /**
     * Flags the remark field while it is empty and shows how many of 150 characters remain; for
     * example, 40 typed gives 110.
     */
    private val EditText_Remark_Watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                binding.EditTextRemrk.error = "Need Remarks"
            } else {
                binding.EditTextRemrk.error = null
            }
        }

        override fun afterTextChanged(s: Editable) {
            binding.restRemark.text = "Remaining : " + (150 - s.length).toString()
        }
    }

    /**
     * Sets the seek bar range and its end label to the same-category count, or 0 when that field
     * is empty or not a number.
     */
    private fun updateSeekBarMax() {
        val maxValue =
            binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
        binding.seekbar.max = maxValue
        binding.seekbarEnd.text = maxValue.toString()
    }

    /**
     * Mirrors own facing onto the seek bar, using 0 when empty; the resulting change callback
     * arrives with fromUser false.
     */
    private fun updateSeekBarProgress() {
        binding.seekbar.progress = binding.EditTextOwnSkuFacing.text.toString().toIntOrNull() ?: 0
    }

    // **Update Same Category Other SKU Facing**
    private fun updateTotalSku() {
        // Callers set isUpdatingTotalSku before this runs, so writing the other-facing field is
        // not echoed back into own facing.
        val totalSku = binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
        val ownSkuFacing = binding.EditTextOwnSkuFacing.text.toString().toIntOrNull() ?: 0
        val otherSkuFacing = totalSku - ownSkuFacing
        binding.EditTextSameCategoryOtherSkuFacing.setText(otherSkuFacing.toString())
    }

    // **Update Own SKU Facing**
    private fun updateSkuFacing() {
        // Callers set isUpdatingSkuFacing before this runs, so writing the own-facing field is not
        // echoed back into other facing.
        val totalSku = binding.EditTextSameCategorySkuFacing.text.toString().toIntOrNull() ?: 0
        val skuCompanySameCategory = binding.EditTextSameCategoryOtherSkuFacing.text.toString().toIntOrNull() ?: 0
        val ownSkuFacing = totalSku - skuCompanySameCategory
        binding.EditTextOwnSkuFacing.setText(ownSkuFacing.toString())
    }

    /**
     * Uploads all current photos to folderName under the user's bucket path; the completion
     * callback clears the photo list and closes the progress dialog that submitSurveyResponse
     * opened.
     */
    internal fun uploadImages() {
        AWSBucket.uploadAWS(requireContext(), folderName, user.bucketImagePath, { _, _ ->
            mutablePhotos.clear()
            progressDialog.dismiss()
        }, *mutablePhotos.toTypedArray())
    }
}

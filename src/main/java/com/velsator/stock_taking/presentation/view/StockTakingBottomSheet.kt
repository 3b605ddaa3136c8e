/*
 * Shows a stock-taking question as a bottom sheet: the user answers Yes with a photo and a stock
 * count, or No with a reason, then submits. Submitting builds an UploadSurveyResponse, swaps it
 * into the shared view model's selection list, sends it through updateStockTaking, and only after
 * that request succeeds uploads the captured photos to the AWS bucket under a single folder. The
 * seek bar and the stock-count field mirror each other, and the reason dropdown is filled from the
 * view model's fetched reasons. Closing the sheet reports the item code back through onRefresh.
 */
package com.velsator.stock_taking.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.SeekBar
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import com.velsator.stock_taking.R
import com.velsator.stock_taking.data.model.StockTakingProductsData
import com.velsator.stock_taking.data.model.UploadSurveyResponse
import com.velsator.stock_taking.databinding.FragmentStockTakingBottomSheetBinding
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Callers set onRefresh after creating the sheet and pass the item and outlet values as arguments;
 * the other public fields are overwritten from those arguments in onViewCreated.
 */
class StockTakingBottomSheet : BottomSheetDialogFragment(R.layout.fragment_stock_taking_bottom_sheet) {

    private val binding by viewBinding(FragmentStockTakingBottomSheetBinding::bind)

    internal val viewModel: StockTakingViewModel by activityViewModels()

    /**
     * Holds at most one file, because capture is limited to one image; it is replaced on each
     * capture and emptied once the upload succeeds.
     */
    val photos = mutableListOf<File>()
    private var photoPaths: List<String> = mutableListOf()

    /**
     * Lazy, so the timestamp is taken on first use and the stored paths and the upload target then
     * share that same folder.
     */
    private val folderName by lazy {
        user.imageFolder + "/outlet/" + System.currentTimeMillis().toDateServer()
    }

    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    /**
     * Receives a StockTakingProductsData that carries only the item code, so the caller can
     * refresh that row.
     */
    var onRefresh: ((StockTakingProductsData) -> Unit)? = null
    var subcatId: Int? = null
    var subcatCode = ""
    var subcatName = ""
    var outletId = 0
    var outletCode = ""
    var navigateFrom = ""

    private var isUpdatingTotalSku = false
    private var isUpdatingSkuFacing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is absent, so a missing subcat_id becomes 0 rather than
        // null.
        subcatId = arguments?.getInt("subcat_id") ?: 0
        subcatCode = arguments?.getString("subcat_code") ?: ""
        subcatName = arguments?.getString("subcat_name") ?: ""
        outletId = arguments?.getInt("site_id", 0) ?: 0
        outletCode = arguments?.getString("site_code", "") ?: ""
        navigateFrom = arguments?.getString("navigated_from") ?: ""

        initListener()

        // Refresh the texts whenever the selected language changes
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted language value is ignored; each emission just reloads the strings, and a
            // read failure still triggers one refresh through the "en" fallback.
            store.repo.readStringFlow("selected_language")
                .map { it ?: "en" }
                .catch { emit("en") }
                .collect { updateViewsForLocale() }
        }
    }


    /**
     * The callback runs after the sheet is dismissed, and only when an item_code argument exists.
     */
    override fun dismiss() {
        super.dismiss()
        arguments?.getString("item_code")?.let { item_code ->
            onRefresh?.invoke(
                StockTakingProductsData(itemCode = item_code)
            )
        }
    }

    private fun updateViewsForLocale() {
        binding.tvTitle.text = getString(R.string.merchandise_product_present)
        binding.radioYes.text = getString(R.string.yes)
        binding.radioNo.text = getString(R.string.no)
        binding.btnSubmit.text = getString(R.string.submit)
    }

    private fun initListener() {
        // The two radios are made exclusive by hand: checking one unchecks the other and shows
        // only its own section.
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

        binding.btnCaptureImage.setOnClickListener {
            // An empty selection returns early, so any earlier photo and preview stay in place.
            CaptureDialogFragment(
                maxAllowed = 1,
                photoList = { selectedImages ->
                    val imageUrl = selectedImages.firstOrNull() ?: return@CaptureDialogFragment
                    photos.clear()
                    photos.addAll(selectedImages)
                    photoPaths = photos.map { folderName + "/" + it.name }.toMutableList()
                    binding.capturedImage.loadDrawable(imageUrl)
                    binding.capturedImage.setBounceClickListener {
                        // Opens the single captured image at index 0 in full screen.
                        FullScreenImageDialogFragment(listOf(imageUrl), 0)
                            .show(requireFragmentManager(), "f")
                    }
                    binding.captureLogo.visibility = View.GONE
                }
            ).show(requireFragmentManager(), "CaptureFragment")
        }

        updateSeekBarMax()
        // Dragging the seek bar fills in the stock count
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The fromUser check keeps programmatic progress changes from the text watcher from
            // writing the text back.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) binding.EditTextStockCount.setText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btnSubmit.setBounceClickListener {
            // Checked before the Yes/No branch, so both answers need a photo.
            if (photos.isEmpty()) {
                toastyError(getString(R.string.image_capture_validation))
                return@setBounceClickListener
            }
            // For "Yes" section
            if (binding.radioYes.isChecked) {
                // A Yes answer also needs a typed count and a loaded preview; a No answer needs
                // only a reason.
                if (binding.EditTextStockCount.text!!.isEmpty()) {
                    toastyError(getString(R.string.please_enter_a_valid_quantity))
                    return@setBounceClickListener
                }
                if (binding.capturedImage.drawable == null) {
                    toastyError(getString(R.string.image_capture_validation))
                    return@setBounceClickListener
                }
                submitSurveyResponse()
            }
            // For "No" section
            else {
                if (binding.layReason.autoComTv.text.isNullOrEmpty()) {
                    toastyError(getString(R.string.please_select_a_reason))
                    return@setBounceClickListener
                }
                submitSurveyResponse()
            }
        }

        viewModel.fetchNoProductReasons().observe(viewLifecycleOwner) { state ->
            if (state is RequestState.Success) {
                populateReasonSpinner(state.data.data)
            }
        }

        // Shows an error while the remark is empty and keeps a count of the characters left.
        binding.EditTextRemrk.addTextChangedListener(EditText_Remark_Watcher)

        // Typing a stock count moves the seek bar along
        binding.EditTextStockCount.addTextChangedListener(afterTextChanged = { text ->
            val count = text?.toString()?.toIntOrNull() ?: 0
            if (binding.seekbar.progress != count) binding.seekbar.progress = count
        })
    }

    private fun submitSurveyResponse() {
        progressDialog.show()
        // item_id is parsed as an Int, so the sheet must be opened with a numeric item_id and an
        // item_code argument.
        val itemId = arguments?.getString("item_id")!!.toInt()
        val itemCode = arguments?.getString("item_code")!!
        // 1 means Yes was checked, 0 means No.
        val stockUnavailableCode = if (binding.radioYes.isChecked) 1 else 0
        val reasonForStockNotAvailable = binding.layReason.autoComTv.text.toString()
        val remark = binding.EditTextRemrk.text.toString()
        val eye_lvl_facing = "0"
        val bottom_lvl_facing = "0"
        val top_lvl_facing = "0"
        val stock_count = "0"
        val price = 0.0
        // The typed stock count goes into the product_rate slot, while stock_count is fixed at
        // "0"; an empty field sends 0, and typing "45" sends 45.
        val product_rate = binding.EditTextStockCount.text.toString().ifEmpty { "0" }.toInt()
        // Builds the same folder/name keys that uploadImages writes to, for example
        // folderName/IMG_1.jpg for a file named IMG_1.jpg.
        val imageUrl = ArrayList(photos.map { folderName + "/" + it.name })
        val selfLifePhotoUrl = binding.EditTextComment.text.toString()

        val uploadSurveyResponse = UploadSurveyResponse(
            itemId, itemCode, stockUnavailableCode, reasonForStockNotAvailable, remark,
            eye_lvl_facing, bottom_lvl_facing, top_lvl_facing, stock_count, product_rate, price, imageUrl, selfLifePhotoUrl
        )

        // Replace any earlier answer for the same item
        viewModel.selection.firstOrNull { it.itemCode == uploadSurveyResponse.itemCode }
            ?.let { viewModel.selection.remove(it) }
        // Removing the entry with the same itemCode first leaves at most one answer per item in
        // the selection list.
        viewModel.selection.add(uploadSurveyResponse)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs once in the view's lifecycle scope and is cancelled when the
            // view is destroyed.
            run {
                viewModel.updateStockTaking(uploadSurveyResponse)
                    .collect { state ->
                        when (state) {
                            is RequestState.Success<*> -> {
                                // The progress dialog stays open here and is closed by the
                                // upload's success callback.
                                uploadImages()
                            }

                            is RequestState.Loading -> {
                                // The dialog is shown again only when there are photos to upload.
                                if (photos.size > 0) {
                                    progressDialog.show()
                                }
                            }

                            is RequestState.Error -> {
                                progressDialog.dismiss()
                                toastyError(getString(R.string.failed_to_upload_text))
                            }

                            else -> {
                                progressDialog.dismiss()
                            }
                        }
                    }
            }
        }
    }

    private val EditText_Remark_Watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The error appears as soon as the remark is cleared and disappears with the first
            // typed character.
            if (s.isEmpty()) binding.EditTextRemrk.error = "Need Remarks"
            else binding.EditTextRemrk.error = null
        }

        override fun afterTextChanged(s: Editable) {
            // 150 is the remark budget, so 40 typed characters show "Remaining : 110".
            binding.restRemark.text = "Remaining : ${150 - s.length}"
        }
    }

    private fun updateSeekBarMax() {
        // The seek bar covers 0 to 500, and the end label matches it. A typed count above 500 only
        // moves the bar to its end because SeekBar clamps progress to its max, while the field
        // keeps the typed value.
        binding.seekbar.max = 500
        binding.seekbarEnd.text = "500"
    }

    private fun populateReasonSpinner(data: List<String>) {
        // Merges the new reasons into those already held, and distinct keeps the first occurrence
        // of each. For example, [A, B] plus [B, C] gives [A, B, C].
        viewModel.reasons = ArrayList((viewModel.reasons + data).distinct())
        val dataAdapter = object : ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_item, viewModel.reasons
        ) {
            // Always list every reason instead of filtering by the typed text
            override fun getFilter(): Filter = object : Filter() {
                // Filtering returns empty results and only notifies the adapter, so the dropdown
                // always lists every reason whatever has been typed.
                override fun performFiltering(constraint: CharSequence?): FilterResults =
                    FilterResults()

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    notifyDataSetChanged()
                }
            }
        }
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (binding.layReason.autoComTv).apply {
            setAdapter(dataAdapter)
            setOnItemClickListener { _, _, i, _ ->
                viewModel.reasons[i]
            }
        }
    }

    private fun uploadImages() {
        // Uploads every file in photos to the folder named by folderName; on success the list is
        // emptied and the progress dialog is closed.
        AWSBucket.uploadAWS(
            requireContext(), folderName, user.bucketImagePath,
            onComplete = { _, _ ->
                photos.clear()
                progressDialog.dismiss()
            },
            *photos.toTypedArray()
        )
    }
}

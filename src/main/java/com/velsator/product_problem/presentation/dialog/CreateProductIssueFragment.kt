/*
 * Full-screen form for reporting a problem with a product: the product is searched by name and
 * picked from the product search dialog, the title and description are typed in, and photos (up to five, from the camera)
 * and one video (from the gallery) are attached. Submitting sends the issue through the
 * activity-scoped view model; when the server accepts it, onCreated runs and the form closes.
 */
package com.velsator.product_problem.presentation.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.product_problem.R
import com.velsator.product_problem.databinding.FragmentCreateProductIssueBinding
import com.velsator.product_problem.domain.IssueModel
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The view model comes from the activity, so its photo list and selected product outlive this
 * dialog, and onViewCreated clears both first. Two flows drive the rest: a successful product
 * search opens a product list dialog, and a successful issue creation closes this form. The video
 * is the only attachment the fragment keeps itself, as a copy in the cache directory.
 */
class CreateProductIssueFragment(
    private val onCreated: () -> Unit = {}
) : DialogFragment(R.layout.fragment_create_product_issue) {

    private val binding by viewBinding(FragmentCreateProductIssueBinding::bind)
    private val viewModel: ProductIssueViewModel by activityViewModels()
    // Built lazily on first show, since it needs an attached context.
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    // Only one video is held; a new pick replaces the previous file.
    private var video: File? = null

    // A cancelled pick gives a null uri and an unreadable one gives a null copy; either way the
    // earlier video and its thumbnail state are left as they were.
    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(it) }?.let {
            video = it
            binding.ivVideoThumbnail.visible()
            binding.ivPlayButton.visible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog's window exists, and stretches it in both
        // directions to fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared list may still hold photos from an earlier form, which would otherwise count
        // against the limit and be submitted again.
        viewModel.photos.clear()
        viewModel.selectedProduct.value = null
        binding.cardRecordVoice.gone()
        binding.ivBack.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        // The product is searched by the typed text; the results open in the product list dialog.
        binding.holderProductDropdown.setOnClickListener {
            viewModel.getProductList(binding.search.text.toString().trim())
        }
        binding.search.setupSearchWithClearButtonAndAction(onClear = {}, onSearch = { viewModel.getProductList(it.trim()) }, onTextChanged = {})
        binding.cardAddImage.setOnClickListener {
            // The capture dialog may add only the remaining slots: with 2 photos already taken
            // maxAllowed is 5 minus 2, so 3; with 5 it is 0.
            CaptureDialogFragment(maxAllowed = MAX_PHOTOS - viewModel.photos.size, photoList = { files ->
                viewModel.photos.addAll(files)
                showPhotos()
            }).show(childFragmentManager, "CaptureDialogFragment")
        }
        // The MIME filter limits the picker to videos of any subtype.
        binding.cardAddVideo.setOnClickListener { pickVideo.launch("video/*") }
        binding.btnSubmit.setOnClickListener { submit() }

        // A null selection shows the select-product prompt in place of a name.
        viewModel.selectedProduct.observe(viewLifecycleOwner) { product ->
            binding.tvOthers.text = product?.Item_name ?: getString(R.string.select_product)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it comes
            // back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.product.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The list dialog gets its data through loadAdapter before it is
                            // shown, and it is a child of this dialog, so it goes away with it.
                            ProductListFragment().apply { loadAdapter(state.data) }.show(childFragmentManager, "ProductListFragment")
                            // The view model's product data is cleared after both success and
                            // error, once the result has been handled.
                            viewModel.clearProductData()
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                            viewModel.clearProductData()
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.issueCreated.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastySuccess(state.data)
                            viewModel.clearIssueCreated()
                            // onCreated runs only after a successful response, and before dismiss,
                            // while the fragment is still attached.
                            onCreated()
                            dismiss()
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                            viewModel.clearIssueCreated()
                        }
                    }
                }
            }
        }
    }

    // Checks run in order and stop at the first failure: with no product and an empty title, only
    // the select-product toast appears. When all pass, the issue id is the current time in whole
    // seconds and the timestamp uses a fixed US locale; the photo list is copied, so later changes
    // to the shared list do not alter the request.
    private fun submit() {
        val product = viewModel.selectedProduct.value
        // A null text becomes an empty string, so a missing or blank title is caught by isEmpty
        // below.
        val title = binding.etIssueTitle.text?.toString()?.trim().orEmpty()
        val description = binding.tilDescription.text?.toString()?.trim().orEmpty()
        when {
            product == null -> toastyError(getString(R.string.select_product))
            title.isEmpty() -> binding.etIssueTitle.error = getString(R.string.required_field)
            description.isEmpty() -> binding.tilDescription.error = getString(R.string.required_field)
            else -> viewModel.createIssue(
                IssueModel(
                    issue_id = (System.currentTimeMillis() / 1000).toInt(),
                    dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                    issue_title = title,
                    issue_description = description,
                    images = viewModel.photos.toList(),
                    image_name = viewModel.photos.map { it.name },
                    video = video,
                    video_name = video?.name,
                    product_id = product.Item_Id,
                    product_category_id = product.category_id,
                    product_name = product.Item_name,
                    product_code = product.Item_Code,
                    product_category = product.category_name,
                    product_slgp_id = product.slgp_id,
                    product_slgp_name = product.slgp_name,
                    product_slgp_code = product.slgp_code,
                    product_image = product.amim_imgl
                )
            )
        }
    }

    /** The first three photos fill the thumbnails; the fourth cell counts the rest. */
    private fun showPhotos() {
        val photos = viewModel.photos
        // Example: with 5 photos the three views show the first three and iv4 reads +2; with 2
        // photos iv3 is hidden and so is iv4.
        listOf(binding.iv1, binding.iv2, binding.iv3).forEachIndexed { index, view ->
            photos.getOrNull(index)?.let {
                view.visible()
                view.loadDrawable(it.absolutePath)
            } ?: view.gone()
        }
        if (photos.size > 3) {
            binding.iv4.visible()
            binding.iv4.text = "+${photos.size - 3}"
        } else {
            binding.iv4.gone()
        }
    }

    private fun copyToCache(uri: Uri): File? {
        // The name carries the current time in milliseconds, so each pick gets a new cache file.
        val file = File(requireContext().cacheDir, "product_issue_${System.currentTimeMillis()}.mp4")
        // If openInputStream returns null the whole copy returns null; use closes both streams
        // once copying ends.
        return requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    }

    companion object {
        /**
         * The total photos allowed per issue, counting those already taken.
         */
        private const val MAX_PHOTOS = 5
    }
}

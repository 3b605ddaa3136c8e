/*
 * Shows one support ticket's details and lets the user reply with attached images or lock a closed
 * ticket. onViewCreated reads the ticket id from the arguments and asks the activity-scoped view
 * model for details. observeData then collects three request-state flows (details, comment
 * submission, lock) while the view is started. A successful submit or lock clears the reply inputs
 * and reloads the details, so the screen is always redrawn from a fresh details response. Camera
 * and gallery images build up in viewModel.photos, with upload paths in viewModel.photoPaths, and
 * gallery picks are first copied into the cache directory as files.
 */
package com.velsator.support_ticket.presentation.views

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.support_ticket.R
import com.example.support_ticket.databinding.FragmentSupportTicketDetailsBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.isTimeExceedingThreeDays
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import com.velsator.support_ticket.domain.model.SupportTicketDetailsResponse
import com.velsator.support_ticket.presentation.adapter.PhotoAdapter
import com.velsator.support_ticket.presentation.adapter.SupportTicketReplyListAdapter
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.launch

class SupportTicketDetailsFragment : Fragment(R.layout.fragment_support_ticket_details) {


    /**
     * Bound from the fragment's view, so it is only touched from onViewCreated onward and from
     * listeners and collectors set up there.
     */
    private val binding by viewBinding(FragmentSupportTicketDetailsBinding::bind)
    /**
     * Shared with the host activity, so photos, photoPaths and the request states outlive this
     * fragment; that is why onAttach and clearInputs reset the photo lists.
     */
    private val viewModel: SupportTicketHomeViewModel by activityViewModels()
    /**
     * Lazy so requireContext is first called when the dialog is shown, after the fragment is
     * attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Computed once per fragment instance; a captured file named a.jpg gets the path
     * "<imageFolder>/support/<formatted time>/a.jpg" in openCamera.
     */
    val folderName = "${user.imageFolder}/support/" + System.currentTimeMillis().toDateServer()

    /**
     * Built on first use in populateDetailsSectionUi and reused across reloads; it gets the
     * current user's empId and the child fragment manager.
     */
    private val replyAdapter: SupportTicketReplyListAdapter by lazy {
        SupportTicketReplyListAdapter(
            employeeId = user.empId,
            childFragmentManager = childFragmentManager
        )
    }
    /**
     * Stays null until onViewCreated; a value of -1 skips the initial load and makes
     * validateSubmitButton reject a reply.
     */
    private var ticketId: Int? = null
    /**
     * Captured in onCreate and read with ?. for string lookups; inside this class it shadows the
     * Fragment's own context property.
     */
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = super.getContext()
        // The gallery launcher is registered here because activity-result launchers must be
        // registered before the fragment reaches STARTED; the later launch from the chooser dialog
        // relies on this.
        selectFilesFromGallery()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Drops photos left in the shared view model by an earlier screen, so a new fragment
        // starts with no pending attachments.
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, and null arguments give null; only an
        // explicit -1 skips loading.
        ticketId = arguments?.getInt("ticketId")

        if (ticketId != -1) {
            // Shown before the request starts; the Success and Error branches of the details
            // collector dismiss it.
            progressDialog.show()
            ticketId?.let { viewModel.getTicketDetails(it) }
        }
        observeData()
        initListener()
    }


    private fun observeData() {
        // Each flow gets its own coroutine tied to the view lifecycle; repeatOnLifecycle stops
        // collecting below STARTED and starts again when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.supportTicketDetails.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            toastyError(state.error)
                            progressDialog.dismiss()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The success payload wraps the ticket, so the TicketData sits at
                            // data.data.
                            populateDetailsSectionUi(state.data.data)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitSupportComment.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            toastyError(state.error)
                            progressDialog.dismiss()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastySuccess(getString(R.string.reply_added_success))
                            clearInputs()
                            // Reloading after a successful reply makes the new comment appear
                            // through the details flow and redraws the whole screen.
                            ticketId?.let { viewModel.getTicketDetails(it) }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Lock results follow the same pattern as submissions: on success the inputs are
                // cleared and the ticket is fetched again, so the lock icon and reply area update.
                viewModel.supportTicketLock.collect { state ->
                    when (state) {
                        is RequestState.Idle -> Unit
                        RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            toastyError(state.error)
                            progressDialog.dismiss()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastySuccess(getString(R.string.ticket_locked_successfully))

                            clearInputs()
                            ticketId?.let { viewModel.getTicketDetails(it) }
                        }
                    }
                }
            }
        }

    }

    /**
     * Resets the preview images, the "+N" badge, the reply text and both photo lists together, so
     * the next submit starts empty. Click listeners on the image cards remain, but their size
     * check stops them opening a viewer on an empty list.
     */
    private fun clearInputs() {
        binding.image1.setImageDrawable(null)
        binding.image2.setImageDrawable(null)
        binding.tvExtraCount.gone()
        binding.etReply.setText("")
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }


    /**
     * Shows the label and card only when fullname is non-null, with text in the form "staff_id -
     * fullname", e.g. 12 and "Ann Lee" give "12 - Ann Lee". The two methods below follow the same
     * rule for their own views.
     */
    private fun populateAssignedAgentNameSectionUi(item: SupportTicketDetailsResponse.AssignedAgent) {
        if (item.fullname.isNotNull()) {
            binding.tvAssginedAgent.visibility = View.VISIBLE
            binding.agentCard.visibility = View.VISIBLE
            val fullName = "${item.staff_id} - ${item.fullname}"
            binding.agentName.text = fullName
        } else {
            binding.tvAssginedAgent.visibility = View.GONE
            binding.agentCard.visibility = View.GONE
        }
    }

    private fun populateAssignedBusinessPersonNameSectionUi(item: SupportTicketDetailsResponse.AssignedBusinessPerson) {
        if (item.fullname.isNotNull()) {
            binding.tvAssginedBp.visibility = View.VISIBLE
            binding.bpCard.visibility = View.VISIBLE
            val fullName = "${item.staff_id} - ${item.fullname}"
            binding.bpName.text = fullName
        } else {
            binding.tvAssginedBp.visibility = View.GONE
            binding.bpCard.visibility = View.GONE
        }
    }

    private fun populateAssignedDeveloperNameSectionUi(item: SupportTicketDetailsResponse.AssignedDeveloper) {
        if (item.fullname.isNotNull()) {
            binding.tvAssginedDeveloper.visibility = View.VISIBLE
            binding.developerCard.visibility = View.VISIBLE
            val fullName = "${item.staff_id} - ${item.fullname}"
            binding.developerName.text = fullName
        } else {
            binding.tvAssginedDeveloper.visibility = View.GONE
            binding.developerCard.visibility = View.GONE
        }
    }

    /**
     * When an assigned person object is null its populate method is not called, so those views
     * keep the visibility from the layout or from an earlier load.
     */
    private fun populateDetailsSectionUi(item: SupportTicketDetailsResponse.TicketData) {
        item.assigned_agent?.let { populateAssignedAgentNameSectionUi(it) }
        item.assigned_business_person?.let { populateAssignedBusinessPersonNameSectionUi(it) }
        item.assigned_developer?.let {
            populateAssignedDeveloperNameSectionUi(it)
        }

        // The creator line puts the name first ("fullname - staff_id"), the reverse of the
        // assigned-person cards.
        binding.tvNameCode.text = "${item.created_by.fullname} - ${item.created_by.staff_id}"
        binding.tvStatus.text = item.status
        binding.tvId.text = item.id.toString()
        binding.tvType.text = item.service_type
        binding.description.setHtml(item.details)


        // The status is compared case-insensitively, so "Close" and "CLOSE" also show the closing
        // hint.
        if (item.status.equals("close", ignoreCase = true)) {
            binding.tvClostHint.visibility = View.VISIBLE
            binding.tvClostHint.text = context?.getString(R.string.close_hint)
        } else {
            binding.tvClostHint.visibility = View.GONE
        }

        // Labels are set from string resources on every load; context?. leaves them unchanged if
        // the captured context is null.
        binding.tvCreator.text = context?.getString(R.string.created_by)
        binding.ticketType.text = context?.getString(R.string.ticket_type_colon)
        binding.ticketStatus.text = context?.getString(R.string.ticket_status_colon)
        binding.etReply.hint = context?.getString(R.string.enter_reply)
        binding.tvDetails.text = context?.getString(R.string.ticket_details)
        if (item.attachments.isNotEmpty()) {
            binding.tvAttachment.text = context?.getString(R.string.attachments)
            binding.photoListRv.visibility = View.VISIBLE
            // Only the attachment field of each item goes to PhotoAdapter, and a new adapter is
            // made on every load.
            val imagesList = item.attachments.map { it.attachment }
            binding.photoListRv.adapter = PhotoAdapter(imagesList,childFragmentManager)
        } else {
            binding.tvAttachment.visibility = View.GONE
            binding.photoListRv.visibility = View.GONE
        }
        if (item.comments.isEmpty()) {
            binding.tvReplies.visibility = View.GONE
            binding.replyListRv.visibility = View.GONE
        } else {
            binding.tvReplies.visibility = View.VISIBLE
            binding.replyListRv.visibility = View.VISIBLE
        }
        // A locked ticket always counts as past the limit. Otherwise the first comment's createdAt
        // is checked, or the ticket's created_at when there are no comments. For example, isLock 0
        // with two comments checks comments.first() only. A true result hides the reply area
        // below.
        val isMoreThanThreeDays = when {
            item.isLock == 1 -> true
            item.comments.isNotEmpty() -> isTimeExceedingThreeDays(item.comments.first().createdAt)

            else -> isTimeExceedingThreeDays(item.created_at)
        }

        // Lock icons change only for closed tickets; with isLock 1 the lock icon shows, otherwise
        // the unlock icon, whose click starts the lock dialog. For other statuses both icons keep
        // their previous visibility.
        if (item.status.equals("close", ignoreCase = true)) {
            if (item.isLock == 1) {
                binding.ivLock.visibility = View.VISIBLE
                binding.ivUnlock.visibility = View.GONE
            } else {
                binding.ivLock.visibility = View.GONE
                binding.ivUnlock.visibility = View.VISIBLE
            }
        }

        if (isMoreThanThreeDays) {
            binding.holderBottom.visibility = View.GONE
        } else {
            binding.holderBottom.visibility = View.VISIBLE
        }

        // The layout manager is replaced on every load; stackFromEnd and reverseLayout are false,
        // so replies are listed top-down in the order the server sends them.
        binding.replyListRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                stackFromEnd = false
                reverseLayout = false
            }
            adapter = replyAdapter
        }
        // Hands the adapter the full comment list from this response, replacing what an earlier
        // load showed.
        replyAdapter.submitItems(item.comments)

    }

    private fun initListener() {
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        // Sends the trimmed reply and the live viewModel.photos list only when validation passes
        // and ticketId is non-null; the outcome comes back through the submitSupportComment flow.
        binding.btnSubmit.setBounceClickListener {
            if (validateSubmitButton()) {
                ticketId?.let {
                    viewModel.submitComment(
                        id = it,
                        comment = binding.etReply.text.toString().trim(),
                        files = viewModel.photos
                    )
                }
            }
        }
        // Asks for confirmation first; lockTicket is called only from the positive button, and its
        // result arrives through the supportTicketLock flow.
        binding.ivUnlock.setBounceClickListener {
            requireContext().showCustomDialog(
                title = getString(R.string.lock_ticket),
                message = getString(R.string.are_you_sure_want_to_lock_this_ticket),
                positiveText = getString(R.string.lock),
                negativeText = getString(R.string.cancel),
                onPositiveClick = {
                    ticketId?.let { viewModel.lockTicket(ticketId = it) }
                }
            )
        }

        binding.btnCaptureImage.setBounceClickListener {
            // The chooser layout is inflated with no parent because the dialog supplies its own
            // window; each choice dismisses the dialog after starting camera or gallery.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_camera_gallery_selection, null)

            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setView(dialogView)
                .create()

            val tvDialogTitle: TextView = dialogView.findViewById(R.id.tvDialogTitle)
            val btnCamera: MaterialCardView = dialogView.findViewById(R.id.iv_camera)
            val btnGallery: MaterialCardView = dialogView.findViewById(R.id.iv_gallery)
            val tvGallery: TextView = dialogView.findViewById(R.id.tv_gallery_label)
            val tvCamera: TextView = dialogView.findViewById(R.id.tv_camera_label)

            tvDialogTitle.text = requireContext().getString(R.string.select_any_of_these)
            tvGallery.text = requireContext().getString(R.string.gallery)
            tvCamera.text = requireContext().getString(R.string.camera)

            btnCamera.setBounceClickListener {
                openCamera()
                dialog.dismiss()
            }

            btnGallery.setBounceClickListener {
                pickImageLauncher.launch("image/*")
                dialog.dismiss()
            }

            // Make the dialog background transparent to show the card's shape
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.show()
        }
    }

    /**
     * Captured files are appended, then photoPaths is rebuilt from every photo, so earlier gallery
     * entries also take the folderName form. For example, cached x.jpg plus captured y.jpg gives
     * ["<folderName>/x.jpg", "<folderName>/y.jpg"].
     */
    private fun openCamera() {
        CaptureDialogFragment(
            photoList = { photos ->
                viewModel.photos.addAll(photos)
                viewModel.photoPaths = viewModel.photos.map { "$folderName/${it.name}" }
                populateSelectedImageSectionUi()
            }
        )
            .show(
                childFragmentManager, "CaptureFragment"
            )
    }

    /**
     * Rejects a ticket id of -1 and a reply that is blank after trimming, so "   " counts as
     * empty; each failure shows its own toast.
     */
    private fun validateSubmitButton(): Boolean {
        if (ticketId == -1) {
            toastyError(context?.getString(R.string.nothing_found))
            return false
        }

        if (binding.etReply.text.toString().trim().isEmpty()) {
            toastyError(context?.getString(R.string.enter_reply))
            return false
        }
        return true
    }


    /**
     * Assigned in onCreate through selectFilesFromGallery; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    private fun selectFilesFromGallery() {
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
                val apiPath = mutableListOf<String>()
                // Each picked URI is copied into the cache. A cancelled pick gives an empty list,
                // which leaves the paths unchanged but still redraws the previews.
                uris.forEach { uri ->
                    val context = requireContext()
                    getFileFromUri(context, uri)?.let { file ->
                        if (!viewModel.photos.contains(file)) {
                            viewModel.photos.add(file)
                            apiPath.add(file.absolutePath)
                        }
                    }
                }
                // Appends only the absolute paths of files newly added in this pick to whatever
                // paths already exist.
                viewModel.photoPaths = viewModel.photoPaths + apiPath
                populateSelectedImageSectionUi()
            }
    }

    private fun getRealPathFromUri(uri: Uri): String {
        return ""
    }


    /**
     * Copies the URI's bytes into cacheDir under the name from getFileName and returns that file.
     * It returns null when openInputStream yields null or any step throws, and both streams are
     * closed in finally in either case.
     */
    private fun getFileFromUri(context: Context, uri: Uri): File? {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val fileName = getFileName(context, uri) ?: "temp_image_${System.currentTimeMillis()}.jpg"
            val file = File(context.cacheDir, fileName)
            inputStream = context.contentResolver.openInputStream(uri)
            fileOutputStream = FileOutputStream(file)
            inputStream?.let { input ->
                val buffer = ByteArray(4 * 1024)
                var read: Int
                // read returns -1 at end of stream; also stores each chunk's byte count in read so
                // only the filled part of the 4 KiB buffer is written.
                while (input.read(buffer).also { read = it } != -1) {
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                return file
            }
            return null
        } catch (e: Exception) {
            Log.e("SupportTicketDetails", "Error copying file from URI to cache: $uri", e)
            return null
        } finally {
            try {
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: Exception) {
                Log.e("SupportTicketDetails", "Error closing streams for URI: $uri", e)
            }
        }
    }

    /**
     * Takes a name from the content provider's DISPLAY_NAME or TITLE columns, otherwise from the
     * last segment of the URI path, then sanitizes it. This always returns a non-null name.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null

        if (uri.scheme == "content") {
            try {
                // use closes the cursor even if a column read throws; the catch below then only
                // logs.
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
                        if (columnIndex != -1) {
                            result = cursor.getString(columnIndex)
                        }
                        if (result.isNullOrBlank()) {
                            val displayNameIndex = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
                            if (displayNameIndex != -1) {
                                result = cursor.getString(displayNameIndex)
                            }
                        }
                        if (result.isNullOrBlank()) {
                            val titleIndex = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.TITLE)
                            if (titleIndex != -1) {
                                result = cursor.getString(titleIndex)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("SupportTicketDetails", "Error querying filename from content URI: $uri", e)
            }
        }

        // Covers file URIs and content URIs whose query gave no usable name, e.g. path
        // "/a/b/pic.png" gives "pic.png".
        if (result.isNullOrBlank()) {
            try {
                var path = uri.path
                if (!path.isNullOrBlank()) {
                    val cut = path.lastIndexOf('/')
                    if (cut != -1) {
                        path = path.substring(cut + 1)
                    }
                    result = path
                }
            } catch (e: Exception) {
                Log.e("SupportTicketDetails", "Error extracting filename from URI path: $uri", e)
            }
        }

        // Sanitize and fallback
        val safeName = result?.takeUnless { it.isBlank() }?.replace(Regex("[^a-zA-Z0-9._-]"), "_")
            ?: "temp_file_${System.currentTimeMillis()}"
        // Characters other than letters, digits, dot, underscore and hyphen were replaced above,
        // e.g. "my photo (1).jpg" becomes "my_photo__1_.jpg"; names are then cut to 100
        // characters, which can drop the extension of a long name.
        return safeName.take(100)
    }


    /**
     * Previews the first two photos and makes only as many holders clickable as there are photos,
     * e.g. one photo wires cardImage1 alone. otherImagesHolder needs three or more photos. Each
     * click opens the full-screen viewer at that index.
     */
    private fun populateSelectedImageSectionUi() {
        viewModel.photos.take(2).forEachIndexed { index, file ->
            when (index) {
                0 -> {
                    binding.image1.loadDrawable(file, isCircle = false)
                }
                1 -> {
                    binding.image2.loadDrawable(file, isCircle = false)
                }
            }
        }

        val holders = listOf(binding.cardImage1, binding.cardImage2, binding.otherImagesHolder)
        holders.take(viewModel.photos.size).forEachIndexed { index, view ->
            view.setBounceClickListener {
                if (viewModel.photos.size > index) {
                    FullScreenImageDialogFragment(viewModel.photos, index)
                        .show(childFragmentManager, "f")
                }
            }
        }

        if (viewModel.photos.size > 2) {
            // With five photos the badge reads "+3"; only clearInputs hides it again.
            binding.tvExtraCount.text = "+${viewModel.photos.size - 2}"
            binding.tvExtraCount.visible()
        }
    }
}

/*
 * Shows the details of one product issue taken from the activity-scoped ProductIssueViewModel.
 * Once the view exists, the fragment wires the back button and observes selectedIssue, and each
 * issue it emits is rendered by updateUI. updateUI fills the text fields, picks a status label,
 * colour set and timeline layout from the raw status string, and loads the image and video
 * attachments. For a video, generateVideoThumbnail builds a thumbnail on the IO dispatcher, and
 * tapping play opens a dialog whose ExoPlayer lasts only as long as that dialog.
 */
package com.velsator.product_problem.presentation.fragments

import android.app.Dialog
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController

import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toMonthDateYearTimeAMPM
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.load
import com.velsator.product_problem.R
import com.velsator.product_problem.databinding.DialogVideoPlayerExoBinding
import com.velsator.product_problem.databinding.FragmentProductIssueDetailsBinding
import com.velsator.product_problem.domain.ProductIssueModel
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel
import com.wada811.viewbindingktx.viewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductIssueDetailsFragment : Fragment(R.layout.fragment_product_issue_details) {

    /**
     * Bound to the activity rather than the fragment, so every fragment of the same activity reads
     * the same selectedIssue.
     */
    private val viewModel : ProductIssueViewModel by activityViewModels()
    /**
     * Binds to the view inflated from the layout passed to the Fragment constructor, so it is
     * usable only between onViewCreated and view destruction.
     */
    private val binding: FragmentProductIssueDetailsBinding by viewBinding(FragmentProductIssueDetailsBinding::bind)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so the white status bar is set again each
        // time this screen returns to the foreground.
        changeStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because the observer needs viewLifecycleOwner, which only exists once the
        // view has been created.
        init()
        setupClickListener()
        observer()
    }

    private fun init() = with(binding){

    }

    private fun setupClickListener() =
        with(binding){
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }

    private fun observer() =
        with(viewModel){
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the
            // latest value is delivered again when a new view is created.
            selectedIssue.observe(viewLifecycleOwner){ issue ->
                updateUI(issue!!)
            }
        }

    /**
     * Runs for every emitted issue, overwriting the previous text and visibility states rather
     * than starting from a clean layout.
     */
    private fun updateUI(issue: ProductIssueModel) = with(binding) {
        txtIssueName.text = issue.title
        txtIssueNumber.text = "Issue #${issue.issueId}"
        txtIssueDescription.text = issue.description

        loge(issue.status, "current_status")

        // Matches the backend status strings exactly and shows a different label for each; for
        // example "On Process" displays "In progress". Any other value leaves the status views
        // unchanged.
        when(issue.status){
            "Open" -> {
                txtProgressStatus.setText("Pending")
                txtProgressStatus.setTextColor(AppCompatResources.getColorStateList(txtProgressStatus.context, R.color.status_pending_text))
                progressStatus.setBackgroundTintList(AppCompatResources.getColorStateList(progressStatus.context, R.color.status_pending_bg))
                iconProgressStatus.setImageTintList(AppCompatResources.getColorStateList(iconProgressStatus.context, R.color.status_pending_text))

                // The date comes from the first "Open" entry in the status log; if no such entry
                // exists, it falls back to the issue's own creation date.
                val firstLog = issue.statusLogs.firstOrNull { it.status == "Open" }
                tvPendingDate.text = firstLog?.createdAt?.toMonthDateYearTimeAMPM()?: issue.date.toMonthDateYearTimeAMPM()
                tvPendingBy.text = "by ${firstLog?.name}"
                // For an open issue, every later timeline step is hidden, so only the pending step
                // remains.
                viewPending.gone()
                holderInProgress.gone()
                holderResolved.gone()
                holderClosed.gone()
            }

            "Close" -> {
                txtProgressStatus.setText("Resolved")
                txtProgressStatus.setTextColor(AppCompatResources.getColorStateList(txtProgressStatus.context, R.color.status_completed))
                progressStatus.setBackgroundTintList(AppCompatResources.getColorStateList(progressStatus.context, R.color.status_completed_bg))
                iconProgressStatus.setImageTintList(AppCompatResources.getColorStateList(iconProgressStatus.context, R.color.status_completed))
                // "Close" is shown as "Resolved". Unlike the Open branch, its date has no
                // fallback, so it stays blank when no "Close" log entry exists.
                val firstLog = issue.statusLogs.firstOrNull { it.status == "Close" }
                tvPendingDate.text = firstLog?.createdAt?.toMonthDateYearTimeAMPM()
                tvPendingBy.text = "by ${firstLog?.name}"
                // Shows the pending, in-progress and resolved steps and marks resolved as the
                // current step with the running indicator.
                viewPending.show()
                holderInProgress.show()
                holderResolved.show()
                indicatorRunningResolved.show()
                tvResolvedCurrent.show()

                holderClosed.gone()
                resolvedLine1.gone()
                resolvedLine2.gone()
                // Uses invisible rather than gone, so the static indicator keeps its space while
                // the running indicator is shown.
                indicatorResolved.invisible()

                indicatorRunningProg.gone()
                progLine2.gone()
                tvInProgressCurrent.gone()


                holderClosed.gone()

            }


            "On Process" -> {
                txtProgressStatus.setText("In progress")
                txtProgressStatus.setTextColor(AppCompatResources.getColorStateList(txtProgressStatus.context, R.color.status_in_progress))
                progressStatus.setBackgroundTintList(AppCompatResources.getColorStateList(progressStatus.context, R.color.status_in_progress_bg))
                iconProgressStatus.setImageTintList(AppCompatResources.getColorStateList(iconProgressStatus.context, R.color.status_in_progress))
                val firstLog = issue.statusLogs.firstOrNull { it.status == "On Process" }


                // Logs only when a matching "On Process" entry exists.
                if (firstLog != null) loge(firstLog, "current_status_data")
                tvPendingDate.text = firstLog?.createdAt?.toMonthDateYearTimeAMPM()
                tvPendingBy.text = "by ${firstLog?.name}"

                // Marks in-progress as the current step and hides the resolved and closed steps
                // after it.
                indicatorRunningProg.show()
                tvInProgressCurrent.show()


                indicatorInProgress.invisible()


                holderResolved.gone()
                holderClosed.gone()

                progLine1.gone()
                progLine2.gone()


            }


            "Cancel" -> {
                // This branch changes only the label, its colours and the "current" tags. Step
                // visibility stays as the layout or an earlier emission left it.
                txtProgressStatus.setText("Canceled")
                txtProgressStatus.setTextColor(AppCompatResources.getColorStateList(txtProgressStatus.context, R.color.status_cancelled))
                progressStatus.setBackgroundTintList(AppCompatResources.getColorStateList(progressStatus.context, R.color.status_cancelled_bg))
                iconProgressStatus.setImageTintList(AppCompatResources.getColorStateList(iconProgressStatus.context, R.color.status_cancelled))
                val firstLog = issue.statusLogs.firstOrNull { it.status == "Cancel" }
                tvPendingDate.text = firstLog?.createdAt?.toMonthDateYearTimeAMPM()
                tvPendingBy.text = "by ${firstLog?.name}"

                tvInProgressCurrent.gone()
                tvResolvedCurrent.gone()
            }

        }


        txtIssueImageName.text = issue.productName
        // The product id is stored as the view's tag instead of being displayed.
        txtIssueImageName.tag = issue.productId
        txtIssueItemCategory.text = issue.productCategory
        txtIssueAssignedUser.text = issue.posterName
        txtIssueSolver.text = issue.assignTo
        txtIssueCreatedDate.text = issue.date.toMonthDateYearTimeAMPM()
        // Shows the count reported by the issue, not the size of the attachment list.
        txtNumberOfAttachments.text = issue.attachmentAmount.toString()


        // Load image attachments into the five image views
        val attachments = issue.attachment
        // A null or empty list skips both the images and the video section, so holderVideo keeps
        // whatever visibility it already had.
        if (!attachments.isNullOrEmpty()) {
            val images = attachments.filter { it.type == "Image" }
            val ivList = listOf(iv1, iv2, iv3, iv4, iv5)
            // Image attachments fill iv1 to iv5 in list order. Tapping one opens the full-screen
            // viewer over all image filenames, starting at that image's position; for example,
            // tapping the third image starts at index 2.
            images.forEachIndexed { index, attachment ->
                ivList[index].load(attachment.filename)
                ivList[index].setBounceClickListener {
                    FullScreenImageDialogFragment(images.map { it.filename }, index).show(childFragmentManager, "f")
                }
            }

            // Only the first video attachment is used.
            val video = attachments.firstOrNull {it.type == "Video"}
            if (video.isNotNull()) {
                holderVideo.show()
                // The coroutine is cancelled with the view lifecycle. The play button gets its
                // listener only after the thumbnail attempt finishes, whether or not it succeeded.
                viewLifecycleOwner.lifecycleScope.launch {
                    val thumbnail = generateVideoThumbnail(video?.filename.toString())
                    withContext(Dispatchers.Main) {
                        imgProductThumbnail.setImageBitmap(thumbnail)
                    }
                    btnVideoPlay.setBounceClickListener {
                        showVideoWithExoPlayer(Uri.parse(video?.filename))
                    }
                }
            } else {
                holderVideo.gone()
            }
        }
    }

    private fun showVideoWithExoPlayer(uri: Uri) {
        // Each tap builds a new dialog and a new player, so nothing is shared between playbacks.
        val dialog = Dialog(requireContext())
        val dialogBinding = DialogVideoPlayerExoBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)

        val player = ExoPlayer.Builder(requireContext()).build()
        dialogBinding.playerView.player = player

        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        // With playWhenReady set after prepare, playback starts as soon as enough media has
        // buffered.
        player.playWhenReady = true

        dialogBinding.btnClose.setBounceClickListener {
            player.release()
            dialog.dismiss()
        }

        // Release the player whenever the dialog is dismissed
        dialog.setOnDismissListener { player.release() }

        dialog.show()
    }
    /**
     * Does its work on the IO dispatcher and returns the frame at 1,000,000 microseconds (one
     * second into the video), fetched with empty request headers. Any exception yields null, which
     * clears the thumbnail image.
     */
    private suspend fun generateVideoThumbnail(uri: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(uri, HashMap<String, String>())
                    retriever.getFrameAtTime(1000000L)
                } finally {
                    retriever.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}

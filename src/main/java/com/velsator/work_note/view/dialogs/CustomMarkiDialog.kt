/*
 * Collects a note, up to five photos and a list of assigned users in a dialog that cannot be
 * cancelled, keeping photos and selected users in the shared WorkNoteViewModel rather than in the
 * dialog. onCreate inflates the binding before initView, initListener and loadImages run, because
 * every listener and preview writes through it. Submitting starts an AWSBucket upload of
 * viewModel.photos and passes the typed note to onSubmit. Assigning is handed to onAssign, which
 * receives the dialog so the caller can later call submitAssignedUserToView to redraw the assigned
 * list.
 */
package com.velsator.work_note.view.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.getString
import com.velsator.core.utils.gone
import com.velsator.core.utils.hideKeyboard
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.visible
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.work_note.R
import com.velsator.work_note.databinding.CustomMarkiDialogBinding
import com.velsator.work_note.view.adapter.AssignedUserWnAdapter
import com.velsator.work_note.viewModel.WorkNoteViewModel
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An empty machineNumber, the default, switches the dialog to quick-note mode. A non-empty one
 * shows the factory-visit title together with the number.
 */
class CustomMarkiDialog(context: Context, val viewModel: WorkNoteViewModel, private val machineNumber: String = "", private val onSubmit: (String) -> Unit, private val onAssign: (CustomMarkiDialog) -> Unit) : Dialog(context) {
    private lateinit var binding: CustomMarkiDialogBinding
    /**
     * Created lazily on first access in initView, then reused for every list refresh and delete
     * callback.
     */
    private val adapterAssignedUser by lazy { AssignedUserWnAdapter() }
    /**
     * Built only when first touched; the upload success callback dismisses it.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(context).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomMarkiDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With both cancel paths disabled, the dialog closes only through ivClose, a submit with a
        // non-empty note, or the upload success callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        initListener()
        loadImages(viewModel.photos)
    }

    private fun initView() {
        binding.rvAssignedUser.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterAssignedUser
        }

        // Example: machineNumber "M12" shows the machine_number string formatted with "M12" under
        // the factory_visit title, while "" hides that line and uses quick_note.
        if (machineNumber.isNotEmpty()) {
            binding.tvMachineNumber.show()
            binding.tvMachineNumber.text = context.getString(R.string.machine_number, machineNumber)
            binding.marki.text = context.getString(R.string.factory_visit)
        } else {
            binding.tvMachineNumber.gone()
            binding.marki.text = context.getString(R.string.quick_note)
        }
    }

    private fun initListener() {
        binding.btnSubmit.setBounceClickListener {
            // The note is read before anything else runs, so onSubmit gets the text as typed even
            // if the upload callback later dismisses the dialog.
            val commentStr = binding.etCommonNote.text.toString()
            if (progressDialog.isShowing) return@setBounceClickListener
            binding.btnSubmit.hideKeyboard()
            uploadImages()
            onSubmit.invoke(commentStr)

            // An empty note leaves the dialog open after submitting, although the upload started
            // above can still dismiss it when it succeeds.
            if (commentStr.isNotEmpty()) {
                dismiss()
            }
        }

        binding.ivClose.setBounceClickListener {
            it.hideKeyboard()
            dismiss()
        }

        binding.btnAssign.setBounceClickListener {
            onAssign.invoke(this@CustomMarkiDialog)
        }

        binding.ivAssignedArrow.setBounceClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                // The collapse toggle does nothing while no user is selected.
                if (viewModel.selectedUser.isEmpty()) return@launch
                showHideAssignList()
            }
        }

        binding.holderAssignedUsers.setBounceClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                if (viewModel.selectedUser.isEmpty()) return@launch
                showHideAssignList()
            }
        }

        adapterAssignedUser.onDelete = {
            // removeSelectedUser runs on IO, and submitAssignedUserToView then moves back to Main
            // itself to update the views.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.removeSelectedUser(it.aempId)
                submitAssignedUserToView()
            }
        }

        binding.btnCaptureImage.setBounceClickListener {
            // At most 5 photos in total
            val photoLimit = (5 - viewModel.photos.size)

            // New files are appended to the shared list, and the previews are redrawn from the
            // whole list.
            CaptureDialogFragment(true, photoLimit, photoList = {
                viewModel.photos.addAll(it)
                loadImages(viewModel.photos)
            }).show(FragmentManager.findFragmentManager(it), "CaptureFragment")
        }

        binding.ivShare.setBounceClickListener {
            // With no photos, an error toast is shown and no intent is built.
            if (viewModel.photos.isEmpty()) {
                context toastyError "Nothing to share!!"
                return@setBounceClickListener
            }
            shareImages(viewModel.photos)
        }
    }

    /**
     * Only the first two files are drawn, into image2 and image3, and the rest are counted in
     * tvExtraCount. Example: 4 photos give "+2". An empty list leaves the previews as they were.
     */
    fun loadImages(photoList: List<File>) {

        photoList.take(2).forEachIndexed { ii, it ->
            if (ii == 0) {
                binding.image2.loadDrawable(it)
            } else if (ii == 1) {
                binding.image3.loadDrawable(it)
            }
        }

        if (photoList.size > 2) {
            binding.tvExtraCount.text = "+${photoList.size - 2}"
            binding.tvExtraCount.visible()
        }
    }

    fun submitAssignedUserToView() {
        // Runs on Main so it can be called from the IO delete callback. It shows the current
        // selectedUser list, caps it at two rows and sets the count text from its size.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.selectedUser.also {
                adapterAssignedUser.submitItems(it)
                adjustRecyclerViewHeight(binding.rvAssignedUser, 2)
                binding.tvAssignCount.text = context.getString(R.string.person_s_has_been_assigned, it.size)
            }
        }
    }

    fun showHideAssignList() {
        // The arrow is set for the state after the toggle, so a list that is visible now and about
        // to hide gets the down arrow.
        if (binding.rvAssignedUser.isVisible()) {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
        } else {
            binding.ivAssignedArrow.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
        }
        binding.rvAssignedUser.showOrHideWithAnimation()
    }

    // Caps the list height at maxItems rows, using the measured height of the first item
    fun adjustRecyclerViewHeight(recyclerView: RecyclerView, maxItems: Int) {
        // Posting waits until the list has been laid out, so recyclerView.width is known when the
        // row is measured.
        recyclerView.post {
            @Suppress("UNCHECKED_CAST")
            val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@post

            val itemCount = adapter.itemCount

            // Example: 2 users wrap content, while 5 users whose first row measures 60px get a
            // fixed height of 120px.
            if (itemCount <= maxItems) {
                recyclerView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            } else {
                // A spare holder bound to position 0 is measured at the list's exact width with
                // unbounded height, and every row is taken to be that tall.
                val viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(0))
                adapter.onBindViewHolder(viewHolder, 0)
                viewHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val itemHeight = viewHolder.itemView.measuredHeight
                recyclerView.layoutParams.height = itemHeight * maxItems
            }

            recyclerView.requestLayout()
        }
    }

    private fun shareImages(photos: List<File>) {
        val uris = ArrayList<Uri>()
        photos.forEach {
            // On API 24 and above, files are shared as FileProvider content URIs under the given
            // authority. Older versions use plain file URIs.
            uris.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, "com.norlavex.spro.provider", it)
            } else Uri.fromFile(it))
        }

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        shareIntent.type = "image/*"
        // Lets the chosen app read the content URIs it receives.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(Intent.createChooser(shareIntent, getString(R.string.share_images_to)))
    }

    private fun uploadImages() {
        loge(viewModel.photos.size, "debug_uploadImages")
        progressDialog.show()
        // Uploads every held photo, passed as varargs, to viewModel.folderName under the user's
        // bucket image path. On success it clears photos and photoPaths in the view model and
        // dismisses the dialog.
        AWSBucket.uploadAWS(context,
            viewModel.folderName,
            user.bucketImagePath,
            onComplete = { message, _ ->
                context toastyInfo message
                progressDialog.dismiss()
                viewModel.photos.clear()
                viewModel.photoPaths = listOf()
                dismiss()
            },
            files = viewModel.photos.toTypedArray(),
        )
    }
}

/*
 * Lets the user review, delete and capture camera photos for a work note, then hands the edited
 * image list back to the note. On open it copies the note's existing images into a working list
 * that backs a horizontal RecyclerView. Camera captures launched from any of three triggers go
 * through one result handler that appends to that list. Deletes remove by adapter position and
 * toggle the placeholder image. Submit writes the list into the note and fires the
 * onSelectionCount callback before dismissing.
 */
package com.norlavex.spro.worknote.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.DialogWorkNoteAttachment2Binding
import com.norlavex.spro.worknote.adapter.NoteImageRvAdapter
import com.velsator.core.utils.Image
import com.velsator.core.utils.toastyError
import java.io.File

class WorkNoteAttachmentDialog(private val note: Note) : DialogFragment() {
    constructor() : this(Note())


    private var _binding: DialogWorkNoteAttachment2Binding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after _binding is cleared.
     */
    private val binding get() = _binding!!
    private var noteImageRvAdapter: NoteImageRvAdapter? = null
    /**
     * Set by the host; called only from submit, with the same note instance passed in.
     */
    var onSelectionCount: ((Note) -> Unit)? = null

    /**
     * Single list shared by the adapter, the delete callback and the camera result handler, so all
     * of them see the same indices.
     */
    private val mergedList: ArrayList<Image> by lazy { arrayListOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog100Percent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        _binding = DialogWorkNoteAttachment2Binding.inflate(inflater, container, false)
        // setupRecyclerView must run before any camera result arrives, since the result handler
        // dereferences the adapter with !!.
        init()
        setupRecyclerView()
        initListener()
        return binding.root
    }

    private fun init() {
        // A note with no images opens the camera right away and shows the placeholder.
        if (note.noteImages.size > 0) {
            binding.ivSample.visibility = View.GONE
        } else {
            binding.ivSample.visibility = View.VISIBLE
            ImagePicker.with(requireActivity()).cameraOnly().createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
        }
    }

    private fun setupRecyclerView() {
        if (note.noteImages.isNotEmpty()) {
            // A note holding 2 images starts the list at size 2, and new captures append after
            // them.
            mergedList.addAll(note.noteImages)
        }
        noteImageRvAdapter = NoteImageRvAdapter(requireContext(), mergedList)
        binding.rvImgView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvImgView.adapter = noteImageRvAdapter
        // The position comes from the adapter; deleting the only remaining image brings the
        // placeholder back.
        noteImageRvAdapter!!.setOnDelete { position ->
            mergedList.removeAt(position)
            noteImageRvAdapter!!.notifyDataSetChanged()
            if (mergedList.size > 0) {
                binding.ivSample.visibility = View.GONE
            } else {
                binding.ivSample.visibility = View.VISIBLE
            }
        }

    }

    private fun initListener() {
        binding.btnAddAttachemnt.setOnClickListener {
            ImagePicker.with(requireActivity()).cameraOnly().createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
        }
        binding.btnCancelDialog.setOnClickListener {
            dismiss()
        }
        binding.btnSubmitDialog.setOnClickListener {
            Log.e("ERROR990", "btnSubmitDialog: ${mergedList.size}")
            // Assigns the list itself rather than a copy, so the note and this dialog share it.
            note.noteImages = mergedList
            Log.e("ERROR990", "btnSubmitDialog2: ${note.noteImages.size}")
            onSelectionCount?.invoke(note)
            dismiss()
        }
        binding.ivSample.setOnClickListener {
            ImagePicker.with(this).cameraOnly().createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens during fragment construction,
     * before it is started, as the Activity Result API requires.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        if (data.data != null) {
                            val fileUri = data.data!!
                            // A URI without a path yields an Image whose name and path are both
                            // null.
                            val file: File? = fileUri.path?.let { File(it) }
                            mergedList.add(
                                Image(
                                    file?.name,
                                    file?.absolutePath
                                )
                            )
                            noteImageRvAdapter!!.notifyDataSetChanged()
                            binding.ivSample.visibility = View.GONE
                            binding.rvImgView.visibility = View.VISIBLE
                        } else {
                            toast("data.data is null")
                        }
                    } else {
                        toast("data is null")
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    toastyError(this, ImagePicker.getError(data))
                }
                else -> {
                    // Covers any other code, such as a cancelled capture.
                    toastyError(this, "Task Cancelled!!")
                }
            }
        }

}

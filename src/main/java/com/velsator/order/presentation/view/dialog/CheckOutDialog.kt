/*
 * Builds and runs a checkout dialog in which the user picks a reason from a dropdown, may type
 * text and must capture photos before confirming. create must run first: it inflates the binding,
 * wires every button and builds the AlertDialog, and show, dismiss and the accessors all work on
 * what it made. Captured photos and their relative paths live on the shared OrderViewModel, so
 * cancel clears them there while confirm leaves them for the caller. The chosen reason's id is
 * read from the view model's reasonIdList by dropdown position.
 */
package com.velsator.order.presentation.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.order.R
import com.velsator.order.databinding.DialogCustomInputBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel
import java.io.File

class CheckOutDialog(
    private val context: Context,
    private val viewModel: OrderViewModel,
    private val childFragmentManager: FragmentManager,
) {
    private lateinit var binding: DialogCustomInputBinding
    private lateinit var dialog: AlertDialog

    // Callbacks
    var onConfirmClick: ((String, String, String) -> Unit)? = null// Dropdown Value, Reason Id, Text Input
    var onCancelClick: (() -> Unit)? = null

    fun create(
        title: String = context.getString(R.string.check_out_title),
        dropdownHint: String = context.getString(R.string.select_category),
        textInputHint: String = context.getString(R.string.custom_reason),
        dropdownItems: MutableList<String> = mutableListOf(),
    ): CheckOutDialog {
        binding = DialogCustomInputBinding.inflate(LayoutInflater.from(context))

        // Set title
        binding.tvCustomInputDialogTitle.text = title
        // Stays empty until the user picks an item from the list, so text set through
        // selectedDropdownItem is confirmed with an empty id.
        var reasonId = ""
        // Set dropdown hint and items
        binding.textInputLayoutReason.hint = dropdownHint
        //if the item is select item remove it
        val firstItem: String = if (dropdownItems.isNotEmpty()) {
            dropdownItems.first()
        } else {
            ""
        }
        // The caller's list is changed in place: a leading "Select Reason Name" entry is removed
        // so it never appears as a choice.
        if (firstItem.equals("Select Reason Name")) {
            dropdownItems.removeAt(0)
        }
        if (dropdownItems.isNotEmpty()) {
            val adapter = ArrayAdapter<String>(
                context,
                android.R.layout.simple_dropdown_item_1line,
                dropdownItems
            )
            binding.resonMenu.setAdapter(adapter)
            // The position indexes the list after that removal, and reasonIdList is read at that
            // same position.
            binding.resonMenu.setOnItemClickListener { parent, view, position, id ->
                reasonId = viewModel.reasonIdList[position]
                loge(reasonId, "selectedReasonId")
            }
        }

        // Set text input hint
        binding.tilTextInput.hint = textInputHint

        // Capture Image Button
        binding.btnCaptureImage.setBounceClickListener {
            // Each capture appends to viewModel.photos and rebuilds photoPaths for all photos as
            // folderName/fileName. Only the first two photos get thumbnails.
            CaptureDialogFragment(
                photoList = { images ->

                    viewModel.photos.addAll(images)
                    viewModel.photoPaths = viewModel.photos.map {
                        "${viewModel.folderName}/${it.name}"
                    }

                    viewModel.photos.take(2).forEachIndexed { index, file ->
                        when (index) {
                            0 -> binding.image1.loadDrawable(file)
                            1 -> binding.image2.loadDrawable(file)
                        }
                    }

                    val frameLayouts = listOf(
                        binding.cardImage1,
                        binding.cardImage2,
                        binding.otherImagesHolder
                    )

                    frameLayouts.take(viewModel.photos.size).forEachIndexed { index, frameLayoutImage ->
                        frameLayoutImage.setBounceClickListener {
                            // The third frame is the extra-photos holder, so tapping it opens the
                            // full-screen viewer at the third photo. The size check keeps the
                            // index inside the list.
                            if (viewModel.photos.size > index)
                                FullScreenImageDialogFragment(viewModel.photos, index).show(
                                    childFragmentManager,
                                    "f"
                                )
                        }
                    }

                    if (viewModel.photos.size > 2) {
                        // Counts photos beyond the two thumbnails, so with 5 photos the badge
                        // reads "+3".
                        binding.tvExtraCount.text = "+${viewModel.photos.size - 2}"
                        binding.tvExtraCount.visible()
                    }
                }
            ).show(childFragmentManager, "CaptureFragment")
        }

        // Cancel Button
        binding.btnCancel.setOnClickListener {
            // Cancelling discards every captured photo and path from the shared view model before
            // closing.
            viewModel.photos.clear()
            viewModel.photoPaths = emptyList()
            dialog.dismiss()
            onCancelClick?.invoke()
        }

        // Confirm Button
        binding.btnConfirm.setOnClickListener {
            // Values are read before validation, and the dialog is dismissed before the callback
            // runs. The callback receives the dropdown text, the picked reason id and the free
            // text.
            val dropdownValue = binding.resonMenu.text.toString()
            val textValue = binding.etTextInput.text.toString()

            if (validate()) {
                dialog.dismiss()
                onConfirmClick?.invoke(dropdownValue, reasonId, textValue)
            }
        }

        binding.resonMenu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clears the error that validate set on the dropdown as soon as any text is present.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.resonMenu.error = null
                    binding.textInputLayoutReason.error = null
                }
            }
        })

        // Shares all captured photos, not only the two thumbnails. With no photos it shows an
        // error toast instead.
        binding.ivShare.setBounceClickListener {
            if (viewModel.photos.isEmpty()) {
                toastyError(context, context.getString(R.string.nothing_to_share))
                return@setBounceClickListener
            }
            shareImages(viewModel.photos)
        }

        // Only after this assignment do show and dismiss act; calling them earlier does nothing.
        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create()

        return this
    }

    fun show() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Replaces the dropdown choices without the "Select Reason Name" filtering done in create and
     * keeps the existing item-click listener. Needs create first, since binding is lateinit.
     */
    fun setDropdownItems(items: List<String>) {
        val adapter = ArrayAdapter<String>(
            context,
            android.R.layout.simple_dropdown_item_1line,
            items
        )
        binding.resonMenu.setAdapter(adapter)
    }

    /**
     * Writing uses setText with filtering off, so the dropdown list does not pop up; reading
     * returns the text shown. Like inputText, it needs create first.
     */
    var selectedDropdownItem: String
        get() = binding.resonMenu.text.toString()
        set(value) {
            binding.resonMenu.setText(value, false)
        }

    var inputText: String
        get() = binding.etTextInput.text.toString()
        set(value) {
            binding.etTextInput.setText(value)
        }

    /**
     * Checks the dropdown first, then the photos, and stops at the first failure. An empty
     * dropdown gets an inline error and an empty photo list gets a toast. The free text is never
     * required.
     */
    fun validate(): Boolean {
        val dropdownValue = binding.resonMenu.text.toString()
        val images = viewModel.photos

        // Set error messages when fields are invalid
        if (dropdownValue.isEmpty()) {
            binding.resonMenu.error = "Please select an item"
            return false
        }

        if (images.isEmpty()) {
            toastyError(context, "Please capture at least 1 image")
            return false
        }

        return true
    }

    private fun shareImages(photos: List<File>) {
        val imageUris = ArrayList<Uri>()

        photos.forEach { file ->
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    "com.norlavex.spro.provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            imageUris.add(uri)
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            type = "image/*"
            // The read grant lets the app picked in the chooser open the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share images to"))
    }
}

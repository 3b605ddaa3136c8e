/*
 * Shows up to six photo thumbnails in a fixed grid, adds a "+N" label for photos beyond six, and
 * offers three actions: capture more, submit, or share every photo. onCreate inflates the binding
 * and calls initView, which fills the grid, sets the extra count and wires the buttons. onStart
 * then sizes the window, so every setup step depends on the binding created in onCreate. Capture
 * and submit run their callback and then dismiss the dialog. Share sends all files, not only the
 * six shown.
 */
package com.velsator.core.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable

import com.velsator.core.databinding.LayoutMarkiDialogBinding
import com.velsator.core.utils.load
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError

import java.io.File

@SuppressLint("SetTextI18n")
class MarkiDialog(
    context: Context,
    private val photo: List<File>,
    private val onSubmit: () -> Unit,
    private val onAddMore: () -> Unit = {}
) : Dialog(context) {

    // Assigned in onCreate; every setup method reads it, so none of them may run before onCreate.
    private lateinit var binding: LayoutMarkiDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutMarkiDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so each time the dialog is shown it fills the screen width and
        // wraps its content height.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun initView() {
        photo.size.loge("image_size")
        setupImageGrid()
        setupExtraImagesCount()
        setupClickListeners()
    }

    private fun setupImageGrid() {
        val imageViews = listOf(
            binding.image1,
            binding.image2,
            binding.image3,
            binding.image4,
            binding.image5,
            binding.image6
        )
        val cardViews = listOf(
            binding.cardImage1,
            binding.cardImage2,
            binding.cardImage3,
            binding.cardImage4,
            binding.cardImage5,
            binding.cardImage6
        )

        // zip pairs each image view with its card by position, and the index i chooses which photo
        // that slot shows.
        imageViews.zip(cardViews).forEachIndexed { i, (imageView, cardView) ->
            configureImageSlot(i, imageView, cardView)
        }
    }

    private fun configureImageSlot(index: Int, imageView: ImageView, cardView: View) {
        // With 4 photos, slots 0 to 3 are shown and slots 4 and 5 are hidden. With 9 photos, all
        // six slots are shown and slot 5 is also flagged, since more photos follow it.
        val shouldShow = index < photo.size
        val shouldAddMore = index == 5 && photo.size > 6

        cardView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        imageView.visibility = if (shouldShow) View.VISIBLE else View.GONE

        when {
            shouldShow && !shouldAddMore -> {
                "visible $index".loge("image_vis")
                imageView.load(photo[index])
            }

            shouldShow && shouldAddMore -> {
                "visible $index with count".loge("image_vis")
                imageView.load(photo[index])
            }

            else -> "invisible $index".loge("image_vis")
        }
    }

    private fun setupExtraImagesCount() {
        // With 9 photos, count is 3 and the label reads "+3". With 6 or fewer, count is 0, the
        // holder is hidden and its text is left unchanged.
        val count = maxOf(0, photo.size - 6)
        binding.otherImagesHolder.visibility = if (count > 0) View.VISIBLE else View.GONE

        if (count > 0) {
            binding.tvExtraCount.text = "+$count"
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // showing.
            btnCaptureImage.setOnClickListener {
                onAddMore.invoke()
                dismiss()
            }
            btnSubmit.setOnClickListener {
                onSubmit.invoke()
                dismiss()
            }
            ivShare.setBounceClickListener {
                // Stops an empty multi-share intent from being launched.
                if (photo.isEmpty()) {
                    context.toastyError("Nothing to share!!"); return@setBounceClickListener
                }
                shareImages()
            }
        }
    }

    private fun shareImages() {
        // From API 24 (N), files are shared as FileProvider content URIs, and older versions use
        // plain file URIs. The result is collected into an ArrayList because
        // putParcelableArrayListExtra takes one.
        val uriList = photo.map { photo ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    "com.norlavex.spro.provider",
                    photo
                )
            } else {
                Uri.fromFile(photo)
            }
        }.toCollection(ArrayList())

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            type = "image/*"
            // Lets the receiving app read the content URIs it is given.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share images to"))
    }

}

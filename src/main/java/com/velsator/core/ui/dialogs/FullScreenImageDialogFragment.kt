/*
 * Shows one image of a list at full screen, starting at initialPage, with buttons to step to the
 * previous and next image and to close. An item may be a File, a URL string or anything else the
 * image loader accepts.
 */
package com.velsator.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.velsator.core.R
import com.velsator.core.utils.load
import com.velsator.core.utils.setBounceClickListener

class FullScreenImageDialogFragment(
    private val imageUrls: List<Any?> = emptyList(),
    private val initialPage: Int = 0
) : DialogFragment() {

    private var page = initialPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fullscreen_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageView = view.findViewById<ImageView>(R.id.imageViewFullScreen)
        val previous = view.findViewById<View>(R.id.btnPrevious)
        val next = view.findViewById<View>(R.id.btnNext)

        fun showPage() {
            if (imageUrls.isEmpty()) return
            page = page.coerceIn(0, imageUrls.lastIndex)
            imageView.load(imageUrls[page])
            previous.visibility = if (page > 0) View.VISIBLE else View.INVISIBLE
            next.visibility = if (page < imageUrls.lastIndex) View.VISIBLE else View.INVISIBLE
        }

        previous.setBounceClickListener { page--; showPage() }
        next.setBounceClickListener { page++; showPage() }
        view.findViewById<View>(R.id.btnClose).setBounceClickListener { dismiss() }
        showPage()
    }
}

/*
 * Shows a list of image strings as small thumbnails. Tapping a thumbnail opens
 * FullScreenImageDialogFragment over the whole list, starting at the tapped image, using the
 * fragment manager passed in. SupportTicketReplyListAdapter creates one of these for the
 * attachments of each comment.
 */
package com.velsator.support_ticket.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.support_ticket.databinding.ItemPhotoSmallBinding
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener

class PhotoAdapter(
    private val items: List<String>,
    private val childFragmentManager: FragmentManager
) :
    RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is kept so the full-screen dialog can open at this image.
        holder.bindView(items[position], position)
    }

    inner class ViewHolder(private val binding: ItemPhotoSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(photo: String, position: Int) {

            // The image named by the string is loaded straight into the item's root view.
            binding.root.loadDrawable(photo)
            binding.root.setBounceClickListener {
                // The dialog gets the full items list, not just this photo, so the user can move
                // between all of the attachments.
                val fullscreendialog = FullScreenImageDialogFragment(
                    items,
                    position
                )
                fullscreendialog.show(
                    childFragmentManager,
                    "photo_view"
                )
            }

        }
    }
}

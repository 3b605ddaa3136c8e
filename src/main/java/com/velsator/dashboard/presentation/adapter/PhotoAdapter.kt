/*
 * Shows a fixed list of photo strings as small thumbnails; the list is taken at construction and
 * never diffed, so the item count is simply its size. Tapping any thumbnail opens a full-screen
 * dialog over the whole list, starting at that photo, shown through the fragment manager passed
 * in.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dashboard.databinding.ItemPhotoSmallBinding

class PhotoAdapter(
    private val items: List<String>,
    private val childFragmentManager: FragmentManager
) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemPhotoSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items[position], position)
    }

    inner class ViewHolder(private val binding: ItemPhotoSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(photo: String, position: Int) = with(binding) {
            root.loadDrawable(photo)
            // The dialog gets all items plus the tapped position, and it is added to
            // childFragmentManager under the tag photo_view.
            root.setBounceClickListener {
                FullScreenImageDialogFragment(
                    items, position
                ).show(childFragmentManager, "photo_view")
            }
        }
    }
}

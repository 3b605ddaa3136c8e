/*
 * Shows the captured photos' thumbnails in the camera screen's strip, newest first. Tapping a
 * thumbnail reports its position; its remove button drops that photo from the view model, which
 * then emits the shorter list back through updateList.
 */
package com.velsator.core.ui.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.databinding.ItemPhotoBinding
import com.velsator.core.utils.setBounceClickListener

class PhotoAdapter(
    private var photos: List<Bitmap>,
    private val viewModel: CaptureViewModel
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<Bitmap>) {
        photos = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(
        ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.binding.photoView.setImageBitmap(photos[position])
        holder.binding.photoView.setBounceClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
        holder.binding.btnRemove.setBounceClickListener { viewModel.removePhoto(holder.bindingAdapterPosition) }
    }

    class PhotoViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}

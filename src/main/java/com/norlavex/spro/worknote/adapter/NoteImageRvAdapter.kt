/*
 * The photos attached to a note in a horizontal strip. Each shows its picture from the file path
 * with a close button; pressing it hands the row's position to the onDelete callback, which
 * removes the photo from the caller's list.
 */
package com.norlavex.spro.worknote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavex.spro.databinding.RowImagePaggerAdapterBinding
import com.velsator.core.utils.Image
import java.io.File

class NoteImageRvAdapter(private val context: Context, private val images: ArrayList<Image>) :
    RecyclerView.Adapter<NoteImageRvAdapter.ViewHolder>() {

    private var onDelete: ((Int) -> Unit)? = null

    class ViewHolder(val binding: RowImagePaggerAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnDelete(listener: (Int) -> Unit) {
        onDelete = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowImagePaggerAdapterBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textviewLoadingimage.visibility = View.GONE
        Glide.with(context).load(File(images[position].path ?: "")).into(holder.binding.imageviewMachinImage)
        holder.binding.cvClose.setOnClickListener { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) onDelete?.invoke(holder.bindingAdapterPosition) }
    }
}

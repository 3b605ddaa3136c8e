/*
 * Displays Image paths as rows, each with a close button. A press on that button is passed to an
 * optional onDelete callback with the row's position. The adapter removes nothing itself, so the
 * caller must change arraylist_img_url and notify the adapter.
 */
package com.norlavex.spro.assetModule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.ImageLoader
import com.bumptech.glide.Glide
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.RowImageItemForWorkNoteDialogBinding
import com.velsator.core.utils.Image

import java.util.ArrayList

class AssetImageRvAdapter(context: Context, arraylist_img_url: ArrayList<Image>) :
    RecyclerView.Adapter<AssetImageRvAdapter.ViewHolder>() {
    var context: Context
    var arraylist_img_url: ArrayList<Image>
    var inflater: LayoutInflater
    var imageLoader: ImageLoader? = null
    var user = User(context)
    var onDelete:((position:Int)->Unit)?=null

    class ViewHolder(private val binding: RowImageItemForWorkNoteDialogBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener captures both the position and the onDelete value at bind time. If the
         * callback is assigned after rows are bound, those rows keep the old value until they are
         * bound again. After a removal, later rows must be rebound, or they still report their
         * earlier positions.
         */
        fun bind(model: Image, onDelete: ((position: Int) -> Unit)?, position: Int) = with(binding) {
            Glide.with(root.context).load(model.path).into(binding.imageviewMachinImage)
            cvClose.setOnClickListener {
                onDelete?.invoke(position)

            }
        }
    }

    init {
        this.context = context
        this.arraylist_img_url = arraylist_img_url
        inflater = LayoutInflater.from(this.context)
    }

    /**
     * RecyclerView attaches the row itself, so the binding is inflated with the parent only for
     * layout params, not attached to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            RowImageItemForWorkNoteDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * The current onDelete is passed on every bind, so rebinding picks up a newly assigned
     * callback.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(arraylist_img_url[position], onDelete,position)
    }

    override fun getItemCount(): Int {
        return arraylist_img_url.size
    }
}

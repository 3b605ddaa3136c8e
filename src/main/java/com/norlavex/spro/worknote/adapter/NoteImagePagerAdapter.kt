/*
 * Pages through the photos of a note, one picture per page, loaded from the file paths. The list
 * is the caller's own, so photos it adds show after notifyDataSetChanged.
 */
package com.norlavex.spro.worknote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.norlavex.spro.databinding.RowImageadapterBinding
import com.velsator.core.utils.Image
import java.io.File

class NoteImagePagerAdapter(private val context: Context, private val images: List<Image>) : PagerAdapter() {

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = RowImageadapterBinding.inflate(LayoutInflater.from(context), container, false)
        binding.textviewLoadingimage.visibility = View.GONE
        Glide.with(context).load(File(images[position].path ?: "")).into(binding.imageviewMachinImage)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any) = POSITION_NONE
}

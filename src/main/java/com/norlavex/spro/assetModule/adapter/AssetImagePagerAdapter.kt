/*
 * Shows a list of images as swipeable pages, one inflated row layout per Image, with each image
 * read from its file path. ViewPager calls instantiateItem to build a page and uses the returned
 * view as that page's key. It later hands the same key back to isViewFromObject and destroyItem.
 * The image list is held by reference, so the page count follows whatever that list currently
 * contains.
 */
package com.norlavex.spro.assetModule.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.volley.toolbox.ImageLoader
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.velsator.core.utils.Image

import java.util.ArrayList

class AssetImagePagerAdapter(context: Context, arraylist_image_url: ArrayList<Image>) : PagerAdapter() {
    var context: Context
    var arraylist_image_url: ArrayList<Image>
    var inflater: LayoutInflater
    var imageLoader: ImageLoader? = null

    var user = User(context)

    override fun getCount(): Int {
        return arraylist_image_url.size
    }

    /**
     * ViewPager matches a page view to the key that instantiateItem returned. Because that key is
     * the page view itself, an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as ViewGroup
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewLayout: View
        val holder: ViewHolder
        // The row is inflated without a parent, so its layout params are only set once addView
        // attaches it to the container below.
        viewLayout = inflater.inflate(R.layout.row_image_pagger_adapter, null)
        holder = ViewHolder()

        holder.imageview = viewLayout.findViewById<View>(R.id.imageview_machin_image) as ImageView
        holder.textview_count = viewLayout.findViewById<View>(R.id.textview_loadingimage) as TextView
        Log.e("data_log1",arraylist_image_url[position].path)
        // The decoded bitmap is shown at once, and Glide then loads the same path into the same
        // ImageView, replacing it when its load finishes.
        val bitmap = BitmapFactory.decodeFile(arraylist_image_url[position].path)
        holder.imageview!!.setImageBitmap(bitmap)
        Glide.with(viewLayout)
            .load(arraylist_image_url[position].path)
            .into(holder.imageview!!)

        // The page must be in the container before it is returned, or ViewPager has a key with
        // nothing shown for it.
        container.addView(viewLayout)
        return viewLayout
    }

    /**
     * The view removed here is the page view that instantiateItem returned as its key. The cast
     * means this adapter can only be used by a ViewPager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ViewGroup)
    }

    inner class ViewHolder {
        var imageview: ImageView? = null
        var textview_count: TextView? = null
    }

    /**
     * This runs after the property initializers above, so inflater is set before ViewPager can
     * call instantiateItem.
     */
    init {
        this.context = context
        this.arraylist_image_url = arraylist_image_url
        inflater = LayoutInflater.from(this.context)
    }
}

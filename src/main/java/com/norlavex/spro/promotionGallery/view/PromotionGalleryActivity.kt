/*
 * The promotion gallery, opened from main menu 22: shows the promotion images that the common data
 * sync stored (OrderDao.getPromoGalleries), one under another, loaded from the image host. Up
 * closes it.
 */
package com.norlavex.spro.promotionGallery.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.order.Config

/**
 * The screen uses the menu-screen layout's toolbar and its menuScreenContent frame. The list
 * itself is built in code and added to that frame, so it has no layout file of its own.
 */
class PromotionGalleryActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.promotions)
        // The galleries are read once here, so the list does not change while the screen stays
        // open. Every later step reads the same promos list.
        val promos = OrderDao(this).promoGalleries
        val listView = ListView(this)
        findViewById<FrameLayout>(R.id.menuScreenContent).addView(listView)
        // The adapter is indexed by position into promos, and each row's id is simply its
        // position.
        listView.adapter = object : BaseAdapter() {
            override fun getCount() = promos.size
            override fun getItem(position: Int) = promos[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // ListView only hands back views this adapter made, so the cast holds. A new row
                // fills the width, and adjustViewBounds lets its height follow the loaded image's
                // proportions.
                val image = convertView as ImageView? ?: ImageView(parent.context).apply {
                    layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    adjustViewBounds = true
                }
                // The URL is the base URL joined directly to the stored image path, with no
                // separator added. Glide shows the default drawable until the image arrives, and a
                // new load on a reused row replaces the row's earlier request.
                Glide.with(image).load(Config.getImageBaseUrl() + promos[position].image)
                    .placeholder(R.drawable.ic_default_default).into(image)
                return image
            }
        }
        // With no promotions the empty list stays on screen, and the toast says why.
        if (promos.isEmpty()) Utils.showToast(this, getString(R.string.no_promotion_available))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        // Other items go to the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

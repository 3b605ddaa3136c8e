/*
 * Shows one catalogue item's details, parsed by Gson from the JSON string in the "item" intent
 * extra. onCreate inflates the view binding and sets it as content before calling init, because
 * init writes into that binding's views and loads the item image with Glide.
 */
package com.norlavex.spro.catalouge.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.catalouge.model.CatalogResponse
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentCatalougeDetailsBinding
import com.norlavex.spro.order.Config

class CatalogueDetailsActivity : AppCompatActivity() {

    private val item: CatalogResponse.ItemCatalouge by lazy {
        Gson().fromJson(
            intent.getStringExtra("item"),
            CatalogResponse.ItemCatalouge::class.java
        )
    }
    private lateinit var binding: FragmentCatalougeDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCatalougeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }


    fun init() {
        title = getString(R.string.catalouge_details)
        binding.apply {
            tvCode.setText(item.itemCode)
            tvItemName.setText(item.itemName)
            // The carton price is the unit price times itemFactory, so a price of 10 with a factor
            // of 12 shows "Ctn" at 120 and "Pcs" at 10, each formatted by Utils.getPriceFormat.
            tvRate.setText("Ctn " + Utils.getPriceFormat(item.itemPrice * item.itemFactory) + " / Pcs " + Utils.getPriceFormat(item.itemPrice))
            tvCategory.setText(item.itemCategoryName)
            tvItemFactor.setText(item.itemFactory.toString())
            tvItemFoc.setText(item.itemFocText)
            if (item.itemLargeIcon.length > 0) Glide.with(this@CatalogueDetailsActivity)
                .load(Config.getImageBaseUrl() + item.itemLargeIcon).placeholder(R.drawable.product)
                .into(ivItemImage)
            else {
                Glide.with(this@CatalogueDetailsActivity).load(R.drawable.product).circleCrop()
                    .into(ivItemImage)
            }
        }

    }
}

/*
 * Hosts the asset vault screens. Its toolbar serves as the action bar, and the toolbar's up arrow
 * acts as Back.
 */
package com.norlavex.spro.assetVault.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.databinding.ActivityAssetListingNavBinding

class AssetVaultNavActivity: AppCompatActivity() {
    lateinit var binding: ActivityAssetListingNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetListingNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow is handled as Back, and the item is still passed to the superclass,
            // whose result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun init(){
        // toolbar
        setSupportActionBar(binding.layToolbar.toolbar)
        // home button enable
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}

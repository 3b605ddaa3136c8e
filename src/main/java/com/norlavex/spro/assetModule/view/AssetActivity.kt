/*
 * Hosts the asset entry screens (nav_asset): the outlet list, then the asset items of the chosen
 * outlet. Its toolbar serves as the action bar, and the toolbar's up arrow acts as Back.
 */
package com.norlavex.spro.assetModule.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.databinding.ActivityAssetBinding

class AssetActivity : AppCompatActivity() {
    lateinit var binding: ActivityAssetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

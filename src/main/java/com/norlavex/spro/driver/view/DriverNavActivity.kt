/*
 * Hosts the driver screens under a toolbar used as the action bar, with the up arrow shown;
 * tapping that arrow is handled as a back press.
 */
package com.norlavex.spro.driver.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.databinding.ActivityDriverNavBinding

class DriverNavActivity : AppCompatActivity() {

    lateinit var binding: ActivityDriverNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, since init reads the toolbar from binding.
        this.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                // call this to finish the current activity
                onBackPressed()
            }
        }
        // The home case still falls through here, so the superclass result is returned after the
        // back press.
        return super.onOptionsItemSelected(item)
    }

    private fun init() {

        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

}

/*
 * Hosts the verify-trip screens under a toolbar with an up arrow and creates the VerifyTripVM that
 * its fragments share. onCreate calls init so that pendingTripsLD exists before a fragment
 * observes it.
 */
package com.norlavex.spro.verifyTrip.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityVerifyTripNavBinding
import com.norlavex.spro.verifyTrip.viewModel.VerifyTripVM
import com.wada811.viewbindingktx.viewBinding

class VerifyTripNavActivity : AppCompatActivity(R.layout.activity_verify_trip_nav) {

    private val binding by viewBinding(ActivityVerifyTripNavBinding::bind)
    private val viewModel by lazy { ViewModelProvider(this)[VerifyTripVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layToolbar.toolbar)
        // The up arrow is delivered to onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.verify_trip)

        viewModel.init(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home item also falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

}

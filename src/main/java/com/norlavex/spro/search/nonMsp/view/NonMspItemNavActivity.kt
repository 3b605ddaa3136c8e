/*
 * Hosts the non-MSP screens under a toolbar with an up button. It owns the activity-scoped
 * NonMspVM that NonMspItemFragment also fetches through the activity, and calls its init after the
 * toolbar is set up. GPS tracking is started on each resume and stopped on pause and destroy.
 */
package com.norlavex.spro.search.nonMsp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.databinding.ActivityMspNavBinding
import com.norlavex.spro.search.nonMsp.viewModel.NonMspVM
import com.wada811.viewbindingktx.viewBinding

class NonMspItemNavActivity : AppCompatActivity(R.layout.activity_non_msp_nav) {

    // Declare properties
    private val binding: ActivityMspNavBinding by viewBinding(ActivityMspNavBinding::bind)
    /**
     * Activity-scoped, so it survives configuration changes and is the instance that fragments
     * obtain through requireActivity().
     */
    private val mspVM: NonMspVM by lazy {  ViewModelProvider(this).get(NonMspVM::class.java) }

    // Companion object to hold keys
    companion object {
        // Keys for empId and roleId
        const val KEY_EMP_ID = "empId"
        const val KEY_ROLE_ID = "roleId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set support action bar
        setSupportActionBar(binding.layToolbar.toolbar)
        // Enable display of the home (back) button in the action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs on every onCreate, including recreation, against the retained view model instance.
        mspVM.init(this)
    }

    // Handle options menu item selection
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves like back. super is still called afterwards, and its result is what gets
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Activity lifecycle methods for starting and stopping GPS tracking
    override fun onDestroy() {
        super.onDestroy()
        GPSTrackingService.stop()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here and restarting in onResume keeps tracking running only while the activity
        // is in the foreground. The stop in onDestroy repeats this.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(this, true)
    }
}

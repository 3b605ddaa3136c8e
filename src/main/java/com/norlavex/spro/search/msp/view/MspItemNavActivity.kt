/*
 * Hosts the MSP item screens under a toolbar with an up button. It initialises the shared MspVM in
 * onCreate and runs GPS tracking only between onResume and onPause.
 */
package com.norlavex.spro.search.msp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.databinding.ActivityMspNavBinding
import com.norlavex.spro.search.msp.viewModel.MspVM
import com.wada811.viewbindingktx.viewBinding

class MspItemNavActivity : AppCompatActivity(R.layout.activity_msp_nav) {

    private val binding: ActivityMspNavBinding by viewBinding(ActivityMspNavBinding::bind)
    private val mspVM: MspVM by lazy {
        ViewModelProvider(this).get(MspVM::class.java)
    }
    companion object{
        const val KEY_EMP_ID = "empId"
        const val KEY_ROLE_ID = "roleId"
        const val KEY_EMP_NAME = "empName"

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layToolbar.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // ViewModelProvider(this) keeps one MspVM across configuration changes, but init runs
        // again on every recreation.
        mspVM.init(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and the method still returns the result of super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        GPSTrackingService.stop()
    }

    override fun onPause() {
        super.onPause()
        // Tracking stops on every pause and restarts in onResume.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(this, true)
    }
}

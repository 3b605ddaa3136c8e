/*
 * Hosts the SR setup form under a toolbar with an up arrow. The SR to set up comes as the "_id"
 * extra and is kept in the shared view model that both form pages read; the progress bar follows
 * the form page the setup view model reports (1 = routes, 2 = submitted).
 */
package com.norlavex.spro.setup.view

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivitySetupNavBinding
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import com.norlavex.spro.setup.viewmodel.SharedViewModel

class SetupNavActivity : AppCompatActivity() {

    private val sharedViewModel: SharedViewModel by viewModels()
    private val setupViewModel: SetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySetupNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.sr_setup)

        sharedViewModel.srId.value = intent.getIntExtra("_id", 0)
        setupViewModel.currentState.observe(this) { step -> binding.stateBar1.setStep(step, true) }

        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navHost.navController.setGraph(R.navigation.nav_sr_setup, intent.extras)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}

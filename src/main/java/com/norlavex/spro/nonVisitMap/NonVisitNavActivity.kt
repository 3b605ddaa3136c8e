/*
 * Sets up the non-visit map screen: the superclass constructor inflates the layout, the view
 * binding wraps it, the toolbar becomes the action bar with an up arrow, and once created the
 * activity hands itself to its activity-scoped view model.
 */
package com.norlavex.spro.nonVisitMap

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityNonVisitNavBinding
import com.norlavex.spro.nonVisitMap.viewModel.NonVisitVM
import com.wada811.viewbindingktx.viewBinding

class NonVisitNavActivity : AppCompatActivity(R.layout.activity_non_visit_nav) {

    private val binding: ActivityNonVisitNavBinding by viewBinding(ActivityNonVisitNavBinding::bind)

    private val dmsVM: NonVisitVM by lazy {
        ViewModelProvider(this).get(NonVisitVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dmsVM.init(this@NonVisitNavActivity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts as back, yet the call still falls through to the superclass, whose
            // result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

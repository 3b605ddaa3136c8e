/*
 * App update, opened from the drawer: shows the installed version and asks Google Play, through
 * InAppUpdate, for a newer one, running Play's immediate update flow when there is.
 */
package com.norlavex.spro.appUpdate

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.velsator.core.utils.InAppUpdate

class UpdateActivity : AppCompatActivity(R.layout.activity_update) {

    private val inAppUpdate = InAppUpdate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Update"
        findViewById<TextView>(R.id.tvCurrentVersion).text = "Installed version 2.3.4.4 (335)"
        findViewById<Button>(R.id.btnCheckUpdate).setOnClickListener { inAppUpdate.showImmediateUpdate() }
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

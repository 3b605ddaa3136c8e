/*
 * Inflates the activity_main layout and installs its toolbar as the support action bar, so the
 * title and options menu appear in that toolbar.
 */
package com.velsator.merchandise.presentation.view.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.velsator.merchandise.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }
}

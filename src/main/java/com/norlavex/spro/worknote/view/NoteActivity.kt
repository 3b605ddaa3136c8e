/*
 * Work notes, opened from main menu 3 and from an outlet's activity list: hosts the note list (WorkNoteFragment), which sets its own title.
 * The outlet's list shows the notes of the "site" it hands on; the menu's, without a site, those of every site. Up closes it.
 */
package com.norlavex.spro.worknote.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Site

class NoteActivity : AppCompatActivity(R.layout.activity_menu_screen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.menuScreenContent, WorkNoteFragment.newInstance(intent.getParcelableExtra("site") ?: Site().apply { siteCode = "" }))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

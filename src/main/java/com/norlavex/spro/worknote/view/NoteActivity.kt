/*
 * Work notes of the older flow, opened from main menu 3 and from an outlet's activity list: hosts
 * nav_work_note_old under its toolbar, starting on the note-add screen. The launch extras become the
 * start screen's arguments (a "phone_book" entry for the note). An outlet's Note tile hands on its
 * "site", and then the graph starts on that outlet's notes (WorkNoteFragment). Up goes back a screen;
 * the activity closes when the graph has no screen left.
 */
package com.norlavex.spro.worknote.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import kotlinx.coroutines.launch

class NoteActivity : AppCompatActivity(R.layout.activity_note) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.layToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navController = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_work_note_old)
        if (intent.hasExtra("site")) graph.setStartDestination(R.id.workNoteFragment)
        navController.setGraph(graph, intent.extras)
        // The note screen pops itself once saved; with no screen under it, the activity closes
        lifecycleScope.launch { navController.currentBackStack.collect { if (it.isEmpty()) finish() } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

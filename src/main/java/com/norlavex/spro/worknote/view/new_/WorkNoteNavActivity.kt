/*
 * Hosts the work-note navigation graph under a toolbar with an up arrow and creates the shared
 * OutletWiseNoteVM, calling init on it before any screen uses it. The "to" launch extra chooses
 * the entry point: when it equals "add_note", the graph's start is pointed at the note-add screen
 * with the launch extras (a "phone_book" entry) as its arguments, and NoteAddFragment's static
 * outlet and assigned user are cleared.
 */
package com.norlavex.spro.worknote.view.new_

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityWorkNoteBinding
import com.norlavex.spro.worknote.viewmodel.OutletWiseNoteVM
import com.velsator.core.utils.setStatusBarColor

class WorkNoteNavActivity : AppCompatActivity() {
    private var binding: ActivityWorkNoteBinding? = null
    private lateinit var outletWiseNoteVM: OutletWiseNoteVM
    /**
     * Read once, on first access in onCreate; null when the launching intent carries no "to"
     * extra, which keeps the default start.
     */
    private val to by lazy { intent.getStringExtra("to") }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkNoteBinding.inflate(layoutInflater)
        setStatusBarColor(this, R.color.colorPrimary, true)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.layToolbar.toolbar)
        outletWiseNoteVM = ViewModelProvider(this)[OutletWiseNoteVM::class.java]
        outletWiseNoteVM.init()
        title = "Work Note"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (to == "add_note") {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.navigation.nav_work_note)

            graph.setStartDestination(R.id.noteAddFragment)
            navHostFragment.navController.setGraph(graph, intent.extras)
            // Both values live on NoteAddFragment's companion and would otherwise carry over from
            // an earlier visit, so they are reset to null here.
            NoteAddFragment.outlet = null
            NoteAddFragment.assignedUser = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts like the back button, and the item is still passed to super
            // afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}

/*
 * Hosts the summary report navigation graph and decides which summary screen opens first. onCreate
 * prepares the shared SummaryReportVM and seeds SessionDashHistory with a "Close" entry. It then
 * sets the graph with a start destination chosen by roleId, passing the intent's empId, roleId and
 * empName as the start arguments. The Up button opens a dialog that lists the SessionDashHistory
 * entries. Choosing the Close entry clears that history and finishes the activity, while choosing
 * any other entry opens a summary screen with that salesman's values as arguments.
 */
package com.norlavex.spro.search.summaryReport.view

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.SessionDashHistory
import com.norlavex.spro.dashboard.DashBoardBackAdapter
import com.norlavex.spro.databinding.ActivitySummaryReportNavBinding
import com.norlavex.spro.databinding.DialogDashboardBackBinding
import com.norlavex.spro.search.summaryReport.viewModel.SummaryReportVM
import com.velsator.core.model.SalesMan
import com.wada811.viewbindingktx.viewBinding

class SummaryReportNavActivity : AppCompatActivity(R.layout.activity_summary_report_nav) {
    private val binding by viewBinding(ActivitySummaryReportNavBinding::bind)

    private val summaryVM by lazy {
        ViewModelProvider(this).get(SummaryReportVM::class.java)
    }

    private val empId by lazy { intent.getIntExtra("empId", 0) }
    private val roleId by lazy { intent.getIntExtra("roleId", 0) }
    private val empName by lazy { intent.getStringExtra("empName") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs before the graph is set below, so the view model is prepared before any start
        // fragment is created that fetches the same activity-scoped instance.
        summaryVM.init(this)

        // Add first node
        val salesMan = SalesMan().apply {
            employId = 0
            name = "Close"
        }
        SessionDashHistory.add(salesMan)

        // roleId 1 opens the SR summary screen, and any other value opens the manager summary
        // screen, including the default 0 used when the extra is absent.
        if (roleId == 1)
            changeNavDestination(R.id.srSummarayFragment)
        else
            changeNavDestination(R.id.managerSummarayFragment)
    }

    private fun changeNavDestination(destination: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated by hand so its start destination can be changed before setGraph,
        // which then creates the start fragment with the bundle below as its arguments, under the
        // keys SrSummaryFragment reads.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_search_summary_report)
        navGraph.setStartDestination(destination)

        Log.e("changeNavDestination", "KEY_EMP_ID: ${empId}")
        Log.e("changeNavDestination", "KEY_ROLE_ID: ${roleId}")
        Log.e("changeNavDestination", "KEY_EMP_NAME: ${empName}")
        val bundle = Bundle().apply {
            putInt("empId", empId)
            putInt("roleId", roleId)
            putString("empName", empName)
        }
        navController.setGraph(navGraph, bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {

        val dashBinding = DialogDashboardBackBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this@SummaryReportNavActivity)
        dialog.setContentView(dashBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        val adapter = DashBoardBackAdapter(this@SummaryReportNavActivity, SessionDashHistory.getSalesManArrayList())
        dashBinding.lvDashboardBackEmpList.adapter = adapter
        dashBinding.lvDashboardBackEmpList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                p1!!.let {

                    // Each row's txtName view carries its SalesMan as a tag, and the cast throws
                    // if the tag is missing or of another type.
                    val salesMan = it.findViewById<TextView>(R.id.txtName).tag as SalesMan
                    // This is the sentinel added in onCreate; return leaves onItemClick before the
                    // navigation and before the second dismiss below.
                    if (salesMan.employId == 0) {
                        SessionDashHistory.clear()
                        dialog.dismiss()
                        finish()
                        return
                    }

                    val bundle = Bundle().apply {
                        putInt("empId", salesMan.employId)
                        putInt("roleId", salesMan.roleId)
                        putString("empName", salesMan.name)
                    }
                    // The destination follows this activity's own roleId, while the bundle carries
                    // the roleId of the picked entry.
                    if (roleId == 1)
                        this@SummaryReportNavActivity.findNavController(
                            R.id.fragmentContainerView
                        ).navigate(R.id.srSummarayFragment, bundle)
                    else
                        this@SummaryReportNavActivity.findNavController(
                            R.id.fragmentContainerView
                        ).navigate(R.id.managerSummarayFragment, bundle)
                }
                dialog.dismiss()
            }
        }

        dashBinding.btnClose.setOnClickListener { }

        // Returning true marks the Up press as handled, so the default up navigation does not run.
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}

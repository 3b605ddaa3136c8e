/*
 * Hosts the space management navigation graph and picks its start screen from the user's space
 * role. On creation it sets the layout and toolbar, initializes the shared view model, requests
 * the user's space type by employee and country id, and observes the result. When a non-null
 * result arrives, the graph is rebuilt with a start destination chosen by role. The toolbar title
 * follows the view model's title live data.
 */
package com.norlavex.spro.spaceManagement.view

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ActivitySpaceManagementBinding
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SpaceNavActivity : Hilt_SpaceNavActivity() {

    lateinit var binding: ActivitySpaceManagementBinding
    var isTM = false
    private val user = User.getInstance()
    /**
     * Activity-scoped instance; the fragments get this same instance through requireActivity().
     */
    private val spaceManagementVM: SpaceManagementVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpaceManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the normal back path, and the item still falls through to the
            // default handling below.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        spaceManagementVM.init()
        Timber.e("user_role_id:: ${user.roleId}")
        fetchSpaceUser()
        // The observer is attached after the request starts and still gets the result, because
        // LiveData gives its latest value to a new observer.
        observeSpaseUser()

        val pm = packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        for (packageInfo in packages) {
            if (packageInfo.packageName == "com.android.pacprocessor") {
                Timber.e("PackageQueries:: ${true}")
            }
        }


        spaceManagementVM.spaceManagementTitle.observe(this) {
            binding.layToolbar.toolbar.title = it
        }
    }

    private fun observeSpaseUser() {
        spaceManagementVM.spaceUserType.observe(this) {
            // A null value is ignored, so the current graph stays.
            if (it != null) {
                // Role 1 with tmUserType true opens requested outlets, and role 1 with false or
                // null opens the launcher. For example, roleId 1 with a null tmUserType opens the
                // launcher. Any other role opens requested outlets.
                if (it.roleId == 1) {
                    if (it.tmUserType == true) {
                        changeNavDestination(R.id.requestedOutletsFragment)
                    } else {
                        changeNavDestination(R.id.launcherFragment)
                    }
                } else {
                    changeNavDestination(R.id.requestedOutletsFragment)
                }
            }
        }
    }

    private fun fetchSpaceUser() {

        spaceManagementVM.getSpaceUserType(
            this, hashMapOf(
                "emp_id" to user.empId,
                "country_id" to user.countryId
            )
        )

    }

    /**
     * Inflates a fresh graph on each call and sets it with the activity's intent extras as start
     * arguments, so every emission restarts navigation at the chosen screen.
     */
    private fun changeNavDestination(destinationId: Int) {
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_space_management)
        graph.setStartDestination(destinationId)
        navHost.navController.setGraph(
            graph,
            intent.extras
        )
    }

}

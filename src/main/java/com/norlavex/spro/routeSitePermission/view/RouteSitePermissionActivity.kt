/*
 * Hosts the route and site permission screens in a navigation host and picks the first screen by
 * the current user's role. onCreate inflates the layout and then runs init. init sets the toolbar
 * with an up button and creates and initialises the activity-scoped RoutePermissionsVM that the
 * fragments share. It then rebuilds the navigation graph with the chosen start destination. The up
 * button is sent to back navigation.
 */
package com.norlavex.spro.routeSitePermission.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ActivityRouteSitePermissionBinding
import com.norlavex.spro.routeSitePermission.viewmodel.RoutePermissionsVM

class RouteSitePermissionActivity : AppCompatActivity() {
    lateinit var binding: ActivityRouteSitePermissionBinding
    private val user: User by lazy { User.getInstance() }
    private lateinit var routePermissionVM: RoutePermissionsVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteSitePermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        }

    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Fragments that use the activity as their ViewModelProvider owner receive this same
        // instance after init() has run on it.
        routePermissionVM = ViewModelProvider(this)[RoutePermissionsVM::class.java]
        if (lastNonConfigurationInstance == null) {
            routePermissionVM.init()
        }

        // Role ids 1 and 10 start directly at the site list; every other role starts at the
        // supervisor's employee list.
        if(user.roleId == 1||user.roleId == 10){
            changeNavDestination(R.id.siteListFragment)
        }else
            changeNavDestination(R.id.empListFragmentForSupVisor)



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }



    private fun changeNavDestination(label: Int) {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHost.navController
        val graph: NavGraph =
            navController.navInflater.inflate(R.navigation.nav_route_site_permission)
        // The start destination is set on the inflated graph before setGraph, because setGraph
        // navigates to whatever start the graph has at that moment.
        graph.setStartDestination(label)
        // The intent's extras become the arguments of the chosen start destination.
        navController.setGraph(graph, intent.extras)
    }
}

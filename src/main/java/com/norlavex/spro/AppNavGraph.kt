/*
 * Routes navigation requests into feature screens of the main menu by building deep-link URIs
 * under the app's own scheme, shaped navigation/<destination>/<encoded data>. Code that already
 * holds a NavController grafts the feature's graph onto the current graph and navigates directly.
 * Code elsewhere packs the same URI into a nav_uri intent extra and starts MainMenuActivity.
 * handleDeepLink, an extension on MainMenuActivity, reads either an incoming web link rewritten to
 * the app scheme or that extra, and hands it to the main nav host's controller. Payloads are
 * serialized through CoreNavGraph's encode.
 */
package com.norlavex.spro

import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.getUser
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavType

object AppNavGraph {

    /**
     * Maps a screen to the navigation resource of its feature module; any screen outside the five
     * listed gives -1.
     */
    private fun <T : NavType> getModuleNavGraph(screens: Screens<T>) = when (screens) {
        Screens.Dashboard -> R.navigation.dashboard_navigation
        Screens.ManageOutlet -> R.navigation.manage_outlet_navigation
        Screens.Search -> R.navigation.search_navigation
        Screens.WorkNote -> R.navigation.work_note_navigation
        Screens.Sos -> R.navigation.sos_navigation
        else -> -1
    }

    /**
     * Same screen set as getModuleNavGraph, but yields the graph's id instead of its resource
     * file, with -1 for any other screen.
     */
    private fun <T : NavType> getModuleNavGraphId(screens: Screens<T>) = when (screens) {
        Screens.Dashboard -> R.id.dashboard_nav_graph
        Screens.ManageOutlet -> R.id.manage_outlet_nav_graph
        Screens.Search -> R.id.search_nav_graph
        Screens.WorkNote -> R.id.work_note_nav_graph
        Screens.Sos -> R.id.sos_nav_graph
        else -> -1
    }

    /**
     * The feature graph is inflated and added to the controller's current graph before navigating,
     * so the deep-link request can match a destination declared inside that feature graph.
     */
    fun <T : NavType> Screens<T>.navigateFromAnotherNavController(
        navController: NavController,
        data: T? = null
    ) {

        val sproNavHost = navController.graph


        val featureNavGraph =
            navController.navInflater.inflate(getModuleNavGraph(this@navigateFromAnotherNavController))

        sproNavHost.addDestination(featureNavGraph)

        // With no data the last segment is the literal no_data, so a screen with destination d and
        // null data gives navigation/d/no_data.
        val destinationWithArgs =
            "spro://navigation/${destination}/${data?.let { with(CoreNavGraph) { it.encode() } } ?: "no_data"}".toUri()

        navController.navigate(NavDeepLinkRequest.Builder.fromUri(destinationWithArgs).build())
    }

    /**
     * The target travels as the nav_uri extra rather than as a direct navigation, and is read back
     * by handleDeepLink.
     */
    fun <T : NavType> FragmentActivity.navigateFromAppModule(
        screens: Screens<T>,
        data: T? = null,
    ) {
        val intent = Intent(this, MainMenuActivity::class.java).apply {
            // Passed data is marked as coming from the app module in place; with none, a bare
            // NavType that needs login is sent, so encode always gets a value.
            val data = data?.apply { isFromAppModule = true } ?: NavType(
                isFromAppModule = true,
                loginNeeded = true
            )
            // Assignment replaces any existing flags, leaving NEW_TASK as the only one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(
                bundleOf(
                    "nav_uri" to "spro://navigation/${screens.destination}/${
                        with(CoreNavGraph) { data.encode() }
                    }"
                )
            )
        }

        startActivity(intent)
    }

    /**
     * Fetches the user first, ignoring any exception it throws, then resolves the controller of
     * main_nav_host.
     */
    fun MainMenuActivity.handleDeepLink(intent: Intent) {
        try {
            getUser()
        } catch (e: Exception) {
            // failures are ignored
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        val sproNavController = navHostFragment.navController
        intent.data?.toString()?.let {
            // Only web links containing the navigation path are handled; their host prefix is
            // swapped for the app scheme so the same deep-link patterns match.
            if (it.contains("https://app.example/navigation")) {
                val destinationWithArgs =
                    it.replace("https://app.example/", "spro://").toUri()
                sproNavController.navigate(
                    NavDeepLinkRequest.Builder.fromUri(destinationWithArgs).build()
                )
            }
        }

        // Runs after the data-URI branch, so an intent carrying both a web link and the extra
        // navigates twice, the extra last.
        intent.extras?.getString("nav_uri")?.let {
            val destinationWithArgs = it.toUri()
            sproNavController.navigate(
                NavDeepLinkRequest.Builder.fromUri(destinationWithArgs).build()
            )
            return
        }
    }

    fun <T : NavType> Fragment.navigateFromAppModule(
        screens: Screens<T>,
        data: T? = null,
    ) {
        // Fragment counterpart of the activity version; does nothing when the fragment has no
        // context.
        context?.let {
            val intent = Intent(it, MainMenuActivity::class.java).apply {
                val data = data?.apply { isFromAppModule = true } ?: NavType(
                    isFromAppModule = true,
                    loginNeeded = true
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(
                    bundleOf(
                        "nav_uri" to "spro://navigation/${screens.destination}/${
                            with(CoreNavGraph) { data.encode() }
                        }"
                    )
                )
            }

            startActivity(intent)
        }
    }

    fun <T : NavType> Fragment.navigateFromAppModuleWithBackStackClear(
        screens: Screens<T>,
        data: T? = null,
        shouldPopBackStack :  Boolean = false
    ) {
        context?.let {
            // Pops the fragment's navigation back stack before leaving; if that throws, it falls
            // back to the parent fragment manager, and a second failure is only printed.
            if (shouldPopBackStack) {
                try {
                    this.findNavController().popBackStack()
                } catch (e: Exception) {
                    try {
                        this.parentFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val intent = Intent(it, MainMenuActivity::class.java).apply {
                val data = data?.apply { isFromAppModule = true } ?: NavType(
                    isFromAppModule = true,
                    loginNeeded = true
                )
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainMenuActivity in the task and
                // clears activities above it instead of stacking a new instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(
                    bundleOf(
                        "nav_uri" to "spro://navigation/${screens.destination}/${
                            with(CoreNavGraph) { data.encode() }
                        }"
                    )
                )
            }
            startActivity(intent)
        }
    }

    /**
     * Non-extension form taking the activity as a parameter, with data required explicitly;
     * forwards to the activity extension.
     */
    fun <T : NavType> navigateFromAppModuleJava(
        activity: FragmentActivity,
        screen: Screens<T>,
        data: T?
    ) {
        activity.navigateFromAppModule(screen, data)
    }

}

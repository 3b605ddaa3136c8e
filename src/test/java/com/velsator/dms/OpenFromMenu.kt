package com.velsator.dms

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.Assert.assertNull
import org.robolectric.Robolectric

/**
 * Signs the user in (S100 unless another is named), opens the main menu (today's target taken as accepted) and takes the menu's navigation
 * [action] to a module, as the menu item does; the main navigation host, once the module's first screen has its view.
 */
fun openFromMenu(action: Int, staffId: String = "S100", password: String = "river42"): NavHostFragment {
    assertNull(signIn(staffId, password))
    getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
    val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
    val host = menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    val start = host.childFragmentManager.primaryNavigationFragment
    host.navController.navigate(action)
    idleUntil { host.current().let { it != start && it?.view != null } }
    return host
}

/** The screen the host shows now. */
fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

/*
 * Robolectric test that signs in, places the device through the DevicePosition shadow, opens the
 * SOS destination from the main menu and reads the request the server recorded. The location
 * shadow must be active in this test's config, or the fused client would not report the simulated
 * fix. The sign-in wait makes sure the user's fields are filled before the screen sends.
 */
package com.velsator.sos

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.signIn
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import com.velsator.dms.current
import com.velsator.search.DevicePosition
import com.velsator.sos.view.SosRequestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SOS (menu 63) for S100: opening it sends the SOS with the signed-in user and the device's position to the server, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SosFromMenuTest {

    @Test
    @Config(shadows = [DevicePosition::class])
    fun openingSosSendsItForTheSignedInUserWhereTheyAre() {
        val server = Backend.forApp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // This latitude is what geo_lat must carry in the request.
        DevicePosition.at(app, 23.8069, 90.3687)
        assertNull(signIn("S100", "river42"))
        idleUntil { CoreApplication.coreUser?.userName == "S100" }
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val host = menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.action_navMain_to_moduleSos)
        // Opening the screen alone sends the request; this waits until exactly one has arrived.
        idleUntil { server.count("api/v3/SubmitSOSRequest") == 1 }

        val sos = server.uploaded("api/v3/SubmitSOSRequest").single()
        assertEquals(listOf("101", "S100", "2", "23.8069"), listOf("user_id", "aemp_code", "country_id", "geo_lat").map { sos[it].asString })
        // The screen closes itself after sending; the check accepts any destination except the SOS
        // screen, but not an empty host.
        idleUntil { host.current().let { it != null && it !is SosRequestFragment } }
    }
}

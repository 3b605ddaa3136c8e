/*
 * Checks that signing in creates the app's sync account and requests a login sync, and that this
 * sync, run through the app's own sync service, fills the trip tables. The test first checks the
 * account, its syncable flag, the authenticator's descriptor and the requested extras. It then
 * stands in for the system's sync manager. It finds the service registered for the sync adapter
 * action, binds it, and calls startSync through the binder with the extras of the requested sync.
 * It waits for onFinished, checks the result for errors and reads both trip lists from the local
 * store.
 */
package com.norlavex.spro.driverTrip

import android.Manifest
import android.accounts.AccountManager
import android.app.Service
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Process
import com.norlavex.spro.Backend
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dataStore.GenericAccountService
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.idleUntil
import com.norlavex.spro.model.TripModel
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowContentResolver
import org.xmlpull.v1.XmlPullParser

/** The sign-in starts the sync account; its login sync, run through the app's sync service, fills the trip tables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SyncAccountTest {

    @Test
    fun signInMakesTheSyncAccountWhoseLoginSyncFillsTheTripTables() {
        Backend.forApp()
        val app = RuntimeEnvironment.getApplication()
        // Granted before sign-in, so the account-manager lookups made here and during sign-in are
        // permitted.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS)
        // signIn returns null when it succeeds, as the assertion expects.
        assertNull(signIn("S100", "river42"))

        val account = GenericAccountService.GetAccount()
        assertTrue(account in AccountManager.get(app).getAccountsByType(account.type))
        // A value of 1 means the account was marked syncable for the data authority.
        assertEquals(1, ContentResolver.getIsSyncable(account, DataContract.CONTENT_AUTHORITY))
        assertEquals(mapOf("accountType" to account.type), registered(AccountManager.ACTION_AUTHENTICATOR_INTENT).second)
        // The extras of the sync that sign-in requested; these same extras are handed to startSync
        // below, so the service runs the login sync.
        val requested = ShadowContentResolver.getStatus(account, DataContract.CONTENT_AUTHORITY).syncExtras
        assertEquals(SyncUtils.LOGIN, requested.getString("service"))

        // The sync manager binds the service the manifest registers for the authority and starts the sync through its binder.
        val (sync, descriptor) = registered("android.content.SyncAdapter")
        assertEquals(mapOf("contentAuthority" to DataContract.CONTENT_AUTHORITY, "accountType" to account.type), descriptor)
        val intent = Intent("android.content.SyncAdapter").setClassName(app, sync.name)
        // asSubclass fails at once if the registered class is not a Service, rather than later at
        // binding.
        val service = Robolectric.buildService(Class.forName(sync.name).asSubclass(Service::class.java), intent).create().get()
        var result: SyncResult? = null
        // Makes calls through the binder appear to come from the system, as a sync started by the
        // sync manager would.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        // Only onFinished matters here: it stores the result that ends the wait below; heartbeats
        // are ignored.
        ISyncAdapter.Stub.asInterface(service.onBind(intent)).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() {}
            override fun onFinished(finished: SyncResult) { result = finished }
        }, DataContract.CONTENT_AUTHORITY, account, requested)
        // The sync does not finish inside the startSync call, so the test polls until onFinished
        // has stored a result.
        idleUntil { result != null }

        assertFalse(result!!.hasError())
        val trips = TripModel(app.contentResolver)
        // Sorted, because the order the trips are read back in is not relied on.
        assertEquals(listOf(7001, 7002), trips.trips.tripArray.map { it.tripId }.sorted())
        assertEquals(2, trips.pickerTrips.tripArray.size)
    }

    /** The app's one service for [action], and the android attributes of its descriptor, as the system reads them. */
    private fun registered(action: String): Pair<ServiceInfo, Map<String, String>> {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), PackageManager.GET_META_DATA)
            .single().serviceInfo
        val xml = info.loadXmlMetaData(app.packageManager, action)
        while (xml.next() != XmlPullParser.START_TAG) continue
        val names = listOf("contentAuthority", "accountType")
        return info to names.mapNotNull { name -> xml.getAttributeValue("http://schemas.android.com/apk/res/android", name)?.let { name to it } }.toMap()
    }
}

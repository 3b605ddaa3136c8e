/*
 * Exposes the signed-in user as a top-level property that returns the user cached on
 * CoreApplication, or else starts a background reload and throws at once. If that reload yields no
 * user data, both preference stores are cleared and the login screen is started as a fresh task on
 * the main thread. getUserNullable wraps the property and turns any failure into null.
 */
package com.velsator.core

import android.content.Intent
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.utils.fetchUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@get:Throws(IllegalArgumentException::class)
val user: CoreUser
    get() {
        // The throw below runs right after launch, without waiting, so this getter fails whenever
        // no user is cached, whatever the coroutine later finds.
        return CoreApplication.coreUser ?: run {
            GlobalScope.launch {
                val user = fetchUserData(CoreApplication.application.applicationContext)
                // No user data could be loaded: drop the stored session and go back to login
                if (user == null) {
                    CoreApplication.application.preference.clearAll()
                    CoreApplication.application.preferenceUserSession.clearAll()
                    // The activity launch is moved to the main dispatcher, while the fetch and the
                    // preference clearing stay on the launch's background dispatcher.
                    withContext(Dispatchers.Main) {
                        try {
                            // The login activity is resolved by name at runtime; if the class is
                            // missing, the catch below only prints the stack trace.
                            val c: Class<*> =
                                Class.forName("com.norlavex.spro.login.SproLoginActivity")
                            // NEW_TASK is required because this starts from the application
                            // context, and CLEAR_TASK drops every existing activity in that task.
                            CoreApplication.application.applicationContext.startActivity(
                                Intent(
                                    CoreApplication.application.applicationContext,
                                    c
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            throw IllegalArgumentException("Something went wrong, try Again.")
        }
    }

/**
 * Any exception is caught here, not only the IllegalArgumentException that the getter declares.
 */
fun getUserNullable(): CoreUser? {
    return try {
        user
    } catch (e: Exception) {
        null
    }
}

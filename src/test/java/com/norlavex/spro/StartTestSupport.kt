package com.norlavex.spro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.norlavex.spro.server.StandInServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** One stand-in server for the test JVM, reloaded from its seed for each test; the example hosts the app names reach it. */
object Backend {
    private val server: StandInServer by lazy { StandInServer().start() }

    fun fresh(): StandInServer {
        // Robolectric starts no manifest provider by itself; this starts Firebase as the platform would.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.norlavex.spro.firebaseinitprovider")
        // Frames come with the clock, as on a device: a splash screen held on screen redraws every
        // frame, which an unpaused choreographer would run without end.
        ShadowChoreographer.setPaused(true)
        return server.apply { reset(); routeExampleHosts() }
    }
}

/** Runs the main looper (and its delayed tasks) until [condition] holds. */
fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** The next activity that [from] starts, waiting for it. */
fun nextStarted(from: Activity): Intent {
    var next: Intent? = null
    idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

package com.norlavex.spro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norlavex.spro.server.StandInServer
import org.robolectric.shadows.ShadowDialog

/** A fresh stand-in server with S100 signed in, as each job of the delivery menus starts. */
fun signedInS100(): StandInServer = Backend.forApp().also { check(signIn("S100", "river42") == null) }

/** The row of [table] whose [key] is [value], as the server holds it now. */
fun StandInServer.row(table: String, key: String, value: Any): JsonObject = table(table).first { it[key]?.asString == value.toString() }

/** Lays the list out and gives its row view at [position]. */
fun RecyclerView.rowAt(position: Int): View {
    measure(0, 0); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Waits for the app's confirmation dialog and takes its positive button. */
fun confirm() {
    idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnPositive) != null }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
}

/** The view [id] nearest to this one: in the smallest of its ancestors that holds one (the same screen's, not a screen's left behind). */
fun <T : View> View.near(id: Int): T {
    var v: View = this
    while (v.findViewById<T>(id) == null) v = v.parent as View
    return v.findViewById(id)
}

/** Posts a form to the server as another device of the user would (work done before the test's own steps). */
fun StandInServer.post(path: String, vararg fields: Pair<String, String>) {
    val body = fields.joinToString("&") { (k, v) -> "$k=" + java.net.URLEncoder.encode(v, "UTF-8") }
    (java.net.URL(baseUrl + path).openConnection(java.net.Proxy.NO_PROXY) as java.net.HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(body.toByteArray()) }
        check(responseCode == 200) { "$path: $responseCode" }
        disconnect()
    }
}

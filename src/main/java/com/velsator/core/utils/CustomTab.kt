/*
 * Opens a web page for the user; the page opens in the device's browser.
 */
package com.velsator.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context?.showCustomTab(url: String) {
    try {
        this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.log("showCustomTab")
    }
}

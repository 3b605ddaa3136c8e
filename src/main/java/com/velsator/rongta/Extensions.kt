/*
 * Adds String helpers: show the string as a short toast, or cut it to a print width.
 */
package com.velsator.rongta

import android.content.Context
import android.widget.Toast

fun String.toast(context: Context) = Toast.makeText(context, this, Toast.LENGTH_SHORT).show()


/**
 * Keeps at most totalLength characters, so "Coffee Latte" with 6 gives "Coffee"; shorter strings
 * come back unchanged.
 */
fun String.getOptimizedPrintText(totalLength: Int): String {
    var mainString = this
    if (mainString.length > totalLength) {
        mainString = mainString.substring(0, totalLength)
    }
    return mainString
}

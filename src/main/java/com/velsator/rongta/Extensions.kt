/*
 * String helpers: show a string as a short toast, or cut it to a print width.
 */
package com.velsator.rongta

import android.content.Context
import android.widget.Toast

fun toast(text: String, context: Context) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()


/**
 * Keeps at most totalLength characters, so "Coffee Latte" with 6 gives "Coffee"; shorter strings
 * come back unchanged.
 */
fun getOptimizedPrintText(text: String, totalLength: Int): String {
    var mainString = text
    if (mainString.length > totalLength) {
        mainString = mainString.substring(0, totalLength)
    }
    return mainString
}

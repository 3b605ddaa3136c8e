/*
 * Wraps a Kotlin function as an OnSuccessListener, passing each result through unchanged, null
 * included.
 */
package com.velsator.core.utils

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessListenerAdapter(
    private val function: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}

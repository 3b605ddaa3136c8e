/*
 * Shared singleton intent callback that leaves the Intent as it is.
 */
package com.velsator.core.utils

import android.content.Intent

internal object IntentLeftAsIs : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // no extra intent configuration
    }
}

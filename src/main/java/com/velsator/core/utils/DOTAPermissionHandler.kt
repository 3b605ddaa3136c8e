/*
 * Handles the "display over other apps" permission for a screen; created with the screen's context.
 */
package com.velsator.core.utils

import android.content.Context

class DOTAPermissionHandler(private val context: Context)

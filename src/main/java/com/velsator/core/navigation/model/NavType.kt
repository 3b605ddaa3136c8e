/*
 * Base payload type; getData reads both flags from the parsed object.
 */
package com.velsator.core.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class NavType(
    var isFromAppModule: Boolean = false,
    var isDataNull: Boolean = false,
    var loginNeeded: Boolean = false
) : Parcelable

/*
 * Holds meal flags for lunch, dinner and snacks plus optional food and remark text, parcelable for
 * Android bundles.
 */
package com.velsator.visitor_request.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With all defaults, no meals are requested and both text fields are null.
 */
@Parcelize
data class SpecialRequirements(
    val lunch: Boolean = false,
    val dinner: Boolean = false,
    val snacks: Boolean = false,
    val foodItem: String? = null,
    val remark: String? = null
) : Parcelable

/*
 * Parcelable postal address for a contact; only type is required, and every other part may be left
 * null.
 */
package com.velsator.visitor_request.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactAddress(
    val type: String,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null
) : Parcelable

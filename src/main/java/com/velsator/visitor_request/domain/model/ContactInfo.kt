/*
 * Parcelable contact record, so it can pass through a Bundle; every field is optional, lists
 * default to empty rather than null, and addresses nest ContactAddress values.
 */
package com.velsator.visitor_request.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(
    val contactId: String? = null,
    val displayName: String? = null,
    val phoneNumbers: List<String> = emptyList(),
    val emailAddresses: List<String> = emptyList(),
    val organization: String? = null,
    val jobTitle: String? = null,
    val photoUri: String? = null,
    val addresses: List<ContactAddress> = emptyList(),
    val notes: String? = null
) : Parcelable

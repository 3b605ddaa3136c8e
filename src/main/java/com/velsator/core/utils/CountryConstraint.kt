/*
 * Names the app's countries by their server ids. The only name the app holds is the signed-in
 * user's own country, which the login reply delivers with its id; any other id is shown as itself.
 */
package com.velsator.core.utils

import com.velsator.core.getUserNullable

object CountryConstraint {
    fun getCountryName(countryId: Int): String =
        getUserNullable()?.takeIf { it.countryId == countryId }?.countryName ?: countryId.toString()
}

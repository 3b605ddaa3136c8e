/*
 * Mutable per-country settings with defaults for URLs, rounding, the order quantity limit and
 * currency.
 */
package com.velsator.core.domain.model

data class AppCountry(
    var appUrl: String = "http://app.example",
    var aspUrl: String = "",
    var roundNumber: Int = 4,
    var roundDigit: Int = 4,
    var orderMaxQty: Int = 99999,
    var currency: String = "",
    var countryName: String = "",
    var isSetCountry: Boolean = false
) {
    /**
     * Null arguments keep the current values, but isSetCountry is still set to true. For example,
     * setAppUrl(null, null) only flips the flag.
     */
    fun setAppUrl(appUrl: String?, country: String?) {
        this.appUrl = appUrl ?: this.appUrl
        this.countryName = country ?: this.countryName
        this.isSetCountry = true
    }
}

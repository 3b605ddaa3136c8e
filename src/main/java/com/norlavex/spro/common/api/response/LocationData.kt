/*
 * Wraps a list of LocationM items, which Gson reads from the JSON key "data" because it matches
 * the field name.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.LocationM

data class LocationData (val data: List<LocationM>)

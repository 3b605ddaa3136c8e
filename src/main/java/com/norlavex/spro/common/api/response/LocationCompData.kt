/*
 * Wraps a list of LocationCompanyM items, which Gson reads from the JSON key "data" because it
 * matches the field name.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.LocationCompanyM

data class LocationCompData (val data: List<LocationCompanyM>)

/*
 * Wraps the type list of a location reply in field data.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.LocationTypeM

data class LocationTypeData(val data: List<LocationTypeM>)

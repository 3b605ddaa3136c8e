/*
 * Wraps the department list of a location reply in field data.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.LocationDptM

data class LocationDptData(val data: List<LocationDptM>)

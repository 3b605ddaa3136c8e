/*
 * Wraps the section list of a location reply in field data.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.LocationSectionM

data class LocationSecData(val data: List<LocationSectionM>)

/*
 * The reply of the trip confirmation on the other (van) server; nothing in it is read.
 */
package com.norlavex.spro.common.api.response

class ResponseTripOther

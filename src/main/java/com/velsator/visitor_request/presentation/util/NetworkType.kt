/*
 * The connection kinds that getNetworkType reports. NONE means there is no usable active network.
 */
package com.velsator.visitor_request.presentation.util

enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE
}

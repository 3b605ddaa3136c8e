/*
 * Declares seven constants, each ending in an underscore, with no behavior attached.
 */
package com.velsator.core.navigation.model

enum class RouteType {
    NOTE_, ATTENDANCE_, GRV_, ROUTES_, ORDER_, PRODUCT_, MAPS_
}

/*
 * An outlet of the SR's route for today, as the today-outlet-list call returns it: the same
 * reply the order screens read into their Outlet model.
 */
package com.norlavex.spro.spaceManagement.model

typealias SpOutlet = com.norlavex.spro.orderUAE.model.Outlet

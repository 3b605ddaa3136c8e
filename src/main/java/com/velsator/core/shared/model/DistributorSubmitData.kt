/*
 * Carries one distributor submission as an immutable value: stock, sales, vehicle and feedback
 * answers plus coordinates and address, held mostly as strings and integer flags.
 */
package com.velsator.core.shared.model

/**
 * Only the location, address, assigned employees and image list have defaults, so every other
 * field must be passed when one is built.
 */
data class DistributorSubmitData(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val geoAddress: String = "",
    val assignedEmployees: String = "",
    val distributorId: Int,
    val distributorCode: String,
    val slowMovingStocks: String,
    val shortExpiryStocks: String,
    val damageStocks: String,
    val presentStocks: String,
    val monthlySales: String,
    val ownVehicleChecked: Int,
    val ownVehicleCount: String,
    val hiredVehicleChecked: Int,
    val hiredVehicleCount: String,
    val sellingRateCheck: Int,
    val retailerScheme: Int,
    val soloDistributor: Int,
    val companyName: String,
    val anyProblems: String,
    val anySuggestions: String,
    val imageListFile: String = "",
    val dealerType: Int
)

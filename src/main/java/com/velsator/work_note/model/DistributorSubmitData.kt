/*
 * Holds the values of one distributor check in a single immutable object for submission. Location,
 * address, assigned employees and the image list default to zero or empty when they are not
 * supplied.
 */
package com.velsator.work_note.model

/**
 * Stock, sales, vehicle count and text fields are Strings, while the vehicle, selling rate,
 * scheme, solo and dealer-type markers are Ints.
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

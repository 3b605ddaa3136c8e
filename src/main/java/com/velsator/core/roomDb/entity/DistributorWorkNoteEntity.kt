/*
 * Immutable record of one distributor work note: the distributor, the assigned employees, sales
 * and vehicle details, feedback text, and an image with both a server path and a local path.
 */
package com.velsator.core.roomDb.entity

/**
 * Every property has a default, so an instance can be built with no arguments; isSynced starts at
 * 0 and lifecycle starts at 2.
 */
data class DistributorWorkNoteEntity(
    val assignedEmployees: String? = null,
    val assignedEmployeesIds: String? = null,
    val distributorId: Int = 0,
    val distributorCode: String = "",
    val distributorName: String? = null,
    val dealerType: Int? = null,
    val dealerVisitStockUid: Int? = null,
    val monthlySales: String? = null,
    val ownVehicleChecked: Int? = null,
    val ownVehicleCount: String? = null,
    val hiredVehicleChecked: Int? = null,
    val hiredVehicleCount: String? = null,
    val sellingRateCheck: Int = 0,
    val retailerScheme: Int = 0,
    val soloDistributor: Int = 0,
    val companyName: String? = null,
    val anyProblems: String? = null,
    val anySuggestions: String? = null,
    val imageServerPath: String? = null,
    val imageLocalPath: String? = null,
    val isSynced: Int = 0,
    val lifecycle: Int = 2
)

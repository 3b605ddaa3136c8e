package com.ralrorex.models

// Request list
data class CoWorkRequestListResponse(
    val success: Boolean,
    val message: String,
    val data: Data,
)

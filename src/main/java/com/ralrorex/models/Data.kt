/*
 * Carries the Employee entries of CoWorkRequestListResponse under its single lists field.
 */
package com.ralrorex.models

data class Data(
    val lists: List<Employee>,
)

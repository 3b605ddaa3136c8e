/*
 * One day's step total for an employee, with an integer sync flag.
 */
package com.norlavex.spro.common.api

data class DailyStepCount(
    val id: Int = 0,
    val empId: Int,
    val date: String,
    val stepCount: Int,
    val isSync: Int = 0
)

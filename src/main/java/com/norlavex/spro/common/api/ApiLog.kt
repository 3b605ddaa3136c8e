/*
 * One logged HTTP exchange: URL, request parameters, response text and epoch-millisecond
 * timestamp.
 */
package com.norlavex.spro.common.api

data class ApiLog (
    val id: Int = 0,

    val api: String,

    val parameters: String,

    val response: String,

    val createdAt: Long,
)

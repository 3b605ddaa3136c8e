/*
 * Holds the reply code, status and message, read from JSON keys with the same names.
 */
package com.velsator.dms.model

data class StockMaintainResponse(val code: Int, val status: String, val message: String)

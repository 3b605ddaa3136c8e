/*
 * Holds one user's name and status string.
 */
package com.norlavex.spro.worknote.model

data class AssignedUser (val userName:String,
                         val status:String)

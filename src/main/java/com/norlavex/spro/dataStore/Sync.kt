/*
 * How many records of one kind (a local table, or a module's records) are still waiting to be
 * uploaded.
 */
package com.norlavex.spro.dataStore

data class Sync(val name: String, val unSync: Int) {
    companion object {
        @JvmStatic
        fun getTotalUnSyncCount(syncs: List<Sync>): Int = syncs.sumOf { it.unSync }
    }
}

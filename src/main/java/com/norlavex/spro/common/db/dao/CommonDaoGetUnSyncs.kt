/*
 * Hands the suspending unsynced-record lookup's result to a callback.
 */
package com.norlavex.spro.common.db.dao

import com.norlavex.spro.dataStore.Sync

suspend fun CommonDao.getUnSyncs(onEnd : (List<Sync>) -> Unit) {
    onEnd(this.getUnSyncsSuspend())
}

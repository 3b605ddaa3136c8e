/*
 * Lets a page of the pending-collection pager ask its host to act on a page, by position.
 */
package com.norlavex.spro.pendingcollection.interfaces

interface ViewPagerCallBack {
    fun onCall(position: Int)
}

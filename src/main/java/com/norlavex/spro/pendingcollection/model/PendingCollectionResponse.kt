/*
 * A list of outlet info rows that Gson can fill straight from a JSON array. Every override only
 * calls the ArrayList version, so it behaves like a plain ArrayList.
 */
package com.norlavex.spro.pendingcollection.model

import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList

class PendingCollectionResponse : ArrayList<DmTripWiseSROutletInfoList>(){
    override fun contains(element: DmTripWiseSROutletInfoList): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DmTripWiseSROutletInfoList): Int {
        return super.indexOf(element)
    }


    override fun lastIndexOf(element: DmTripWiseSROutletInfoList): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument, and returns false when nothing
     * matches.
     */
    override fun remove(element: DmTripWiseSROutletInfoList): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size



    override fun removeAt(index: Int): DmTripWiseSROutletInfoList {
        return super.removeAt(index)
    }

}

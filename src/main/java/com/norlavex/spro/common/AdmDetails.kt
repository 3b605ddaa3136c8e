/*
 * A typed ArrayList of AdmDetailsItem rows. Each override only forwards to ArrayList, so the class
 * acts as a plain list of these items.
 */
package com.norlavex.spro.common

class AdmDetails : ArrayList<AdmDetails.AdmDetailsItem>() {

    override fun contains(element: AdmDetailsItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AdmDetailsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AdmDetailsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AdmDetailsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AdmDetailsItem {
        return super.removeAt(index)
    }
    /**
     * As a data class it compares by all five fields, so contains, indexOf and remove match items
     * by value.
     */
    data class AdmDetailsItem(
        val admo_type: String,
        val max_qty: Int,
        val min_qty: Int,
        val module_type: Int,
        val page_name: String
    ) {}
}

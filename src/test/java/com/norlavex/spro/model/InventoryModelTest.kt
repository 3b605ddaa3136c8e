/*
 * Checks InventoryModel against Robolectric's content resolver. Three SKU rows for two sites are
 * inserted and two stock saves are made for S1/A1. getPosSkuList("S1") must return only S1's two
 * SKUs, with A1 first.
 */
package com.norlavex.spro.model

import android.content.ContentValues
import com.norlavex.spro.common.db.DataContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InventoryModelTest {

    @Test
    fun savedCountsShowOnTheSitesSkusLatestFirst() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        for ((site, code) in listOf("S1" to "A1", "S1" to "B2", "S2" to "C3")) {
            resolver.insert(DataContract.getURI("tblt_pos_sku"), ContentValues().apply {
                put("site_code", site); put("sku_code", code); put("sku_name", "Item $code")
            })
        }
        val model = InventoryModel(resolver)
        model.saveStock("S1", "A1", "5", "1", "n/a", "M", "id-1", "user")
        // A second save for the same site and SKU. A1 must then show 7 and 2, not 5 and 1, nor the
        // sums 12 and 3.
        model.saveStock("S1", "A1", "7", "2", "n/a", "M", "id-2", "user")

        val skus = model.getPosSkuList("S1").skuArray
        assertEquals(listOf("A1", "B2"), skus.map { it.skuCode })
        assertEquals(7, skus[0].stockQty)
        assertEquals(2, skus[0].badQty)
        // B2 was never saved, so both of its counts must be zero.
        assertEquals(0, skus[1].stockQty + skus[1].badQty)
    }
}

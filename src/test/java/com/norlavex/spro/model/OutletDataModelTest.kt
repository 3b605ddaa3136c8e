/*
 * Checks OutletDataModel against the content resolver. Categories inserted out of order must be
 * read back in category_id order. A Site saved with one of them must land in tbld_new_site with
 * its name, category id and latitude, not yet synced.
 */
package com.norlavex.spro.model

import android.content.ContentValues
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.db.DataContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OutletDataModelTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    @Test
    fun newSiteIsSavedWithItsCategoryAndCategoriesReadInIdOrder() {
        // Id 2 is inserted before id 1, so reading in insertion order would fail the order check.
        for ((id, name) in listOf(2 to "Grocery", 1 to "Pharmacy")) {
            resolver.insert(DataContract.getURI("tbld_outlet_category"), ContentValues().apply {
                put("category_id", id); put("category_name", name)
            })
        }
        val model = OutletDataModel(resolver)
        val categories = model.outletCategory().outletCategoryArray
        assertEquals(listOf("Pharmacy", "Grocery"), categories.map { it.categoryName })

        val site = Site()
        site.siteName = "Corner Shop"
        site.location = SSLocation(25.2, 55.3)
        // categories[1] is Grocery, with id 2, which is why category_id is expected to read back
        // as 2.
        site.outletCategory = categories[1]
        model.saveSite(site)
        resolver.query(DataContract.getURI("tbld_new_site"), arrayOf("site_name", "category_id", "lat", "is_synced"),
            null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Corner Shop", it.getString(0))
            assertEquals(2, it.getInt(1))
            // A delta of 0.0 demands an exact round trip of the stored latitude.
            assertEquals(25.2, it.getDouble(2), 0.0)
            // A newly saved site is expected to have is_synced 0.
            assertEquals(0, it.getInt(3))
        }
    }
}

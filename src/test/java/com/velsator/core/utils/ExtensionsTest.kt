/*
 * Pins down the rules for rounding, for reading and writing server dates and for amounts in words.
 * The words test sets CoreApplication.coreUser, and clearUser resets it after each test so no
 * country carries into the next one.
 */
package com.velsator.core.utils

import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that order totals, server dates and printed memos rest on. */
@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @After
    fun clearUser() {
        CoreApplication.coreUser = null
    }

    @Test
    fun roundToRoundsHalfUpAtTheGivenPlaces() {
        assertEquals(37.5, (12.5 * 3).roundTo(), 0.0)
        assertEquals(2.35, 2.345.roundTo(), 0.0)
        // As a Double, 1.005 lies slightly below 1.005, so getting 1.01 requires rounding on the
        // decimal value.
        assertEquals(1.01, 1.005.roundTo(), 0.0)
        // Halves round up, not to even: 2.5 at zero places gives 3, not 2.
        assertEquals(3.0, roundTo(2.5, 0), 0.0)
        // A null receiver gives 0.0 instead of throwing.
        assertEquals(0.0, (null as Double?).roundTo(), 0.0)
    }

    @Test
    fun serverDatesReadBackToTheSameText() {
        assertEquals("2024-01-05", "2024-01-05".toTimeStamp().toDateServer())
        assertEquals("2024-01-05 10:30:00", "2024-01-05 10:30:00".toTimeStamp().toDateTimeServer())
        // The day count includes both ends, so January 1 to January 31 gives 31, not 30.
        assertEquals(31, ("2024-01-01".toTimeStamp()!! to "2024-01-31".toTimeStamp()!!).toDayPassed())
        assertNull("not a date".toTimeStamp())
    }

    @Test
    fun amountsInWordsCarryCentsAndTheCountrySuffix() {
        CoreApplication.coreUser = CoreUser(countryId = 6)
        assertEquals("One Thousand Two Hundred Thirty Four and Fifty cents Only", convertNumberToWord("1234.5"))
        CoreApplication.coreUser = CoreUser(countryId = 1)
        // With country 1 the conversion adds no cents part and no "Only" suffix, unlike country 6
        // above.
        assertEquals("Seventy", convertNumberToWord("70.00"))
    }
}

/*
 * Checks that HorizontalRowHeaderTypes packs a list of Option values into a Long bit set and reads
 * it back, and that contains, containsAny and size count only the bits that belong to an Option.
 */
package com.brivaza.bfcompose.headers

import com.brivaza.bfcompose.headers.HorizontalRowHeaderTypes.Option
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HorizontalRowHeaderTypesTest {
    @Test
    fun optionsRoundTripThroughRawValue() {
        val types = HorizontalRowHeaderTypes(listOf(Option.Refresh, Option.Search))
        // Refresh and Search together give 5, which is 1 + 4.
        assertEquals(5L, types.rawValue)
        val back = HorizontalRowHeaderTypes(types.rawValue)
        assertTrue(back.contains(Option.Refresh) && back.contains(Option.Search))
        assertFalse(back.contains(Option.ViewAll))
        assertEquals(2, back.size())
    }

    @Test
    fun containsAnyAndSizeIgnoreUnknownBits() {
        // With all 64 bits set, size still counts only the option bits, so unknown bits add
        // nothing.
        val types = HorizontalRowHeaderTypes(-1L)
        assertEquals(3, types.size())
        assertTrue(types.containsAny(listOf(Option.ViewAll)))
        assertFalse(HorizontalRowHeaderTypes(0L).containsAny(Option.values().toList()))
        // 8 sets only a bit that no option uses, so size is 0.
        assertEquals(0, HorizontalRowHeaderTypes(8L).size())
    }
}

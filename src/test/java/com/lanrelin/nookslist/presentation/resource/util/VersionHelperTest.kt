/*
 * Checks that VersionHelper.compareVersion is true only when the first version is strictly newer,
 * and pins how it treats unequal segment counts and non-numeric segments.
 */
package com.lanrelin.nookslist.presentation.resource.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionHelperTest {
    @Test
    fun compareVersionIsTrueOnlyWhenTheFirstIsNewer() {
        assertTrue(VersionHelper.compareVersion("2.1.0", "2.0.9"))
        // Segments compare as numbers, not text: 10 > 9 here, though "10" sorts before "9" as a
        // string.
        assertTrue(VersionHelper.compareVersion("10.0.0", "9.9.9"))
        assertFalse(VersionHelper.compareVersion("2.0.9", "2.1.0"))
        // Equal versions are not newer, which is why a stored version matching the remote one asks
        // nothing.
        assertFalse(VersionHelper.compareVersion("2.1.0", "2.1.0"))
        // Extra trailing segments are ignored.
        assertFalse(VersionHelper.compareVersion("2.1.1", "2.1"))
        // Only the shorter length is compared: 2 > 1 decides before the third segment is reached.
        assertTrue(VersionHelper.compareVersion("2.2", "2.1.5"))
        // Segments keep their last run of digits; none reads as 0.
        assertTrue(VersionHelper.compareVersion("1.3-beta", "1.2"))
        assertFalse(VersionHelper.compareVersion("1.x", "1.0"))
    }
}

/*
 * Checks DateTimeNormalizer.normalize against several inputs. A compact yyyyMMddHHmmss string
 * passes through unchanged. A trimmed dotted date with minutes gains 00 seconds. An impossible
 * month, trailing text or blank input gives null.
 */
package com.ralromex.core.data.remote.source.model.history

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateTimeNormalizerTest {
    @Test
    fun servedDatesBecomeTheCompactFormAndAnythingElseIsDropped() {
        assertEquals("20241231235959", DateTimeNormalizer.normalize("20241231235959"))
        assertEquals("20241231235900", DateTimeNormalizer.normalize(" 2024.12.31 23:59 "))
        assertNull(DateTimeNormalizer.normalize("2024.13.01 10:00"))
        assertNull(DateTimeNormalizer.normalize("2024.12.31 23:59 KST"))
        assertNull(DateTimeNormalizer.normalize("  "))
    }
}

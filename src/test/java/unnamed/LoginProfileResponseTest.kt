/*
 * Checks that LoginProfileResponse.toProfile turns the served yyyyMMddHHmmss expiry into a dotted
 * date and the nullable adult flag into a Boolean, including both values missing.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginProfileResponseTest {
    /**
     * Only the expiry and the adult flag vary; every other constructor argument is fixed.
     */
    private fun response(expire: String?, adult: Boolean?) =
        LoginProfileResponse(null, expire, 1L, "N", adult, null, "name", 2L, "N", "token", "MAIN", "19")

    @Test
    fun toProfileFormatsTheExpiryDate() {
        val profile = response("20240131235959", true).toProfile()
        // "20240131235959" keeps only its date part: 2024, 01 and 31 joined with dots; the time is
        // dropped.
        assertEquals("2024.01.31", profile.adultCertifyExpireDate)
        assertTrue(profile.isAdulted)
    }

    @Test
    fun toProfileLeavesAMissingExpiryEmpty() {
        val profile = response(null, null).toProfile()
        // A null expiry becomes an empty string, and a null adult flag counts as false.
        assertEquals("", profile.adultCertifyExpireDate)
        assertFalse(profile.isAdulted)
    }
}

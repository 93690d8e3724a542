/*
 * Checks how LoginInfoResponse.toLoginInfo maps the served shareCust object onto the user's
 * share-account flag and share path, with and without that object present.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginInfoResponseTest {
    @Test
    fun shareCustBecomesShareAccountAndPath() {
        // share is true and shareBlockPageUrl gives the path; block is also true, so this case
        // does not tell the two flags apart.
        val json = """{"custId":"u1","shareCust":{"share":true,"block":true,"shareBlockPageUrl":"/share/block","message":""}}"""
        val user = Gson().fromJson(json, LoginInfoResponse::class.java).toLoginInfo()
        assertEquals(true, user.isShareAccount)
        assertEquals("/share/block", user.sharePath)
        // With no shareCust at all, the account is not shared and there is no path.
        val plain = LoginInfoResponse(custId = "u2").toLoginInfo()
        assertFalse(plain.isShareAccount)
        assertNull(plain.sharePath)
    }
}

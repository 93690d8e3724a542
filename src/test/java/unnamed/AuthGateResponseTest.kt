/*
 * Gson parses a gate answer that is then converted. The underscored talk key fills tvingtalk's
 * params, and like keeps both its fields. Chromecast, absent from the JSON, gets empty params
 * rather than null.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthGateResponseTest {
    @Test
    fun toAuthGateReadsAlternateKeysAndLeavesMissingFeaturesEmpty() {
        val json = """{"tving_talk":{"action":"login"},"like":{"action":"purchase","url":"u"}}"""
        val gate = Gson().fromJson(json, AuthGateResponse::class.java).toAuthGate()
        assertEquals(mapOf("action" to "login"), gate.tvingtalk.params)
        assertEquals(mapOf("action" to "purchase", "url" to "u"), gate.like.params)
        assertTrue(gate.chromecast.params.isEmpty())
    }
}

/*
 * Checks FloatingWebToAppInterface with empty and valid payloads. A showToast whose payload is a
 * bare JSON empty string and an openUrl with an empty object give no event. The later valid calls
 * arrive as ShowToast and then OpenUrl.
 */
package com.ralromex.core.webkit.js

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.OpenUrl
import unnamed.ShowToast

@RunWith(RobolectricTestRunner::class)
class FloatingWebToAppInterfaceTest {
    @Test
    fun floatingPageCallsBecomeEventsAndEmptyPayloadsAreDropped() {
        val bridge = FloatingWebToAppInterface()
        // "" is valid JSON for a string, not an object, and it must be dropped without an
        // exception leaving the bridge method.
        bridge.showToast("\"\"")
        bridge.openUrl("{}")
        bridge.showToast("""{"message":"saved"}""")
        bridge.openUrl("""{"url":"https://www.tving.com/floating"}""")
        runBlocking {
            assertEquals(ShowToast("saved"), bridge.webJsEventFlow.first())
            assertEquals(OpenUrl("https://www.tving.com/floating"), bridge.webJsEventFlow.first())
        }
    }
}

/*
 * Feeds CommonJsEventInterface payloads as a page would. Malformed or incomplete JSON must produce
 * no event, while valid calls reach webJsEventFlow in the order they were made.
 */
package com.ralromex.core.webkit.js

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LogOutAction
import unnamed.OpenUrl

@RunWith(RobolectricTestRunner::class)
class CommonJsEventInterfaceTest {
    @Test
    fun pageCallsBecomeEventsAndBadPayloadsAreDropped() {
        val bridge = CommonJsEventInterface()
        // Neither unparsable text nor an object without url yields an event, so the first event
        // read comes from the openUrl call.
        bridge.logout("{not json")
        bridge.logout("{}")
        bridge.openUrl("""{"url":"https://www.tving.com/event"}""")
        bridge.logout("""{"url":"https://www.tving.com"}""")
        runBlocking {
            // Each first() collects anew and gets the next event not yet delivered, so the two
            // reads see the events in call order.
            assertEquals(OpenUrl("https://www.tving.com/event"), bridge.webJsEventFlow.first())
            assertEquals(LogOutAction("https://www.tving.com"), bridge.webJsEventFlow.first())
        }
    }
}

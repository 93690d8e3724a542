/*
 * Checks WebToAppInterface with incomplete and complete calls. A modalMore without code and an
 * openUrl with unparsable text produce nothing. Complete calls become WebJsEvent.ModalMore and
 * WebJsEvent.OpenUrl, read back in call order.
 */
package com.ralromex.core.webkit.js

import jsevent.WebJsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebToAppInterfaceTest {
    @Test
    fun kboPageCallsBecomeEventsAndIncompleteOnesAreDropped() {
        val bridge = WebToAppInterface()
        bridge.modalMore("""{"type":"vod"}""")
        bridge.openUrl("{not json")
        bridge.modalMore("""{"type":"vod","code":"P001"}""")
        bridge.openUrl("""{"url":"https://www.tving.com/kbo"}""")
        runBlocking {
            // Each first() takes the next pending event, so the dropped calls made before each
            // valid one never appear here.
            assertEquals(WebJsEvent.ModalMore("vod", "P001"), bridge.webJsEventFlow.first())
            assertEquals(WebJsEvent.OpenUrl("https://www.tving.com/kbo"), bridge.webJsEventFlow.first())
        }
    }
}

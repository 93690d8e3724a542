/*
 * Checks that UniversalWebToAppInterface emits a more event only when the payload has both type
 * and code. Call order is kept across modalMore and pushMore.
 */
package com.ralromex.core.webkit.js

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ModalMoreEvent
import unnamed.PushMore

@RunWith(RobolectricTestRunner::class)
class UniversalWebToAppInterfaceTest {
    @Test
    fun moreCallsNeedTypeAndCode() {
        val bridge = UniversalWebToAppInterface()
        bridge.pushMore("""{"code":"P001"}""")
        bridge.modalMore("""{"type":"program","code":"P001"}""")
        bridge.pushMore("""{"type":"movie","code":"M002"}""")
        // take(2) stops collecting after two events. The pushMore without type came first, so its
        // absence shows it was dropped rather than queued.
        val events = runBlocking { bridge.webJsEventFlow.take(2).toList() }
        assertEquals(listOf(ModalMoreEvent("program", "P001"), PushMore("movie", "M002")), events)
    }
}

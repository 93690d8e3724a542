/*
 * Parses a purchase list page with Gson and checks that the item whose title is only whitespace is
 * dropped. The other items keep their order, and nextApiUrl is kept.
 */
package com.ralromex.core.data.remote.source.model.history

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseListResponseV3Test {
    @Test
    fun servedPageDropsOnlyTheItemWithoutATitle() {
        // M2's title is a single space, so it takes a blank check, not just an empty check, to
        // remove it.
        val body = """{"items":[{"code":"M1","title":"Movie"},{"code":"M2","title":" "},{"code":"M3","title":"Show"}],"nextApiUrl":"/next"}"""
        val page = Gson().fromJson(body, PurchaseListResponseV3::class.java)
        assertEquals(listOf("M1", "M3"), page.items!!.map { it.code })
        assertEquals("/next", page.nextApiUrl)
    }
}

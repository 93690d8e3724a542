/*
 * Parses a served live detail body with Gson into NewLiveDetailMetaResponse and checks that the
 * nested tabs, label, bands and polling land in their fields.
 */
package com.ralromex.core.data.remote.source.live

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.NewLiveDetailMetaResponse

class NewLiveDetailMetaResponseTest {
    @Test
    fun servedLiveDetailParsesTabsLabelBandsAndPolling() {
        val body = """{"code":"C01","stillshotUrl":"/s.jpg","tabs":[{"type":"SCHEDULE","title":"편성표","apiUrl":"/t"}],
            "label":{"isOriginal":true},"bands":[{"bandType":"VOD","apiUrl":"/b"}],
            "polling":{"apiUrl":"/p","interval":30,"isEnabled":true}}"""
        val meta = Gson().fromJson(body, NewLiveDetailMetaResponse::class.java)
        assertEquals("C01", meta.code)
        // The JSON keys stillshotUrl and bands are read back as stillShotUrl and bandList, so
        // those fields depend on a serialized-name mapping to the served keys.
        assertEquals("/s.jpg", meta.stillShotUrl)
        assertEquals("SCHEDULE", meta.tabs?.single()?.type)
        assertTrue(meta.label?.isOriginal == true)
        assertEquals("/b", meta.bandList?.single()?.apiUrl)
        assertEquals(30L, meta.polling?.interval)
        // The body has no commerce key, so Gson leaves that field null.
        assertNull(meta.commerce)
    }
}

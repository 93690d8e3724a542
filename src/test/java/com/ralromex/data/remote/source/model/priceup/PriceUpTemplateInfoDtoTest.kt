/*
 * Parses a price-up template body with Gson. It checks agreeRound, the nested type1 group with its
 * single list entry and text array, and that the absent type2 key stays null.
 */
package com.ralromex.data.remote.source.model.priceup

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PriceUpTemplateInfoDtoTest {
    @Test
    fun servedTemplateInfoParsesTypeGroupsAndLeavesMissingKeysNull() {
        val body = """{"agreeRound":2,"showType":"POPUP","type1":{"type":"nowPrice","list":[{"path":"/p","template":"BANNER","text":["a","b"]}]}}"""
        val dto = Gson().fromJson(body, PriceUpTemplateInfoDto::class.java)
        assertEquals(2, dto.agreeRound)
        assertEquals("nowPrice", dto.type1?.type)
        assertEquals("BANNER", dto.type1?.list?.single()?.template)
        assertEquals(listOf("a", "b"), dto.type1?.list?.single()?.text)
        assertNull(dto.type2)
    }
}

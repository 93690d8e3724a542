/*
 * Gson parses a channel with one band by the keys as served: code, band name, interval and item
 * code come through, while the image url and more url, absent from the JSON, stay null.
 */
package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChannelBandListResponseTest {
    @Test
    fun parsesTheChannelAndItsBandsByTheirServedKeys() {
        val json = """{"code":"C01","name":"ch","bands":[{"bandType":"LIVE","bandName":"on air","items":[{"code":"E1","title":"t"}],"interval":30}]}"""
        val response = Gson().fromJson(json, ChannelBandListResponse::class.java)
        assertEquals("C01", response.code)
        assertNull(response.imageUrl)
        val band = response.bands!!.single()
        assertEquals("on air", band.bandName)
        assertEquals(30, band.interval)
        assertEquals("E1", band.items!!.single().code)
        assertNull(band.moreUrl)
    }
}

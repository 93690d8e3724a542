/*
 * Parses a served MoreContentInfoResponse JSON body with Gson and maps it with toUiModel. The
 * checks cover flattened image URLs, the copied fields, and the bands produced by the mapper.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.MoreContentInfoResponse.Companion.toUiModel

class MoreContentInfoResponseTest {
    @Test
    fun servedResponseParsesAndMapsToTheUiModel() {
        val body = """{"backgroundImage":{"url":"https://img/bg.jpg"},"title":["A","B"],"bands":["x","y"],"bandCode":"BC1","label":{"isOriginal":true}}"""
        // The anonymous TypeToken subclass keeps the String type argument, which a plain class
        // literal would lose.
        val response: MoreContentInfoResponse<String> =
            Gson().fromJson(body, object : TypeToken<MoreContentInfoResponse<String>>() {}.type)
        // The band mapper returns null for every band. The empty list expected below shows that
        // null results are left out.
        val info = response.toUiModel { _, _ -> null }
        // The backgroundImage object is reduced to its url string.
        assertEquals("https://img/bg.jpg", info.backgroundImage)
        // A field absent from the JSON stays null.
        assertNull(info.mediumBackgroundImage)
        assertEquals(listOf("A", "B"), info.title)
        assertEquals("BC1", info.bandCode)
        assertEquals(true, info.label?.isOriginal)
        assertEquals(0, info.bands.size)
    }
}

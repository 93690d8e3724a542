/*
 * Round-trips a LinkedHashMap through MapSerializer with kotlinx JSON and checks that key order
 * survives both encoding and decoding.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapSerializerTest {
    @Test
    fun linkedMapRoundTripsInOrder() {
        @Suppress("UNCHECKED_CAST")
        val serializer = MapSerializer(String.serializer() as KSerializer<Any?>, Int.serializer() as KSerializer<Any?>, 1)
        val map = linkedMapOf("b" to 2, "a" to 1)
        val json = Json.encodeToString(serializer, map)
        // Keys come out in insertion order, b before a, not sorted.
        assertEquals("""{"b":2,"a":1}""", json)
        // The cast throws if decoding yields any map type other than LinkedHashMap.
        val back = Json.decodeFromString(serializer, json) as LinkedHashMap<*, *>
        assertEquals(listOf("b", "a"), back.keys.toList())
        assertEquals(map, back)
    }
}

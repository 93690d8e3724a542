/*
 * Holds one diagnostics event and builds a JSONObject from it, nesting any properties under an
 * event_properties object whose values each pass through toJsonValue.
 */
package unnamed

import org.json.JSONObject

data class DiagnosticsEvent(
    val eventName: String,
    val time: Double,
    val eventProperties: Map<String, Any?>?,
) {
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("event_name", eventName)
            put("time", time)
            // A null map leaves the event_properties key out entirely, while an empty map still
            // writes an empty nested object.
            eventProperties?.let { properties ->
                put(
                    "event_properties",
                    JSONObject().apply {
                        properties.forEach { (key, value) ->
                            put(key, value.toJsonValue())
                        }
                    },
                )
            }
        }
}

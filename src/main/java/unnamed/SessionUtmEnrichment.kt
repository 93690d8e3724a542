/*
 * Enrichment plugin for session_start and session_end events. Unless the collector's
 * utmInitialized flag is set, it adds a $unset user property that clears five UTM keys. When user
 * properties are missing, it first gives the event empty user and event property maps.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin

/**
 * Unsets the UTM user properties on session start and end events,
 * unless the collector reports that UTM values were set for the session.
 */
public class SessionUtmEnrichment(
    val collector: AmplitudeEventCollector,
) : EventPlugin {

    override val type: Plugin.Type = Plugin.Type.Enrichment

    override lateinit var amplitude: Amplitude

    override fun execute(event: BaseEvent): BaseEvent {
        val t = event.eventType
        if (t != "session_start" && t != "session_end") {
            return event
        }
        if (!collector.utmInitialized) {
            if (event.userProperties == null) {
                event.userProperties = mutableMapOf()
                event.eventProperties = mutableMapOf()
            }
            val utmUnsetMap: Map<String, String>? = mapOf(
                "utm_medium" to "-",
                "utm_source" to "-",
                "utm_campaign" to "-",
                "utm_content" to "-",
                "utm_term" to "-"
            )
            event.userProperties?.put("\$unset", utmUnsetMap)
        }
        // Resetting here means UTM values survive only the first session event that follows
        // setting them.
        collector.utmInitialized = false
        return event
    }
}

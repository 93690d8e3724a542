/*
 * Forwards selected analytics events to the Hackle SDK as tracked events. onEvent keeps only
 * custom events whose provider is Hackle and takes their name. It builds an ordered property map
 * that starts with the upper-cased home type, then adds parameters chosen by event type, and sends
 * the non-null entries through Hackle.app.track. Any failure is logged and swallowed, so the
 * caller never sees an exception. isHackleFeatureOn separately asks Hackle about feature key 18
 * and falls back to false.
 */
package unnamed

import android.content.Context
import unnamed.AnalyticsParams.putHomeParams
import unnamed.AnalyticsParams.putLogParams
import unnamed.AnalyticsParams.putParamValue
import unnamed.AnalyticsParams.putProgramParams
import com.ralromex.logger.TvingLog
import io.hackle.android.Hackle
import io.hackle.android.app
import io.hackle.sdk.common.Event

class HackleEventTracker(
    context: Context,
    developerConfiguration: DeveloperConfiguration,
    logger: AppInfoSource
) : EventCollector {

    override val priority: Int get() = 400
    val context: Context
    val deviceInfo: AppInfoSource

    init {
        this.context = context
        this.deviceInfo = logger
    }

    /**
     * True only for a BrazeCustomEvent whose provider is HACKLE; other events, including other
     * providers' custom events, are dropped.
     */
    fun accepts(analyticsEvent: Any): Boolean {
        return analyticsEvent is BrazeCustomEvent && analyticsEvent.provider == AnalyticsProvider.HACKLE
    }

    override fun onEvent(analyticsEvent: Any) {
        // EventCollector's callers hand every event to every destination, so the Hackle filter runs here.
        if (!accepts(analyticsEvent)) return
        try {
            // Hackle Event Name
            val eventKey = analyticsEvent.hackleEventName() ?: return
            // Hackle Event Prop
            val properties = LinkedHashMap<String, Any?>().apply {
                // Inserted first, so the LinkedHashMap keeps home_type ahead of the type-specific
                // keys; a later write to the same key replaces its value but keeps its position.
                putParamValue(
                    this,
                    "home_type",
                    analyticsEvent.homeType().value,
                    uppercase = true
                )
                // Only events that passed accepts reach here, so each branch handles a
                // BrazeCustomEvent that may also have the matched type.
                Companion.addEventProperties(this, analyticsEvent)
            }

            // Hackle Track
            run {
                val builder = Event.builder(eventKey)
                // Null values are skipped, so a key mapped to null shows up in the debug log but
                // is never sent to Hackle.
                properties.forEach { (k, v) -> v?.let { builder.property(k, v) } }
                val event = builder.build()
                Hackle.app.track(event)
            }
            TvingLog.d("HackleManager", "track called: eventName=$eventKey, properties=$properties")
        } catch (e: Throwable) {
            TvingLog.e(e.message)
        }
    }

    fun isHackleFeatureOn(): Boolean {
        return try {
            val hackleApp = Hackle.app
            // Any exception from getting the app or checking the feature is logged and reported as
            // false, so callers see errors as the feature being off.
            hackleApp.isFeatureOn(18L)
        } catch (e: Throwable) {
            TvingLog.e(e.message)
            false
        }
    }

    companion object {
        /** The Hackle event's name: a custom event's own name (accepts has checked its type and provider). */
        private fun Any.hackleEventName(): String? = (this as? BrazeCustomEvent)?.name

        /** The event's home type: the payload that a custom event is built with. */
        private fun Any.homeType(): NamedValue3 = (this as AnalyticsEvent).payload as NamedValue3

        /**
         * The first matching type wins, so a custom event that is also, say, a ContentLogEvent
         * gets only log parameters and never has its own properties copied.
         */
        private fun Companion.addEventProperties(
            map: LinkedHashMap<String, Any?>,
            analyticsEvent: Any
        ) {
            // A VideoSurfaceTarget adds nothing beyond home_type.
            if (analyticsEvent is VideoSurfaceTarget) {
                return
            } else if (analyticsEvent is ContentLogEvent) {
                putLogParams(map, AnalyticsMapper.toContentModel(analyticsEvent))
                return
            } else if (analyticsEvent is SimpleContentLogEvent) {
                putLogParams(map, AnalyticsMapper.toSimpleContentModel(analyticsEvent))
                return
            } else if (analyticsEvent is ProgramLogEvent) {
                val block = analyticsEvent.program
                putProgramParams(map, block)
                // The pricing label comes from the program's free and partially free flags and is
                // upper-cased like home_type.
                putParamValue(
                    map,
                    "contents_pricing_type",
                    AnalyticsMapper.getBenefitLabel(block.isFree, block.isPartialFree),
                    uppercase = true
                )
                return
            } else if (analyticsEvent is PlayerContentsPlay) {
                putHomeParams(map, playerContentsPlayProperties(analyticsEvent))
                return
            } else if (analyticsEvent is BrazeCustomEvent) {
                // Copied as they are, overwriting any earlier key of the same name, including
                // home_type; a null properties map adds nothing.
                analyticsEvent.properties?.let { metadata ->
                    metadata.forEach { (k, v) ->
                        map[k] = v
                    }
                }
            }
        }
    }
}

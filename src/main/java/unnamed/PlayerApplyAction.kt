/*
 * Stores a media code, flag, SessionError and index when built, and each invoke passes those four
 * saved values to trackPlayback on the AnalyticsCallbacks it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * 저장된 값으로 AnalyticsCallbacks.trackPlayback 을 호출하는 람다
 */
class PlayerApplyAction(
    val mediaCode: String,
    val enabled: Boolean,
    val options: SessionError,
    val index: Int,
) : Lambda<Unit>(1), (AnalyticsCallbacks) -> Unit {
    override fun invoke(builder: AnalyticsCallbacks) {
        builder.trackPlayback(mediaCode, enabled, options, index)
    }
}

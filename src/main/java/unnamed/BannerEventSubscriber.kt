/*
 * Routes a fire-once Braze event to one of two Braze handlers, passing along the callback, timing
 * and name references it was built with.
 */
package unnamed

import com.braze.Braze
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IFireOnceEventSubscriber
import com.braze.events.IValueCallback
import kotlin.jvm.internal.Ref

/**
 * Forwards a fired Braze event to the matching Braze handler, selected by [type].
 */
class BannerEventSubscriber(
    private val callback: IValueCallback,
    private val stopwatch: Ref.ObjectRef<Long>,
    private val templateName: Ref.ObjectRef<String?>,
    private val context: Braze,
    private val type: Int
) : IFireOnceEventSubscriber<Any> {

    /**
     * Type 0 expects a BannersUpdatedEvent, and any other type a com.braze.events.internal.b. A
     * mismatched event throws ClassCastException.
     */
    override fun trigger(p1: Any) {
        when (type) {
            0 -> Braze.r1(callback, stopwatch, templateName, context, p1 as BannersUpdatedEvent)

            else -> Braze.u1(callback, stopwatch, templateName, context, p1 as com.braze.events.internal.b)
        }
    }
}

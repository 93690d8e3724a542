/*
 * Function object that casts its argument to an EventTarget and checks with EventRouter.matches
 * whether that target's router belongs to the stored channel. If it does, the router's handler
 * receives an event built from the stored message. kind picks the event type: 0 and 1 build a
 * MessageEvent, and 2 and any other value build a MessageChangeEvent.
 */
package unnamed

class EventDispatchLambda(
    val target: ChatChannel,
    val source: ChatMessage,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The argument must be an EventTarget or the cast throws ClassCastException. A
                // router with no handler drops the event.
                val event = value as EventTarget
                val router = event.router
                val channel = target
                if (EventRouter.matches(router, channel)) {
                    val handler = router.handler
                    handler?.invoke(MessageEvent(source))
                }
                return
            }

            1 -> {
                val event = value as EventTarget
                val router = event.router
                val channel = target
                if (EventRouter.matches(router, channel)) {
                    val handler = router.handler
                    handler?.invoke(MessageEvent(source))
                }
                return
            }

            // From this branch on, the message is wrapped as a change event rather than a plain
            // message event.
            2 -> {
                val event = value as EventTarget
                val router = event.router
                val channel = target
                if (EventRouter.matches(router, channel)) {
                    val handler = router.handler
                    handler?.invoke(MessageChangeEvent(source))
                }
                return
            }

            else -> {
                val event = value as EventTarget
                val router = event.router
                val channel = target
                if (EventRouter.matches(router, channel)) {
                    val handler = router.handler
                    handler?.invoke(MessageChangeEvent(source))
                }
                return
            }
        }
    }
}

/*
 * Callable over a MutableState and an optional MediaInfo2, whose behaviour is fixed by the
 * constructor used. Built with (state, holder), it reports whether the loaded content may play.
 * Built with (holder, state), it stores a non-null holder into the state and returns it, or else
 * returns the state's current value.
 */
package unnamed

import kotlin.jvm.functions.Function0

class StateValueFunction private constructor(val mode: Int, val state: MutableState<Any?>, val holder: MediaInfo2?) : Function0<Any?> {
    constructor(holder: MediaInfo2?, state: MutableState<Any?>) : this(1, state, holder)

    constructor(state: MutableState<Any?>, holder: MediaInfo2?) : this(0, state, holder)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                var ret = false
                // True only when the state equals ContentLoaded, the status is neither unavailable
                // nor DEFAULT, and permission is granted where the status requires it; holder must
                // be non-null here, or !! throws.
                if (this.state.value == ContentLoaded) {
                    val status = holder!!.status

                    if (!PlaybackStatusRules.isUnavailable(status) && status != PlaybackStatuses.DEFAULT) {
                        ret = true
                    }

                    if (ret && PlaybackStatusRules.requiresPermission(status) && holder.permission?.granted != true) {
                        ret = false
                    }
                }

                return ret
            }

            else -> {
                return if (holder != null) {
                    state.value = holder

                    holder
                } else {
                    // With no holder, a null or non-MediaInfo2 value in the state makes the cast
                    // throw.
                    state.value as MediaInfo2
                }
            }
        }
    }
}

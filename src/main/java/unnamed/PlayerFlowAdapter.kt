/*
 * Flow collector that forwards each emitted value to one of three Controller setters, chosen by
 * adapterType. As a FunctionAdapter, its equality and hashing go through a function reference that
 * names the target and the setter. Two adapters with the same target and type therefore compare
 * equal and hash alike.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class PlayerFlowAdapter(
    private val target: Controller,
    private val adapterType: Int  // 0 = setPlaying, 1 = setAuthGate, else = syncContentReaction
) : ValueCollector<Any?>, FunctionAdapter {

    /**
     * Each branch casts the value to the type its setter needs, so a value of any other class
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (adapterType) {
            0 -> {
                val isPlaying = value as Boolean
                target.playingState.updateState(null, isPlaying)
                // Starting playback also clears the paused flag; stopping it leaves pausedState as
                // it was.
                if (isPlaying) {
                    target.pausedState.updateState(null, false)
                }
            }
            1 -> {
                target.authGateState.updateState(null, value as AuthGate)
            }
            else -> {
                target.reactionStore.sync(value as ContentReactionInfo)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // All three branches run the same check: the other object must be both a collector and a
        // FunctionAdapter, and then the two references are compared.
        val equal = when (adapterType) {
            0 -> {
                if (other is ValueCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            }
            1 -> {
                if (other is ValueCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            }
            else -> {
                if (other is ValueCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            }
        }
        return equal
    }

    override fun getFunctionDelegate(): FunctionDelegate {
        // A new reference is built on every call. AdaptedFunctionReference compares its fields
        // rather than identity, so fresh copies for the same target and setter still match.
        return when (adapterType) {
            0 -> AdaptedFunctionReference(2, target, Controller::class.java, "setPlaying", "setPlaying(Z)V", 4)
            1 -> AdaptedFunctionReference(2, target, Controller::class.java, "setAuthGate", "setAuthGate(Lcom/ralromex/core/domain/authgate/model/AuthGate;)V", 4)
            else -> AdaptedFunctionReference(2, target, Controller::class.java, "syncContentReaction", "syncContentReaction(Lcom/ralromex/core/domain/reaction/ContentReaction;)V", 4)
        }
    }

    override fun hashCode(): Int {
        return when (adapterType) {
            // Hashes the same reference that equals compares, which keeps the two consistent.
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}

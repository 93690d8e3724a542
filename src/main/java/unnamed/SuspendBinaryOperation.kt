/*
 * invoke casts its two arguments for the chosen kind and stores them in first and second of a
 * fresh instance whose continuation is the third argument. It then calls invokeSuspend on that
 * instance directly, which returns at once without suspending. Per kind, source holds a
 * TieBreakPolicy, a PlayerDetailViewModel or an object compared by identity.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

// Suspend lambda shared by three binary operations; [kind] selects which one runs.
internal class SuspendBinaryOperation(val source: Any?, completion: Continuation2<Any?>?, val kind: Int):
    SuspendLambda(3, completion),
    ActionContent {

    /**
     * Operands passed from invoke; they are only ever set on the fresh copy, not on the receiver.
     */
    var first: Any? = null
    var second: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val left = p1 as PrioritizedValue;
                val right = p2 as PrioritizedValue;
                return SuspendBinaryOperation(this.source, p3 as Continuation2<Any?>?, 0).apply {
                    this.first = left
                    this.second = right
                }.invokeSuspend(Unit)
            }

            1 -> {
                val left = p1 as AuthGate?;
                val right = p2 as MediaInfo2;
                return SuspendBinaryOperation(this.source, p3 as Continuation2<Any?>?, 1).apply {
                    this.first = left
                    this.second = right
                }.invokeSuspend(Unit)
            }

            else -> {
                val left = p1 as MediaInfo2?;
                val right = p2 as BaseMarker2?;
                return SuspendBinaryOperation(this.source, p3 as Continuation2<Any?>?, 2).apply {
                    this.first = left
                    this.second = right
                }.invokeSuspend(Unit)
            }
                    }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                val left = this.first as PrioritizedValue;
                val right = this.second as PrioritizedValue;
                val policy = this.source as TieBreakPolicy;
                // The higher priority wins; on equal priority the policy decides.
                val takeRight = right.priority > left.priority ||
                    (right.priority == left.priority && ColorUtils.isPreferred(right.value, left.value, policy));
                return if (takeRight) right else left
            }

            1 -> {
                // A gate derived from the second operand wins; when toAuthGate gives null, the
                // first operand is returned.
                return (this.source as PlayerDetailViewModel).toAuthGate(this.second as MediaInfo2)
                    ?: (this.first as AuthGate?)
            }

            else -> {
                // True when the first operand is non-null and a different object from source, or
                // when the marker differs from DefaultMarker.
                return ((this.first as MediaInfo2?)
                    ?.let {
                    it !== this.source
                        } ?: false) || this.second as BaseMarker2? != DefaultMarker
                    }
                    }
    }
}

/*
 * Picks one of three behaviours by arity, using the receiver and captured long fixed at
 * construction and the per-call p1. Arities 0 and 1 resolve a key to a packed long in the same
 * way. If the key equals scope.r.a(), the value is scope.y, or captured while y holds the unset
 * marker. Any other key is looked up in scope.r.d_2, and a missing entry yields 0L. Arity 0 turns
 * the initial and target values into a spec, and arity 2 fires a callback.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AnimatedOffsetLambda(
    @JvmField val receiver: Any?,
    @JvmField val captured: Long,
    @JvmField val arity: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            // Only 0 and 1 are matched exactly, so every other arity, including negative ones,
            // runs invoke2.
            0 -> invoke0(receiver, captured, p1)
            1 -> invoke1(receiver, captured, p1)
            else -> invoke2(receiver, captured, p1)
        }
    }

    private fun invoke0(receiver: Any?, captured: Long, p1: Any?): Any? {
        val segment = p1 as r5f
        val scope = receiver as vv
        // -9223372034707292160L marks an unset packed value
        val initial = if (segment.a() == scope.r.a()) {
            if (!ba6.b(scope.y, -9223372034707292160L)) scope.y else captured
        } else {
            val initialState = scope.r.d_2.d(segment.a()) as gfe?
            if (initialState != null) (initialState.getValue() as ba6).a else 0L
        }
        val targetState = scope.r.d_2.d(segment.c()) as gfe?
        val target = if (targetState != null) (targetState.getValue() as ba6).a else 0L
        val value = scope.q.getValue() as b0e?
        if (value != null) {
            // scope.q's function gets both boxed values, initial first, and a non-null result
            // wins.
            val spec = value.a.invoke(ba6(initial), ba6(target)) as xn4?
            if (spec != null) {
                return spec
            }
        }
        // Reached when q holds null or its function returns null.
        return g60.e0(0.0f, 400.0f, null, 5)
    }

    private fun invoke1(receiver: Any?, captured: Long, p1: Any?): Any? {
        val scope = receiver as vv
        val j: Long
        // Equality check: a key equal to scope.r.a() never consults d_2.
        if (p1 == scope.r.a()) {
            j = if (ba6.b(scope.y, -9223372034707292160L)) captured else scope.y
        } else {
            val state = scope.r.d_2.d(p1) as gfe?
            j = if (state != null) (state.getValue() as ba6).a else 0L
        }
        return ba6(j)
    }

    private fun invoke2(receiver: Any?, captured: Long, p1: Any?): Any? {
        val l3dVar = p1 as l3d
        val gr0Var = receiver as gr0
        val state = l3dVar.a
        // The callback fires only when x3d.b accepts the pair, and a null callback is skipped
        // silently; either way the result is Unit.
        if (x3d.b(state, gr0Var)) {
            val callback = state.c
            callback?.invoke(flf(captured))
        }
        return Unit
    }
}

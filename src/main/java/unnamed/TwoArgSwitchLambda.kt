/*
 * A two-argument function whose behaviour depends on variant, using the first and second values
 * captured at construction. The variants compare item pairs, render composable content, store and
 * emit load hints, emit keyed lazy-list items, or submit a session token. Each call casts its
 * arguments to the types its variant expects, so a mismatched call throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) records an arity of two. The secondary constructor maps its (first, content, flags,
 * variant) order onto this one.
 */
class TwoArgSwitchLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The third argument is not used; the last one selects the variant.
    constructor(first: Any?, content: ComposableLambda, ignoredFlags: Int, variant: Int) : this(variant, first, content)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                val left = arg1 as ItemValue
                val right = arg2 as ItemValue
                // Returns true only when arg1 equals first and arg2 equals second.
                return left == first as ItemKey && right == second as ItemKey
            }
            1 -> {
                val composer = arg1 as UiComposer
                (arg2 as Number).toInt()
                // Variants 1 and 4 read the changed flags from arg2 but pass fixed flags on.
                HostContent.render(first as HostState, second as ComposableLambda, composer, 49)
                return Unit
            }
            2 -> {
                val prepend = arg1 as LoadStateHolder
                val append = arg2 as LoadStateHolder
                val direction = first as LoadDirection
                val hint = second as LoadHint?
                if (direction == LoadDirection.PREPEND) {
                    prepend.value = hint
                    if (hint != null) {
                        prepend.listeners.emit(hint)
                    }
                } else {
                    append.value = hint
                    if (hint != null) {
                        append.listeners.emit(hint)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = arg1 as UiComposer
                // Flags and 3 equal to 2 means unchanged inputs; the items are emitted unless the
                // composer can also skip.
                if (((arg2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    val items = first as ArrayList<*>
                    val scope = second as ItemScope
                    items.forEachIndexed { index, element ->
                        val pair = element as Pair<*, *>
                        var key = pair.first as Long?
                        val content = pair.second as ItemContent
                        // Long.MIN_VALUE marks an item without an explicit id
                        if (key != null && key == Long.MIN_VALUE) {
                            key = null
                        }
                        // An item without an id gets -4611686018427387904 minus its index; for
                        // example, index 2 gets -4611686018427387906.
                        val id = key ?: (-4611686018427387904L - index)
                        // Reaching Long.MIN_VALUE would take about 2^62 items; it then reports an
                        // illegal state and returns null.
                        if (id == Long.MIN_VALUE) {
                            Failures.illegalState("Implicit list item ids exhausted.")
                            return null
                        }
                        KeyedItems.item(
                            id,
                            scope,
                            ComposableLambdaFactory.rememberComposableLambda(-1015790400, ContentLambda(content, 3), composer),
                            composer,
                            384
                        )
                    }
                } else {
                    // On a skipped composition, the items emitted earlier stay as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = arg1 as UiComposer
                (arg2 as Number).toInt()
                ModifierHost.content(first as UiModifier, second as ComposableLambda, composer, ChangedFlags.update(49))
                return Unit
            }
            5 -> {
                val token = arg1 as String?
                val error = arg2 as Throwable?
                val callback = first as ResultCallback
                // Variants 5 and 6 differ only in the ContentLambda kind (6 or 7). An error goes
                // straight to the callback with a null result; otherwise the non-null token and
                // second are submitted.
                if (error != null) {
                    callback.invoke(null, error)
                } else {
                    val client = SessionClient.instance.value as SessionClient
                    client.submit(token!!, second as String, ContentLambda(callback, 6))
                }
                return Unit
            }
            else -> {
                val token = arg1 as String?
                val error = arg2 as Throwable?
                val callback = first as ResultCallback
                if (error != null) {
                    callback.invoke(null, error)
                } else {
                    val client = SessionClient.instance.value as SessionClient
                    client.submit(token!!, second as String, ContentLambda(callback, 7))
                }
                return Unit
            }
        }
    }
}

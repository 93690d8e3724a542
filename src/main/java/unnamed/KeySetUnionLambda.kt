/*
 * A no-argument function whose mode picks the merge: 0 merges primary keys with primaryItems(),
 * any other value the secondary pair.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class KeySetUnionLambda(val source: KeySetSource, val provider: KeySetProvider, val mode: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> ListUpdater.merge(source.primary.keys, provider.primaryItems())
            else -> ListUpdater.merge(source.secondary.keys, provider.secondaryItems())
        }
    }
}

/*
 * Passes each item to ItemActions.attach with the captured target, and every kind takes the same
 * path.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda10(val target: ActionHandler3, val kind: Int) : Lambda<Unit>(1), Function1<ItemRef, Unit> {
    override fun invoke(item: ItemRef) {
        when (kind) {
            else -> ItemActions.attach(item, target)
        }
    }
}

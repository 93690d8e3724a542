/*
 * Applies a captured list according to kind: kind 0 places each measured child at offset 0,0 in
 * the placement scope, and any other kind appends the whole list to a ListBuilder.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ListForEachLambda(
    val kind: Int,
    val items: ArrayList<*>,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as AbstractPlaceable
                val size = items.size
                for (i in 0 until size) AbstractPlaceable.placeAt(scope, items[i] as MeasuredChild, 0, 0)
            }
            else -> (value as ListBuilder).addAll(items, null)
        }
    }
}

/*
 * A predicate that returns true when the argument's type is not in excluded. Kinds 0 and 1 read
 * BaseEventStat.getType(), every other kind reads NotificationStat.type, and an argument of the
 * wrong class throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ExcludeIdPredicate(
    val kind: Int,
    val excluded: Set<Any?>
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val dt = p1 as BaseEventStat;
            !excluded.contains(dt.getType())
        }

        1 -> run {
            val dt = p1 as BaseEventStat;
            !excluded.contains(dt.getType())
        }

        2 -> run {
            val dt = p1 as NotificationStat;
            !excluded.contains(dt.type)
        }

        else -> run {
            val dt = p1 as NotificationStat;
            !excluded.contains(dt.type)
        }
    }
}

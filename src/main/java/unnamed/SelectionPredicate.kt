/*
 * Kind 0 passes the target to ConditionSet.include; any other kind matches conditions, not
 * removed, whose parent is the target.
 */
package unnamed

public class SelectionPredicate(private val target: Condition, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ConditionSet).include(target)
        else -> {
            val condition = (p1 as Condition)
            !condition.isRemoved() && condition.parent() == target
        }
    }
}

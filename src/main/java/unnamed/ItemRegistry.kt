/*
 * Answers target lookups over items by casting each item to RouteHolder and comparing its target;
 * an item of any other type throws ClassCastException.
 */
package unnamed

class ItemRegistry(private val items: ArrayList<Any>): ConditionTargetProvider {
    override fun doesNotContain(target: ConditionTarget) =
        items.none { (it as RouteHolder).target == target }

    override fun collectMatching(target: ConditionTarget, list: ArrayList<Any>) {
        items.filterTo(list) { (it as RouteHolder).target == target }
    }

    /**
     * The result is a set of matching targets, so it holds one element or none.
     */
    override fun collectFiltered(
        target: ConditionTarget,
        function: (Any?) -> Any?
    ): Collection<Any?> =
        items.asSequence().map { (it as RouteHolder).target }.filter { it == target }
            .toSet()
}

/*
 * Identity function over ValueItem that returns its argument unchanged.
 */
package unnamed

object PassThroughLambda : (ValueItem) -> ValueItem {
    override fun invoke(item: ValueItem): ValueItem {
        return item
    }
}

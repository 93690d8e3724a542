/*
 * For any mode other than 0, attaches the stored item to the target it receives.
 */
package unnamed

class ItemEventHandler(private val item: EventItem, private val mode: Int) : (EventTarget) -> Unit {
    override fun invoke(target: EventTarget) {
        when (mode) {
            0 -> ListFactory.singletonList(item)
            else -> target.attach(item)
        }
    }
}

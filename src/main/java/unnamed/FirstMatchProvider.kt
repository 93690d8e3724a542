/*
 * Variant 0 returns the first item whose target is active, or null; other variants return the
 * list.
 */
package unnamed

class FirstMatchProvider(val variant: Int, val items: List<ModifierInfo>) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.variant) {
            0 -> items.firstOrNull { it.target.isActive() }
            else -> items
        }
    }
}

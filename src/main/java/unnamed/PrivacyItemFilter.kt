/*
 * Classifies items by the value under keyName against three key sets, and the first decision found
 * ends the scan.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PrivacyItemFilter(
    val keyName: String,
    val state: Ref.ObjectRef<PrivacyDecision?>
) : BackgroundKt() {

    /**
     * Returns true to keep scanning while no decision is stored, and HIDDEN is checked first, so a
     * value in several sets resolves to HIDDEN.
     */
    override fun accept(target: Any?): Boolean {
        val item = target as Context2
        val value = ItemAttributes.valueOf(item, keyName)
        if (PrivacyKeys.hiddenKeys.contains(value)) {
            state.element = PrivacyDecision.HIDDEN
        } else if (PrivacyKeys.visibleKeys.contains(value)) {
            state.element = PrivacyDecision.VISIBLE
        } else if (PrivacyKeys.dropKeys.contains(value)) {
            state.element = PrivacyDecision.DROP
        }
        return state.element == null
    }

    /**
     * Gives NOT_CONSIDERED when no item matched.
     */
    override fun getResult(): Any = state.element ?: PrivacyDecision.NOT_CONSIDERED
}

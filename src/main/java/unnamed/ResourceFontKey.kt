/*
 * Keys a resource font by resource id, weight and settings, with equality on all three. toString
 * always reports Normal style and Blocking loading strategy, whatever the fields hold.
 */
package unnamed

class ResourceFontKey(
    val resId: Int,
    val weight: ItemState,
    val settings: Settings2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFontKey) return false

        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (settings != other.settings) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from (resId * 31 + weight.value) * 31, e.g. resId 2 with weight value 400 gives
        // 14322. That value passes through two hashStep calls, and the hash of settings.entries is
        // then added.
        val result = RuntimeHelpers.hashStep(
            0,
            RuntimeHelpers.hashStep(0, (resId * 31 + weight.value) * 31, 31),
            31,
        )
        return settings.entries.hashCode() + result
    }

    override fun toString(): String {
        return StringHelpers.appendAll(
            StringBuilder("ResourceFont(resId=").append(resId).append(", weight=").append(weight).append(", style="),
            "Normal",
            ", loadingStrategy=Blocking)",
        )
    }
}

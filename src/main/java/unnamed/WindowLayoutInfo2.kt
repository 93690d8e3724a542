/*
 * Holds display features. toString prints them as WindowLayoutInfo{ DisplayFeatures[a, b] }.
 */
package unnamed

data class WindowLayoutInfo2(val displayFeatures: List<Any>) {
    override fun toString(): String {
        return displayFeatures.joinToString(
            ", ",
            "WindowLayoutInfo{ DisplayFeatures[",
            "] }"
        )
    }
}

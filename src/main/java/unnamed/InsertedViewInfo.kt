/*
 * Describes view ids for an inserted layout as a tree. Each node has a main id and a complex id,
 * both -1 when unset, plus children keyed by an integer.
 */
package unnamed

class InsertedViewInfo constructor(
    val mainViewId: Int = -1,
    val complexViewId: Int = -1,
    val children: Map<Int, InsertedViewInfo> = emptyMap(),
) {
    override fun hashCode(): Int {
        var result = mainViewId.hashCode()
        result = result * 31 + complexViewId.hashCode()
        return result * 31 + children.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertedViewInfo) return false
        if (mainViewId != other.mainViewId) return false
        if (complexViewId != other.complexViewId) return false
        // Map equality compares entries recursively, so two trees are equal only when every nested
        // InsertedViewInfo matches at each key.
        if (children != other.children) return false
        return true
    }

    override fun toString(): String =
        "InsertedViewInfo(mainViewId=$mainViewId, complexViewId=$complexViewId, children=$children)"
}

package unnamed

/** Appends each folded element to the StringBuilder, separated by ", ". */
class FoldStep(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? {
        val sb = acc as StringBuilder
        if (sb.length > 1) sb.append(", ")
        return sb.append(element)
    }
}

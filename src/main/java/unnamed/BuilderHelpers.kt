// Outlined steps of the compiled code: a boolean-and-label run of StringBuilder appends, and a string
// resource read in its own replaceable group.
package unnamed

object BuilderHelpers {
    @JvmStatic
    fun appendFlags(builder: StringBuilder, first: Boolean, firstLabel: String, second: Boolean, secondLabel: String): StringBuilder =
        builder.append(first).append(firstLabel).append(second).append(secondLabel)

    @JvmStatic
    fun groupedString(composer: Composer, key: Int, id: Int, target: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ComposeResources.string(id, target)
        composer.end(isNode)
        return text
    }
}

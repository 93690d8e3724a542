/*
 * Pairs a source and target message with a change type, and prints them in one line.
 */
package unnamed

data class ChannelMoveInfo(
    val from: ChatMessage?,
    val to: ChatMessage,
    val type: ChangeType
) {
    override fun toString(): String {
        return buildString {
            append("[").append(type).append("] ")
            // A null from prints as null[null], e.g. "[T] null[null] -> x[5]".
            append(from?.label()).append("[").append(from?.identifier()).append("]")
            append(" -> ")
            append(to.label()).append("[").append(to.identifier()).append("]")
        }
    }
}

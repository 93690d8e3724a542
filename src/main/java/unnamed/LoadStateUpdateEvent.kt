/*
 * A SessionState event that carries the source load states and optional mediator load states, with
 * field-based equality and a multi-line toString.
 */
package unnamed

class LoadStateUpdateEvent(
    val sourceLoadStates: LoadStates,
    val mediatorLoadStates: LoadStates?,
) : SessionState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadStateUpdateEvent) return false

        if (sourceLoadStates != other.sourceLoadStates) return false
        if (mediatorLoadStates != other.mediatorLoadStates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceLoadStates.hashCode()
        result = 31 * result + (mediatorLoadStates?.hashCode() ?: 0)
        return result
    }

    /**
     * trimMargin strips each line's leading whitespace and "|", which removes the four-space
     * indent. The first line has no margin and stays unchanged. The mediator line appears only
     * when mediator load states are non-null.
     */
    override fun toString(): String = StringBuilder()
        .append("PageEvent.LoadStateUpdate (\n")
        .append("    |   sourceLoadStates: $sourceLoadStates\n")
        .append("    ")
        .apply {
            if (mediatorLoadStates != null) {
                append("|   mediatorLoadStates: $mediatorLoadStates\n")
            }
        }
        .append("|)")
        .toString()
        .trimMargin()
}

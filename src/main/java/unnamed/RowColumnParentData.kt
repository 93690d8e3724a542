package unnamed

internal data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: qxg? = null,
) {
    // The flow layout data is always null; it still takes a slot in the hash and the text form.
    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = result * 31 + fill.hashCode()
        result = result * 31 + (crossAxisAlignment?.hashCode() ?: 0)
        // The final multiply by 31 leaves a slot for the always-null flow data, whose hash
        // contributes 0.
        return result * 31
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill + ", crossAxisAlignment=" + crossAxisAlignment +
            ", flowLayoutData=null)"
    }
}

package unnamed

data class SingleItem(
    val id: String,
    val scrollHeader: BoardHeader,
    val bandModel: Single,
) {
    // scrollFooter is always null; it still takes a slot in hashCode and toString
    override fun hashCode(): Int = (id.hashCode() * 31 + scrollHeader.hashCode()) * 961 + bandModel.hashCode()

    override fun toString(): String =
        "Single(id=$id, scrollHeader=$scrollHeader, scrollFooter=null, bandModel=$bandModel)"
}

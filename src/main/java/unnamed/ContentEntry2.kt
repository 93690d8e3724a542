package unnamed

/** A band entry with its own [key] (DispatchAction 19 matches spans against it). */
data class ContentEntry2(
    override val bandName: List<Any?>,
    override val bandType: String,
    val entryKey: Any?,
) : ContentItem2 {
    override fun key(): Any? = entryKey
}

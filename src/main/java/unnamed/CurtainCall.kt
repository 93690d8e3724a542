package unnamed

/** The curtain call band: its codes and its contents. */
data class CurtainCall(
    val bandCode: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val items: List<CurtainCallContent>,
)

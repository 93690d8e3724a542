/*
 * Maps a JSON band response to the CurtainCall domain model.
 */
package unnamed

data class CurtainCallResponse(
    @field:JsonKey("items")
    private val items: List<CurtainCallContentResponse>? = null,
    @field:JsonKey("bandCode")
    private val bandCode: String? = null,
    @field:JsonKey("bandModel")
    private val bandModel: String? = null,
    @field:JsonKey("abtestGroup")
    private val abtestGroup: String? = null
) {
    /**
     * Converts each item with toModel; a missing item list becomes an empty list.
     */
    fun toDomain(): CurtainCall = CurtainCall(
        this.bandCode,
        this.bandModel,
        this.abtestGroup,
        items?.map { it.toModel() } ?: emptyList()
    )
}

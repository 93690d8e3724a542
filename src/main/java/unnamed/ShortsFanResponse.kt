/*
 * Response with a code and a fan code list, each bound to a JsonKey name; only the list has a
 * getter.
 */
package unnamed

data class ShortsFanResponse(
    @field:JsonKey("code")
    private val code: String,
    @field:JsonKey("fanCodes")
    private val fanCodes: List<String>
) {
    fun getFanCodes() = fanCodes
}

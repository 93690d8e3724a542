/*
 * Holds a season entry read from JSON under snake_case keys. Every field is nullable and defaults
 * to null, so an instance can be built with no arguments.
 */
package unnamed

data class SeasonItem2(
    @field:JsonKey("code"            ) val code            : String? = null,
    @field:JsonKey("name"            ) val name            : String? = null,
    @field:JsonKey("season_etc_vod_yn") val seasonEtcVodYn : String? = null,
    @field:JsonKey("season_no"       ) val seasonNo        : String? = null
) {
    override fun toString(): String =
        "SeasonItem(code=$code, name=$name, seasonEtcVodYn=$seasonEtcVodYn, seasonNo=$seasonNo)"
}

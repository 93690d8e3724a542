/*
 * Holds optional boolean flags read from JSON, each bound by @JsonKey to a key of the same name.
 * Every flag defaults to null, so a key missing from the input stays distinct from an explicit
 * false.
 */
package unnamed

internal data class BandLabelResponse(
    @JsonKey("isAll")
    val isAll: Boolean? = null,

    @JsonKey("isGrade7")
    val isGrade7: Boolean? = null,

    @JsonKey("isGrade12")
    val isGrade12: Boolean? = null,

    @JsonKey("isGrade15")
    val isGrade15: Boolean? = null,

    @JsonKey("isGrade18")
    val isGrade18: Boolean? = null,

    @JsonKey("isGrade19")
    val isGrade19: Boolean? = null,

    @JsonKey("isOriginal")
    val isOriginal: Boolean? = null,

    @JsonKey("isOnly")
    val isOnly: Boolean? = null,

    @JsonKey("isLocked")
    val isLocked: Boolean? = null,

    @JsonKey("isSectionEpisode")
    val isSectionEpisode: Boolean? = null,

    @JsonKey("isNew")
    val isNew: Boolean? = null,

    @JsonKey("isImmersive")
    val isImmersive: Boolean? = null,

    @JsonKey("isNewEpisode")
    val isNewEpisode: Boolean? = null,
)

/*
 * Holds four optional rating and category flags, each defaulting to null when not supplied.
 */
package unnamed

data class ScheduleLabelResponse(
    @g6d("isGrade18") val isGrade18: Boolean? =null,
    @g6d("isGrade19") val isGrade19: Boolean? =null,
    @g6d("isTSM") val isTSM: Boolean? =null,
    @g6d("isFandom") val isFandom: Boolean? =null
)

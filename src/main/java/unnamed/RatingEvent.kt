/*
 * Analytics events for ratings. A click carries its action with the new and previous scores, and
 * an impression carries whether a rating exists and whether the user may rate.
 */
package unnamed

/**
 * Every rating event reports PlayerScreen as its screen, even when entryPoint is DETAIL.
 */
sealed class RatingEvent(val entryPoint: RatingEntryPoint, val content: EventContent) : AnalyticsTrackEvent(PlayerScreen)

class RatingClick(
    entryPoint: RatingEntryPoint,
    content: EventContent,
    val action: RatingAction,
    val ratingValue: Int?,
    val prevRatingValue: Int?,
) : RatingEvent(entryPoint, content)

class RatingImpression(
    entryPoint: RatingEntryPoint,
    content: EventContent,
    val hasRating: Boolean?,
    val isEligible: Boolean?,
    val ineligibleReason: String?,
) : RatingEvent(entryPoint, content)

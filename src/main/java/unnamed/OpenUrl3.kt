/*
 * An AnalyticsAction carrying one url; equal urls make equal actions.
 */
package unnamed

internal data class OpenUrl3(
    val url: String
) : AnalyticsAction

/*
 * Holds four on/off switches (sessions, app lifecycles, screen views, deep links) plus a list of
 * interaction QueryParams.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.QueryParams

internal data class AutocaptureState(
    val sessions: Boolean,
    val appLifecycles: Boolean,
    val screenViews: Boolean,
    val deepLinks: Boolean,
    val interactions: List<QueryParams>
)

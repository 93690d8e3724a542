package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class AppsFlyerEventCommand(val event: CustomEvent) : AnalyticsCommand

package unnamed

/** What the short-drama player clicks report. */
enum class ClickTarget { PLAN_PAGE }

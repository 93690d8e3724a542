/*
 * Continue-prompt click events, each carrying its content, logged under PlayerScreen.
 */
package unnamed

sealed class ContinueEvent(val content: EventContent) : AnalyticsTrackEvent(PlayerScreen)

class ContinueClick(content: EventContent) : ContinueEvent(content)

class ContinueExitClick(content: EventContent) : ContinueEvent(content)

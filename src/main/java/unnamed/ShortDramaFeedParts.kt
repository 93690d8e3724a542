// The short drama feed's kinds and an item's choice panel, as MediaInfoFetchLambda maps the feed answer.
package unnamed

/** The feed answer's type "IMMERSIVE". */
data object ImmersiveFeedType : ShortDramaFeedType

/** Any other feed type. */
data object DefaultFeedType : ShortDramaFeedType

/** How a choice button answers a touch: the button's touchFeedback codes "TRANSITION", "SOUND", else a vibration. */
sealed interface TouchFeedback

data object TransitionFeedback : TouchFeedback

data object SoundFeedback : TouchFeedback

data object VibrateFeedback : TouchFeedback

/** An item's choice panel: shown after [viewTime], its text and its buttons. */
data class SelectionInfo(
    val viewTime: Int,
    val text: String,
    val buttons: List<ShortDramaSelectionButton>,
)

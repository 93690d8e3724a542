package unnamed

/** How a choice button answers a touch: the button's touchFeedback codes "TRANSITION", "SOUND", else a vibration. */
sealed interface TouchFeedback

data object TransitionFeedback : TouchFeedback

data object SoundFeedback : TouchFeedback

data object VibrateFeedback : TouchFeedback

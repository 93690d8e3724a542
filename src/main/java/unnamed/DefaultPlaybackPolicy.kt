package unnamed

/** The players' playback rules (CoreComponent.playbackPolicyProvider); the player factory holds it, no rule is read yet. */
class DefaultPlaybackPolicy : PlaybackPolicy

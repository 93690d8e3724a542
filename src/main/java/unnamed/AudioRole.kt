package unnamed

/** The accessibility role of an audio track (description, dialogue enhancement, commentary, music and effects). */
sealed class AudioRole

object DialogueEnhancedRole : AudioRole()

object CommentaryRole : AudioRole()

package unnamed

/** Reads an audio role back from the name it is stored under. */
object AudioRoleResolver {
    @JvmStatic fun fromName(name: String?): AudioRole? = when (name) {
        "AudioDescription" -> AudioDescriptionRole
        "DialogueEnhanced" -> DialogueEnhancedRole
        "Commentary" -> CommentaryRole
        "MusicAndEffects" -> MusicAndEffectsRole
        else -> null
    }
}

package unnamed

/** Which page of the player's subtitle/audio dialog is open, and whether the size page is offered. */
data class DialogScreenState(
    val currentScreen: Screen,
    val enableSubtitleSizeSetting: Boolean,
) {
    enum class Screen { Main, Size, Audio, Subtitle }
}

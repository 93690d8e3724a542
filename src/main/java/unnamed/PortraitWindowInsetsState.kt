package unnamed

import androidx.core.graphics.Insets

/** The window insets of a portrait screen, as [WindowInsetsStateProvider] publishes them. */
data class PortraitWindowInsetsState(
    val isAvailable: Boolean = false,
    val systemBars: Insets = Insets.NONE,
    val ime: Insets = Insets.NONE,
    val safeCutout: Insets = Insets.NONE,
    val mandatorySystemGestures: Insets = Insets.NONE,
    val statusBarAreaHeight: Int = 0,
) {
    /** The system-bar insets, under the name the download and login screens pad by. */
    val insets: Insets get() = systemBars
}

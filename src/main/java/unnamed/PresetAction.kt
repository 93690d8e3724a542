@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

// What CommonHelpers (AnimationUtils2.kt) builds: its singleton holders and the chip button's parts.

/** CommonHelpers' preset action by kind (29). */
class PresetAction(val kind: Int)

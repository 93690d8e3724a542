@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

// The parts that ComposeViewUtils' composables call: the frequency list item, the share top bar, the divider
// container and the like button's effect, drawn in the compiled calling form (an explicit Composer and change flags).

/** A frequency entry of the live list: its data. */
class FrequencyItem(val data: FrequencyData)

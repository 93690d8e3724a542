@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

// The talk screen's input and list parts, the live labels' click handler and the message cards that
// ComposeLayoutHelper's composables call, in the compiled calling form (an explicit Composer and change flags).

/** Handles a tap on the live label. */
fun interface LiveClickHandler {
    fun onLiveLabelClick()
}

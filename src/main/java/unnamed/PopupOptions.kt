@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.window.PopupProperties

/** A popup's properties: focusable and dismissed by back as asked. */
fun PopupOptions(mask: Int, focusable: Boolean, dismissOnBackPress: Boolean): PopupProperties =
    PopupProperties(focusable = focusable, dismissOnBackPress = dismissOnBackPress)

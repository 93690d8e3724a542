/*
 * Opts into Compose's internal API and exposes the soft-keyboard controller composition local as
 * one static field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** Platform composition locals. */
object PlatformLocals {
    @JvmField val keyboard = LocalSoftwareKeyboardController
}

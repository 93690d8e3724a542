/*
 * Event carrying channel code, auth gate and large-screen and landscape flags for UI
 * configuration.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class UpdateUiConfig(
    val currentChannelCode: String?,
    val authGate: AuthGate,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean
) : ReplayClickEvent()

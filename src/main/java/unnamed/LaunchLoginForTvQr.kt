/*
 * Login flow action that carries TV QR login parameters through unchanged.
 */
package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams

internal data class LaunchLoginForTvQr(
    val bypassParams: TvQrLoginParams
) : LoginFlowAction

/*
 * A TV QR login action carrying a code, an auto-authorize flag and bypass login parameters.
 */
package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams

data class OnEnterEvent2(
    val code: String,
    val autoAuthorize: Boolean,
    val bypassParams: TvQrLoginParams,
) : TvQrLoginAction

/*
 * Account UI event carrying a sharing URL and TV QR login data.
 */
package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams

data class ShowAccountSharingView(
    val sharingUrl: String,
    val tvQrCode: String?,
    val tvQrParams: TvQrLoginParams,
) : AccountUiEvent

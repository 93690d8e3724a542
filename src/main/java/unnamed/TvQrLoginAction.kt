package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams

/** A user action on the TV QR login screen. */
interface TvQrLoginAction {
    data class Enter(val code: String, val bypassParams: TvQrLoginParams, val autoAuthorize: Boolean) : TvQrLoginAction
    data object CloseAction : TvQrLoginAction
    data object CancelAction : TvQrLoginAction
    data object RefreshAction : TvQrLoginAction
    data object StartAction : TvQrLoginAction
}

/*
 * Stores user info sent from the web page, then drives the next login step. The saved info carries
 * a rewritten share path. On success, the QR request type and login type go to loginStateSource.
 * userSaveActionCollector runs when saving fails or QR login mode is off; otherwise a TvLoginEvent
 * is emitted.
 */
package unnamed

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

private suspend fun saveUserFlow(
    setUserInfo: SetUserInfo,
    webViewModel: WebViewModel2,
    userSaveActionCollector: LoginFallbackAction
) {
    // Only urlPath changes; a null shareCust stays null, and a missing block-page URL becomes an
    // empty string for the ShareAccount lookup.
    val updatedSetUserInfo = setUserInfo.copy(
        shareCust = setUserInfo.shareCust?.let { shareCust ->
            shareCust.copy(
                urlPath = webViewModel.getWebViewUrl(
                    type = WebViewUrlType.ShareAccount(setUserInfo.shareCust?.shareBlockPageUrl.orEmpty())
                )
            )
        }
    )

    val entityModel = updatedSetUserInfo.toDomain()
    webViewModel.appStateStore.saveUser(entityModel) {
        webViewModel.onUserSaved()
    }.also { result ->
        result.onSuccess {
            TvingLog.d("[AuthFlow] saveUser successful")

            // Matches the enum by exact, case-sensitive name; a null or unknown value notifies
            // nothing.
            QrReqType.entries.firstOrNull { it.name == updatedSetUserInfo.qrReqType }?.let { type ->
                webViewModel.loginStateSource.notifyQrReqType(type)
                TvingLog.d("notifyQrReqType: $type")
            }
            val loginType = updatedSetUserInfo.loginType
            webViewModel.loginStateSource.notifyLoginType(loginType.orEmpty())
            TvingLog.d("notifyLoginType: $loginType")
            if (!webViewModel.qrLoginMode.isEnabled()) {
                // Because onSuccess is inline, this return leaves saveUserFlow itself, so no event
                // is emitted.
                userSaveActionCollector.invoke()
                return
            }
            webViewModel.eventFlow.emit(
                TvLoginEvent(
                    entityModel.sharePath.orEmpty(),
                    webViewModel.loginStateSource.getClientTransId(),
                    webViewModel.loginStateSource.qrLoginParams
                )
            )
        }.onFailure {
            TvingLog.e(it.getStringPrintStackTrace())
            userSaveActionCollector.invoke()
        }
    }
}

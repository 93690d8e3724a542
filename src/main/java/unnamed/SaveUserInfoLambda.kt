/*
 * Saves a user after re-encoding any shareCust block-page URL. After a successful save with the
 * share-account flag on, it emits a navigation event instead of calling onComplete.
 */
package unnamed

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

/**
 * shareCust 가 있는 경우 전처리.
 * shareCust 내부에 shareBlockPageUrl를 변환 해서, shareAccount 로 변환합니다.*/
internal suspend fun WebJsViewModel.saveUserInfo(user: SetUserInfo, onComplete: () -> Unit) {
    // With no shareCust, nothing is encoded. Otherwise the URL, or empty if null, is wrapped in
    // ShareAccount and encoded, and a failure is only logged.
    val shareCust = user.shareCust?.let { cust ->
        val base64Encoded = WebViewUrlType.ShareAccount(user.shareCust?.shareBlockPageUrl.orEmpty())
            .let { serializable ->
                base64Encoder.encode(serializable)
                    .onFailure { TvingLog.e(it) }
                    .asStringOrEmpty()
            }
        cust.copy(shareBlockPageUrl = base64Encoded)
    }
    val domainUser = user.copy(shareCust = shareCust).toDomain()
    val result = componentHolder.saveUser(domainUser, SaveUserCallback(this, null, 0))

    if (result.isSuccess) {
        TvingLog.d("saveUser successful")
        if (!shareAccountFlag.isEnabled()) {
            onComplete.invoke()
        } else {
            navigationEvents.emit(ShowAccountSharingView2(domainUser.shCustId.orEmpty()))
        }
    }

    // A failed save is logged and then still calls onComplete.
    result.exceptionOrNull()?.let {
        TvingLog.e(it.getStringPrintStackTrace())
        onComplete.invoke()
    }
}

package qn

import gb.AccountAnswer
import gb.AccountInfoCalls
import gb.ApiResult
import ym.PushResult
import ym.ReceivePushResponse
import ym.UserPushStatus

/** Reads whether the signed-in user receives push messages (the older user API). */
class UserPushStatusUseCase {
    suspend operator fun invoke(unit: Unit): ApiResult<PushResult<UserPushStatus>> =
        AccountInfoCalls.call<PushResult<UserPushStatus>>("GET", "pushStatus").body()
}

/** Sets whether the signed-in user receives push messages ("Y" or "N"). */
class UserReceivePushUseCase {
    suspend operator fun invoke(pushSubscribe: String): ApiResult<PushResult<ReceivePushResponse>> =
        AccountInfoCalls.call<PushResult<ReceivePushResponse>>("POST", "receivePush", "pushSubscribe" to pushSubscribe).body()
}

private fun <T> ApiResult<AccountAnswer<T>>.body(): ApiResult<T> = when (this) {
    is ApiResult.Success -> ApiResult.Success(data.data)
    is ApiResult.Error -> this
    ApiResult.Loading -> ApiResult.Loading
}

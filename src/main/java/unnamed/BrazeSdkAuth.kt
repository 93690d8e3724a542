package unnamed

import com.braze.Braze
import com.braze.events.BrazeSdkAuthenticationErrorEvent
import com.ralromex.core.account.data.remote.service.BrazeAuthV1ApiService

/**
 * The Braze auth handler's retry (CoroutineHolder.retry, after SwitchFunction1 case 19 found the
 * failure retryable): a new SDK-auth token for the signed-in user from the Braze auth API
 * (BrazeAuthRepository's runner and service), handed to Braze as the SDK-auth signature. An answer
 * without a token fails, and the holder's scope reports it.
 */
suspend fun retrySdkAuth(holder: CoroutineHolder, failure: BrazeSdkAuthenticationErrorEvent) {
    val source = holder.store.remoteSource
    val runner = source.store as ApiCallRunner
    val api = source.source as BrazeAuthV1ApiService
    val token = runner.safeApiCall { api.issueSdkAuthToken() }.token
    val signature = checkNotNull(token?.takeIf { it.isNotEmpty() }) { "sdk auth token is empty (user ${failure.userId})" }
    Braze.getInstance(holder.brazeSdk.context).setSdkAuthenticationSignature(signature)
}

/*
 * Builds an OAuth authorization-code URL from the app's client id, redirect URI, context header
 * and approval type, and adds whichever optional parameters are given. It then starts an activity
 * for that URL with a receiver that reports the outcome to the caller's callback. The four fields
 * are read once from the SDK holder at construction and reused by every authorize call. When a
 * code verifier is supplied, a PKCE S256 challenge is derived from it. A failure while launching
 * is logged and passed to the callback with a null result rather than thrown.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.kakao.sdk.auth.`SingleResultReceiver$Companion$create$1`
import com.kakao.sdk.common.model.ApplicationInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ContextInfo
import java.security.MessageDigest
import kotlin.jvm.internal.Lambda

class KakaoAuthorizer {
    /**
     * The shared configuration is taken from a lazily held instance, and the cast expects that
     * value to already be a ClientConfig.
     */
    val clientConfig: ClientConfig = ClientConfig.instance.value as ClientConfig
    val appInfo: ApplicationInfo = KakaoSdkHolder.getApplicationContextInfo()
    val contextInfo: ContextInfo = KakaoSdkHolder.getApplicationContextInfo()
    val approvalType: ApprovalType = KakaoSdkHolder.approvalType

    companion object {
        @JvmField
        val instanceLazy: LazyValue = LazyValues.of(ServiceFactory.handlerFactory)

        @JvmStatic
        fun createReceiver(callback: (Any?, Throwable?) -> Unit): `SingleResultReceiver$Companion$create$1` {
            val defaultFactory = ReceiverCallbacks.defaultFactory
            val fallbackFactory = ReceiverCallbacks.fallbackFactory
            val receiver = `SingleResultReceiver$Companion$create$1`(defaultFactory, ReceiverResponseParser, fallbackFactory)
            // A callback that is already a Lambda is stored as is. Any other callback is wrapped
            // in a two-argument Lambda that forwards both arguments, so the receiver's field
            // always holds a Lambda.
            receiver.b = callback as? Lambda<*> ?: object : Lambda<Unit>(2), (Any?, Throwable?) -> Unit {
                override fun invoke(p1: Any?, p2: Throwable?) = callback(p1, p2)
            }
            return receiver
        }
    }

    fun authorize(
        context: Context,
        prompts: List<Any?>? = null,
        scopes: Collection<String>? = null,
        nonce: String? = null,
        agt: String? = null,
        channelPublicIds: ArrayList<String>? = null,
        serviceTerms: ArrayList<String>? = null,
        loginHint: String? = null,
        codeVerifier: String?,
        callback: (Any?, Throwable?) -> Unit
    ) {
        val hosts = KakaoSdkHolder.getServerHosts()
        val clientId = this.appInfo.b()
        val redirectUri = this.appInfo.c()
        val kaHeader = this.contextInfo.a()
        val approvalValue = this.approvalType.a()
        
        // The challenge is the SHA-256 digest of the UTF-8 verifier, encoded with flags 11
        // (URL_SAFE, NO_WRAP, NO_PADDING). The 32-byte digest therefore becomes a 43-character
        // string.
        val codeChallenge = codeVerifier?.let { verifier ->
            val bytes = verifier.toByteArray(Charsets.UTF_8)
            val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
            Base64.encodeToString(digest, 11)
        }
        
        // The method exists only together with a challenge. With no verifier both are null, and
        // neither parameter is appended.
        val codeChallengeMethod = codeVerifier?.let { "S256" }
        
        val builder = Uri.Builder()
            .scheme("https")
            .authority(hosts.b())
            .path("oauth/authorize")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("ka", kaHeader)

        if (agt != null) {
            builder.appendQueryParameter("agt", agt)
        }
        // An empty scope collection is treated like null. The other list parameters are appended
        // whenever non-null, so an empty list produces an empty value.
        if (scopes != null && scopes.isNotEmpty()) {
            builder.appendQueryParameter("scope", scopes.joinToString(","))
        }
        if (channelPublicIds != null) {
            builder.appendQueryParameter("channel_public_id", channelPublicIds.joinToString(","))
        }
        if (serviceTerms != null) {
            builder.appendQueryParameter("service_terms", serviceTerms.joinToString(","))
        }
        if (prompts != null) {
            // Each prompt goes through SwitchingLambda.promptValue before joining, so the elements
            // are not sent through their own toString.
            builder.appendQueryParameter("prompt", prompts.joinToString(",", transform = SwitchingLambda.promptValue))
        }
        if (loginHint != null) {
            builder.appendQueryParameter("login_hint", loginHint)
        }
        if (nonce != null) {
            builder.appendQueryParameter("nonce", nonce)
        }
        if (approvalValue != null) {
            builder.appendQueryParameter("approval_type", approvalValue)
        }
        if (codeChallenge != null) {
            builder.appendQueryParameter("code_challenge", codeChallenge)
        }
        if (codeChallengeMethod != null) {
            builder.appendQueryParameter("code_challenge_method", codeChallengeMethod)
        }

        val uri = builder.build()
        SdkLogger.debug(uri)

        try {
            // The intent is given the same redirect URI that was placed in the URL, together with
            // a fresh receiver wrapping the callback.
            context.startActivity(
                AppComposeUtils.buildAuthCodeIntent(context, uri, this.appInfo.c(), createReceiver(callback))
            )
        } catch (e: Throwable) {
            SdkLogger.error(e)
            callback(null, e)
        }
    }
}

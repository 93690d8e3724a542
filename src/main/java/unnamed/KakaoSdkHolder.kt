/*
 * Keeps process-wide SDK settings in a singleton. `initialize` must run first. It stores the
 * logging flag, fresh server hosts and approval type, and an application context info built from
 * the context, the callback scheme and the lazily provided key. It then tries to register a
 * lifecycle observer with the process lifecycle. The getters read lateinit fields, so calling them
 * before `initialize` throws.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.kakao.sdk.user.AppLifecycleObserver
import java.security.NoSuchAlgorithmException

public object KakaoSdkHolder {

    private lateinit var applicationContextInfo: ApplicationContextInfo

    public lateinit var hosts: ServerHosts

    @JvmField
    public var loggingEnabled: Boolean = false

    public var initialized: Boolean = false

    public lateinit var approvalType: ApprovalType

    /**
     * Evaluated once, on first access. `initialize` casts the result to String, so a provider that
     * returns anything else makes `initialize` throw ClassCastException.
     */
    public val lazyKakaoKey: Lazy<Any> = lazy(SdkDefaults.KEY_PROVIDER)

    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    public fun initialize(context: Context, callbackScheme: String, loggingEnabled: Boolean = false) {
        this.loggingEnabled = loggingEnabled
        // For a scheme of "abc" this gives "kakaoabc".
        val callbackUrl = "kakao" + callbackScheme
        val serverHost = ServerHosts()
        val approvalType = ApprovalType()
        val sdkIdentifier = SdkIdentifier()
        hosts = serverHost
        initialized = false
        this.approvalType = approvalType
        applicationContextInfo = ApplicationContextInfo(
            context,
            callbackScheme,
            callbackUrl,
            lazyKakaoKey.value as String,
            sdkIdentifier,
        )
        // Runs only after every field has been assigned, and a failed registration is logged
        // rather than aborting `initialize`.
        tryRegisterProcessObserver()
    }

    @JvmStatic
    public fun getServerHosts(): ServerHosts = hosts

    @JvmStatic
    public fun getApplicationContextInfo(): ApplicationContextInfo = applicationContextInfo

    private fun tryRegisterProcessObserver() {
        // Any exception from the reflective lookup, the invoke or the cast to LifecycleObserver
        // ends up in the catch below.
        try {
            // The observer singleton is obtained reflectively through its static getInstance()
            val observer = AppLifecycleObserver::class.java
                .getDeclaredMethod("getInstance")
                .invoke(AppLifecycleObserver::class.java)
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer as LifecycleObserver)
        } catch (e: Exception) {
            SdkLogger.log("Failed to register AppLifecycleObserver $e")
        }
    }

}

public object SdkDefaults {
    @JvmField
    public val KEY_PROVIDER: () -> Any = { "kotlin" }
}

package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import com.ralromex.core.domain.config.type.WebViewUrlType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/** What the Application answers to the older code: app version, debug flag, the last received OTP, stored config strings and web page URLs. */
@Singleton
class AppBridge @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preference: AppPreference,
    private val webUrlProvider: WebUrlProvider,
) {
    val otp = MutableStateFlow<String?>(null)

    fun getAppVersion(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    fun isDebugMode(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun handleOtp(otp: String) {
        this.otp.value = otp
    }

    fun getConfigString(type: ConfigStringType): String = preference.getString(type.key)

    fun getWebViewUrl(type: WebViewUrlType): String = webUrlProvider.getUrl(type).getOrNull().orEmpty()
}

/*
 * Holds one object in target and lets each method treat it as a different type: ShortsFragment,
 * PopupPreferences, a CancellableContinuation or SocialLoginClient. So target must hold the type
 * that the called method expects. A wrong type throws ClassCastException, except in
 * replaceProfileName, which returns it as a failed Result, and saveDisabledPopup, which swallows
 * it.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.memory.MemoryCache.Key

import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigationrail.NavigationRailView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.inappbilling.interfaces.ConsumeListener
import com.ralromex.logger.TvingLog

import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import kotlin.math.abs

import net.cj.cjhv.gs.tving.R

public class FanTalkTracker : AuthGateActionSubmitter, AuthGateActionProvider, ConsumeListener {
    public val kind: Int
    public var target: Any? = null

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun submitAction(input: AuthGateAction) {
        val a = target as ShortsFragment
        a.launchAuthGate2(input)
    }

    /**
     * Matching "{{name}}" ignores case. A missing stored name is passed as an empty default. Any
     * cast or store error comes back as a failed Result rather than being thrown.
     */
    fun replaceProfileName(s: String): Result<String> {
        return runCatching {
            s.replace("{{name}}", (target as PopupPreferences).store.getString("PROFILE_NAME", ""), true)
        }
    }

    fun saveDisabledPopup(integer: Int?, s: String) {
        // Any exception is swallowed, and nothing is logged or returned, so the caller cannot tell
        // whether the values were stored.
        runCatching {
            // Formatting only down to the hour and parsing the four fields back means clickDate
            // drops minutes and seconds, so two clicks in the same hour give the same value.
            val dateText = SimpleDateFormat("yyyy-MM-dd-HH", Locale.KOREA).format(System.currentTimeMillis())
            val parts = dateText.split("-")
            val clickDate = DateTimeUtils.toMillis(parts[0].toInt(), parts[1].toInt(), parts[2].toInt(), parts[3].toInt())
            val preferences = target as PopupPreferences
            // A null day count is stored as -1.
            val disabledDays = integer ?: -1
            val store = preferences.store
            // Each key ends with the popup code, so each popup keeps its own three entries and a
            // later call for the same code overwrites them.
            store.put("POPUP_CODE_$s", s)
            store.put("POPUP_DISABLED_DAY_$s", disabledDays)
            store.put("POPUP_DISABLED_DAY_BUTTON_CLICK_DATE_$s", clickDate)
            TvingLog.d("popupCode: $s, disabledDay: $integer, buttonClickedDate: $clickDate")
        }
    }

    override fun onConsumed(p0: Int, p1: Int, p2: String?) {
        val a = target as kotlinx.coroutines.CancellableContinuation<Unit>
        // A nonzero result code is only reported, and the caller is still resumed with success.
        if (p0 != 0) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("[PurchaseRestore] consumeOneTimePurchase failed: resultCode=$p0")
            )
        }
        // The caller is resumed only while the continuation is still active; otherwise nothing is resumed.
        if (a.isActive) {
            a.resumeWith(Result.success(Unit))
        }
    }

    suspend fun loginWithSocial(activity: FragmentActivity, k: String, l: String): Any {
        // An unknown provider key returns the fallback at once, without calling the client.
        val provider = SocialProvider.entries.firstOrNull { it.key == k }
            ?: return SocialLoginFallback(SocialLoginParams(k, l))
        val client = target as SocialLoginClient
        val result = client.requestLogin(activity, provider)
        val error = result.exceptionOrNull()
        if (error == null) {
            // A successful result is cast to String to build the token.
            return SocialLoginSuccess(SocialLoginToken(k, result.getOrNull() as String, null))
        }
        TvingLog.e(error)
        val loginError = error as? SocialLoginException
        // Cancellation is checked before fallback. An error that is not a SocialLoginException
        // becomes a ProviderLoginError with a null code.
        val outcome = if (loginError != null && loginError.isCancelled()) {
            CancelledLoginError
        } else if (loginError != null && loginError.isFallback()) {
            FallbackLoginError
        } else {
            ProviderLoginError(k, loginError?.errorCode)
        }
        return when (outcome) {
            CancelledLoginError -> SocialLoginCancelled
            FallbackLoginError -> SocialLoginFallback(SocialLoginParams(k, l))
            is ProviderLoginError -> {
                val providerKey = outcome.provider
                val errorCode = outcome.errorCode
                // Only "naver" and "kakao" get their own display names, and any other key uses the
                // unknown-provider string.
                val providerName = activity.getString(
                    when (providerKey) {
                        "naver" -> R.string.social_provider_naver
                        "kakao" -> R.string.social_provider_kakao
                        else -> R.string.social_provider_unknown
                    }
                )
                // The message includes the code only when it is non-null and non-empty.
                val message = if (errorCode != null && errorCode.length != 0) {
                    activity.getString(R.string.social_login_failed_with_code, providerName, errorCode)
                } else {
                    activity.getString(R.string.social_login_failed, providerName)
                }
                SocialLoginFailure(message)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getAuthGateAction(): AuthGateAction {
        val a = target as ShortsFragment
        // Combines the fragment view model's current auth gate value with the CHROMECAST flag.
        return getAuthGateAction(a.viewModel.authGate.value as AuthGate, FeatureFlag.CHROMECAST)
    }
}

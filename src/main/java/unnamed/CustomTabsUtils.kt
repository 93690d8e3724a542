/*
 * Groups stateless one-call wrappers over Android framework APIs for text layout, stylus input,
 * back navigation, bundle and intent reads, accessibility nodes and per-app locales, plus a list
 * of browser package names. Each method passes its arguments straight to one platform call and
 * returns that result unchanged, so callers keep ownership of every object they pass in. No state
 * is shared between methods, and they may be called in any order. Only getNetworkTimeMillis checks
 * the running SDK level: it prefers the network-synchronized clock and falls back to the device
 * wall clock.
 */
package unnamed

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.text.LineBreakConfig
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher

import androidx.appcompat.widget.Toolbar

import com.google.common.collect.ImmutableList
import com.kakao.sdk.auth.CustomTabLauncherActivity
import com.kakao.sdk.common.model.SdkIdentifier

import java.io.Serializable
import java.security.MessageDigest
import java.util.Locale

object CustomTabsUtils {
    /**
     * Three browser package names; as an array, its elements stay writable by any caller.
     */
    val customTabsBrowsers =
        arrayOf(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev",
        )

    fun applyLineBreakConfig(
        builder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
    ) {
        // Wraps both styles in one LineBreakConfig and sets it on the builder, replacing any
        // config set earlier, so call this before build().
        builder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build(),
        )
    }

    fun startStylusHandwriting(
        targetInputMethodManager: InputMethodManager,
        targetView: View,
    ) {
        // Forwards directly to the manager; nothing here checks the view's state first.
        targetInputMethodManager.startStylusHandwriting(targetView)
    }

    /**
     * Returns null when the toolbar is not attached to a window that provides a dispatcher.
     */
    fun findToolbarBackDispatcher(targetToolbar: Toolbar): OnBackInvokedDispatcher? =
        targetToolbar.findOnBackInvokedDispatcher()

    /**
     * From API 33 this reads the network-synchronized clock; older devices use
     * System.currentTimeMillis directly.
     */
    fun getNetworkTimeMillis(): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val networkTimeClock = SystemClock.currentNetworkTimeClock()
                networkTimeClock.millis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }

    /**
     * Unlike the toolbar lookup above, this returns the activity's own dispatcher and is never
     * null.
     */
    fun getActivityBackDispatcher(defaultActivity: Activity): OnBackInvokedDispatcher = defaultActivity.onBackInvokedDispatcher

    /**
     * Looks up this app's own package with no extra info flags, using the PackageInfoFlags
     * overload added in API 33.
     */
    fun getPackageInfo2(
        packageManager: PackageManager,
        context: Context,
    ): PackageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))

    /**
     * This getter and the ones below pass the class token to the typed Bundle and Intent getters,
     * which return null when the key is missing or the stored value is not of that class.
     */
    fun getParcelableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
    ): Any? = bundle.getParcelable(key, clazz)

    fun getParcelableArrayCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
    ): Array<*>? = bundle.getParcelableArray(key, clazz)

    fun getParcelableArrayListCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
    ): ArrayList<*>? = bundle.getParcelableArrayList(key, clazz)

    fun getParcelableExtraCompat(
        intent: Intent,
        key: String,
        clazz: Class<*>,
    ): Any? = intent.getParcelableExtra(key, clazz)

    fun getSerializableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<out Serializable>,
    ): Serializable? = bundle.getSerializable(key, clazz)

    fun getSparseParcelableArrayCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
    ): SparseArray<*>? = bundle.getSparseParcelableArray(key, clazz)

    /**
     * Returns the node's unique id, or null when its source set none.
     */
    fun getNodeUniqueId(nodeInfo: AccessibilityNodeInfo): String? = nodeInfo.uniqueId

    /**
     * Enables fallback line spacing and allocates fresh metrics; the result is null when the text
     * is not boring, meaning it needs a StaticLayout instead.
     */
    fun measureBoringText(
        text: CharSequence,
        textPaint: TextPaint,
        textDir: TextDirectionHeuristic,
    ): BoringLayout.Metrics? = BoringLayout.isBoring(text, textPaint, textDir, true, null)

    /**
     * Reports whether the layout was built with fallback line spacing.
     */
    fun isBoringFallbackLineSpacing(boringLayout: BoringLayout): Boolean = boringLayout.isFallbackLineSpacingEnabled

    fun isStaticFallbackLineSpacing(staticLayout: StaticLayout): Boolean = staticLayout.isFallbackLineSpacingEnabled

    fun isTextSelectable(nodeInfo: AccessibilityNodeInfo): Boolean = nodeInfo.isTextSelectable

    /**
     * A non-LocaleManager argument throws ClassCastException; an empty list means the app follows
     * the system locales.
     */
    fun getAppLocales(localeManager: Any): LocaleList? = (localeManager as LocaleManager).applicationLocales

    fun getAppLocalesCompat(context: Any): LocaleList? = (context as LocaleManager).applicationLocales

    /**
     * Uses the same cast as getAppLocales, then replaces the app's locale list; passing an empty
     * list returns the app to the system locales.
     */
    fun setAppLocales(
        localeManager: Any,
        localeList: LocaleList,
    ) {
        (localeManager as LocaleManager).applicationLocales = localeList
    }

}

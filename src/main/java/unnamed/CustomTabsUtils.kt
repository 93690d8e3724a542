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
        targetInputMethodManager.startStylusHandwriting(targetView)
    }

    fun findToolbarBackDispatcher(targetToolbar: Toolbar): OnBackInvokedDispatcher? =
        targetToolbar.findOnBackInvokedDispatcher()

    fun getNetworkTimeMillis(): Long =
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                val networkTimeClock = SystemClock.currentNetworkTimeClock()
                networkTimeClock.millis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }

    fun buildUserAgent(
        context: Context,
        moduleType: String,
        sdkIdentifier: SdkIdentifier?,
    ): String {
        val appVersion =
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                    .versionName
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }
        // Fields are space-separated key/value pairs, so the device model has non-ASCII characters
        // replaced by asterisks and whitespace by hyphens to keep one token per field.
        var userAgent: String =
            String.format(
                "%s/%s %s/%s %s/android-%s %s/%s-%s %s/%s %s/%s %s/%s %s/%s %s/%s",
                "sdk",
                "2.23.2",
                "sdk_type",
                "kotlin",
                "os",
                Build.VERSION.SDK_INT,
                "lang",
                Locale.getDefault().language.lowercase(),
                Locale.getDefault().country.uppercase(),
                "origin",
                getAppSignatureHash(context),
                "device",
                Build.MODEL.uppercase(Locale.US).replace(Regex("[^\\p{ASCII}]"), "*").replace(Regex("\\s"), "-"),
                "android_pkg",
                context.packageName,
                "app_ver",
                appVersion,
                "module_type",
                moduleType,
            )
        // The SDK identifier, when present, is appended with no separator after the module type.
        sdkIdentifier?.identifier?.let { userAgent = userAgent + it }
        return userAgent
    }

    /**
     * Only the first signing certificate is hashed, with SHA-1, and returned as unwrapped Base64,
     * for example a 20-byte digest giving 28 characters.
     */
    fun getAppSignatureHash(context: Context): String? {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val signatures: Array<out Signature> = packageInfo.signatures ?: arrayOf()
        return if (signatures.size > 0) {
            val signature: Signature = signatures[0]
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA")
            messageDigest.update(signature.toByteArray())
            val digest: ByteArray = messageDigest.digest()
            Base64.encodeToString(digest, Base64.NO_WRAP)
        } else {
            // A package reporting no signatures yields null, which the user agent then formats as
            // the text "null".
            SignatureErrorLogger.log()
            null
        }
    }

    fun getActivityBackDispatcher(defaultActivity: Activity): OnBackInvokedDispatcher = defaultActivity.onBackInvokedDispatcher

    fun getPackageInfo2(
        packageManager: PackageManager,
        context: Context,
    ): PackageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))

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

    fun getNodeUniqueId(nodeInfo: AccessibilityNodeInfo): String? = nodeInfo.uniqueId

    fun measureBoringText(
        text: CharSequence,
        textPaint: TextPaint,
        textDir: TextDirectionHeuristic,
    ): BoringLayout.Metrics? = BoringLayout.isBoring(text, textPaint, textDir, true, null)

    fun isBoringFallbackLineSpacing(boringLayout: BoringLayout): Boolean = boringLayout.isFallbackLineSpacingEnabled

    fun isStaticFallbackLineSpacing(staticLayout: StaticLayout): Boolean = staticLayout.isFallbackLineSpacingEnabled

    fun isTextSelectable(nodeInfo: AccessibilityNodeInfo): Boolean = nodeInfo.isTextSelectable

    fun getAppLocales(localeManager: Any): LocaleList? = (localeManager as LocaleManager).applicationLocales

    fun getAppLocalesCompat(context: Any): LocaleList? = (context as LocaleManager).applicationLocales

    fun setAppLocales(
        localeManager: Any,
        localeList: LocaleList,
    ) {
        (localeManager as LocaleManager).applicationLocales = localeList
    }

    fun bindCustomTabsService(
        activity: CustomTabLauncherActivity,
        uri: Uri,
    ): CustomTabsConnection? {
        val browserIntent =
            Intent(
                Intent.ACTION_VIEW,
                uri,
            )
        val resolvedActivity =
            if (Build.VERSION.SDK_INT >= 33) {
                activity.packageManager.resolveActivity(
                    browserIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                )
            } else {
                activity.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            }
        val resolvedServices =
            if (Build.VERSION.SDK_INT >= 33) {
                activity.packageManager.queryIntentServices(
                    Intent().setAction("android.support.customtabs.action.CustomTabsService"),
                    PackageManager.ResolveInfoFlags.of(0),
                )
            } else {
                activity.packageManager.queryIntentServices(Intent().setAction("android.support.customtabs.action.CustomTabsService"), 0)
            }
        var customTabBrowser: String? = null
        val selectedBrowser: String? = resolvedActivity?.activityInfo?.packageName
        var firstBrowser: String? = null

        // Prefer the default browser when it offers a custom tabs service, else the first known Chrome build.
        for (service in resolvedServices) {
            // Only the first Chrome build found is kept as fallback, so the order returned by
            // queryIntentServices decides between stable, beta and dev.
            if (firstBrowser == null && listOf(*customTabsBrowsers).contains(service.serviceInfo.packageName)) {
                firstBrowser = service.serviceInfo.packageName
            }
            // A service from the default browser's package wins over any earlier Chrome fallback,
            // and the loop stops at that match.
            if (service.serviceInfo.packageName != selectedBrowser) {
                continue
            }
            customTabBrowser = resolvedActivity?.activityInfo?.packageName
            break
        }
        // When the default browser has no custom tabs service, or none resolved, the fallback
        // Chrome package is used; both null means no browser.
        customTabBrowser = customTabBrowser ?: firstBrowser

        if (customTabBrowser == null) {
            com.appsflyer.internal.k.a()
            return null
        }
        ButtonComposables.log("Choosing $customTabBrowser as custom tabs browser")

        val connection = CustomTabsConnection(uri, customTabBrowser, activity)
        // The connection keeps the application context rather than the activity.
        connection.context = activity.applicationContext

        val intent =
            Intent(
                "android.support.customtabs.action.CustomTabsService",
            )
        // An empty package name would make setPackage match nothing, so it is only set when
        // non-empty.
        if (!TextUtils.isEmpty(customTabBrowser)) {
            intent.setPackage(customTabBrowser)
        }

        // Binding can fail when the chosen package does not export a matching service; the caller
        // then receives null instead of a connection that will never connect.
        if (!activity.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)) {
            return null
        }

        val serviceConnection = connection

        return serviceConnection
    }
}

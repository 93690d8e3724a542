// Library copy (served: com.google.android.material:material, androidx.compose.foundation:foundation, androidx.media3:media3-exoplayer, androidx.appcompat:appcompat): members R8 merged into CustomTabsUtils; kept out of the build.
// registerNewBackCallback, attachBackCallback, detachBackCallback: material's API 33+ back-callback delegate; applyEditorBoundsInfo,
// applyHandwritingBoundsInfo: foundation's API 34 cursor-anchor editor bounds; setSelectedChildEnabled, isSelectedChildEnabled: the
// API 35 selectable-group calls; buildDirectProfiles: media3's AudioCapabilities (API 33 direct profiles).
// buildUserAgent, getAppSignatureHash, bindCustomTabsService: the Kakao SDK's KA header and custom-tabs browser binding (Kakao's
// SDK is not served; nothing in the app calls them).
package unnamed

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedDispatcher
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.kakao.sdk.auth.CustomTabLauncherActivity
import com.kakao.sdk.common.model.SdkIdentifier
import java.security.MessageDigest
import java.util.Locale

object CustomTabsUtilsLibraryCopy {
    /**
     * Registers the new callback at PRIORITY_OVERLAY, so it is invoked before callbacks of default
     * priority. The same instance is returned because unregistering needs the exact object that
     * was registered. A dispatcher that is not an OnBackInvokedDispatcher fails the cast before
     * anything is registered.
     */
    fun registerNewBackCallback(
        targetBackDispatcher: Any,
        backCallbackListener: BackCallbackListener,
    ): BackCallback =
        BackCallback(backCallbackListener, 1).also { backCallback ->
            (targetBackDispatcher as OnBackInvokedDispatcher)
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback)
        }

    /**
     * Sets one EditorBoundsInfo whose editor and handwriting bounds are the same rect. A second
     * call on the same builder replaces this info instead of merging with it.
     */
    fun applyEditorBoundsInfo(
        builder: CursorAnchorInfo.Builder,
        bounds: BoundsProvider,
    ) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toRectF())
                .setHandwritingBounds(bounds.toRectF())
                .build(),
        )
    }

    /**
     * Builds exactly what applyEditorBoundsInfo builds: both bounds come from bounds.toRectF() and
     * are equal.
     */
    fun applyHandwritingBoundsInfo(
        builder: CursorAnchorInfo.Builder,
        bounds: BoundsProvider,
    ) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toRectF())
                .setHandwritingBounds(bounds.toRectF())
                .build(),
        )
    }

    /**
     * Passes the flag straight to the group; isSelectedChildEnabled reads it back.
     */
    fun setSelectedChildEnabled(
        button: SelectableViewGroup,
        isEnabled: Boolean,
    ) {
        button.setSelectedChildViewEnabled(isEnabled)
    }

    /**
     * Collects the direct-playback encodings for these attributes into one profile per encoding,
     * with the channel masks merged. For example, PCM 16-bit {stereo}, PCM 16-bit {5.1} and AC3
     * {stereo} become PCM 16-bit {stereo, 5.1} and AC3 {stereo}.
     */
    fun buildDirectProfiles(
        targetDirectProfiles: AudioManager,
        params: AudioAttributesHolder,
    ): AudioCapabilities {
        val directAudioFormatToChannelMaskSetMap = HashMap<Int, MutableSet<Int>>()

        // Because this entry is added before the loop, PCM 16-bit stereo is in the result even
        // when the device reports no direct profiles.
        directAudioFormatToChannelMaskSetMap[AudioFormat.ENCODING_PCM_16BIT] =
            HashSet(IntArrays.asList(AudioFormat.CHANNEL_OUT_STEREO))

        // Store the encoding profile mapping from each direct audio format to a set of channel masks.
        for (audioProfile in targetDirectProfiles.getDirectProfilesForAttributes(params.attributes())) {
            if (audioProfile.encapsulationType == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                // Skip IEC 61937 encapsulated profiles
                continue
            }

            val directAudioFormat = audioProfile.format
            // A format is dropped only when both checks reject it.
            if (!AudioFormats.isSupportedEncoding(directAudioFormat) &&
                !AudioCapabilities.SUPPORTED_FORMATS_IN_HIGH_API.containsKey(directAudioFormat)
            ) {
                // Keep only encodings that are supported or listed in the known format table.
                continue
            }

            // Later profiles of an encoding already seen add to its set, and the set drops
            // duplicate masks.
            if (directAudioFormatToChannelMaskSetMap.containsKey(directAudioFormat)) {
                val channelMasks: MutableSet<Int> = directAudioFormatToChannelMaskSetMap.getValue(directAudioFormat)
                channelMasks.addAll(IntArrays.asList(*audioProfile.channelMasks))
            } else {
                directAudioFormatToChannelMaskSetMap[directAudioFormat] = HashSet(IntArrays.asList(*audioProfile.channelMasks))
            }
        }

        // Profiles come out in HashMap iteration order, not in the order the device listed them.
        val encodingProfileBuilder: ImmutableList.Builder<AudioEncodingProfile> = ImmutableList.builder<AudioEncodingProfile>()
        for ((key, value) in directAudioFormatToChannelMaskSetMap.entries) {
            encodingProfileBuilder.add(
                AudioEncodingProfile(key, value),
            )
        }
        return AudioCapabilities(encodingProfileBuilder.build())
    }

    fun isSelectedChildEnabled(button: SelectableViewGroup): Boolean = button.isSelectedChildViewEnabled

    /**
     * Registers at PRIORITY_OVERLAY on the dispatcher the view finds. A null callback, or a view
     * that yields no dispatcher, registers nothing and reports nothing.
     */
    fun attachBackCallback(
        targetBackDispatcher: BackDispatchView,
        backCallback: BackCallback?,
    ) {
        if (backCallback == null) {
            return
        }
        targetBackDispatcher
            .findOnBackInvokedDispatcher()
            ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback)
    }

    /**
     * Counterpart of attachBackCallback: it unregisters the same instance, and does nothing for a
     * null callback or a missing dispatcher.
     */
    fun detachBackCallback(
        targetBackDispatcher: BackDispatchView,
        backCallback: BackCallback?,
    ) {
        if (backCallback == null) {
            return
        }
        targetBackDispatcher
            .findOnBackInvokedDispatcher()
            ?.unregisterOnBackInvokedCallback(backCallback)
    }

}
// getFirstAudioDevice: media3's API 33 AudioManager.getAudioDevicesForAttributes lookup (media3-exoplayer); nothing calls it.
    fun getFirstAudioDevice(
        targetAudioDevicesForAttributes: AudioManager,
        attributeHolder: AudioAttributesHolder,
    ): AudioDeviceInfo? {
        // Returns the first device listed for these attributes, or null when the list is empty.
        val deviceInfos: List<AudioDeviceInfo> = targetAudioDevicesForAttributes.getAudioDevicesForAttributes(attributeHolder.attributes())
        return deviceInfos.firstOrNull()
    }
// registerBackCallback, unregisterBackCallback, removeBackCallback: appcompat's API 33 OnBackInvokedDispatcher calls at PRIORITY_OVERLAY (androidx.appcompat:appcompat); nothing calls them.
    fun registerBackCallback(
        targetBackDispatcher: Any,
        backCallback: BackCallback,
    ) {
        (targetBackDispatcher as OnBackInvokedDispatcher)
            .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback)
    }

    /**
     * Unregisters the exact instance passed in; the cast fails for anything but an
     * OnBackInvokedDispatcher.
     */
    fun unregisterBackCallback(
        targetBackDispatcher: Any,
        backCallback: BackCallback,
    ) {
        (targetBackDispatcher as OnBackInvokedDispatcher)
            .unregisterOnBackInvokedCallback(backCallback)
    }

    fun removeBackCallback(
        targetBackDispatcher: Any,
        backCallback: BackCallback,
    ) {
        (targetBackDispatcher as OnBackInvokedDispatcher)
            .unregisterOnBackInvokedCallback(backCallback)
    

    // Formats space-separated key/value pairs (sdk, sdk_type, os, lang, origin, device,
    // android_pkg, app_ver, module_type) and then appends the identifier. On API 34 with a Korean
    // locale in Korea, the string includes os/android-34 lang/ko-KR.
    fun buildUserAgent(
        context: Context,
        moduleType: String,
        sdkIdentifier: SdkIdentifier?,
    ): String {
        // API 33 and above use the PackageInfoFlags overload and older releases the int one; in
        // both cases a null versionName is formatted as "null".
        val appVersion =
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                    .versionName
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }
        // The device value is the model uppercased in the US locale, with each non-ASCII character
        // turned into * and each whitespace character into -, so "Pixel 7 Pro" becomes
        // PIXEL-7-PRO. A null signature hash prints as "null".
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
        // The identifier is appended with no separator, directly after module_type's value; if it
        // is null, the string stays as formatted.
        sdkIdentifier?.identifier?.let { userAgent = userAgent + it }
        return userAgent
    }

    // Hashes only the first signing certificate with the "SHA" (SHA-1) digest and encodes it as
    // unwrapped Base64, so the 20 digest bytes become 28 characters. A null or empty signatures
    // array logs through SignatureErrorLogger and returns null.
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
            SignatureErrorLogger.log()
            null
        }
    }


    // Chooses a browser package that offers a custom tabs service and binds to that service with a
    // CustomTabsConnection for uri. The tab opens later, in onCustomTabsServiceConnected. Returns
    // null when no browser qualifies or binding fails; otherwise returns the connection, which is
    // the object unbindService must be given.
    fun bindCustomTabsService(
        activity: CustomTabLauncherActivity,
        uri: Uri,
    ): CustomTabsConnection? {
        val browserIntent =
            Intent(
                Intent.ACTION_VIEW,
                uri,
            )
        // The default handler of a VIEW intent for uri; MATCH_DEFAULT_ONLY keeps only activities
        // that accept CATEGORY_DEFAULT.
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
            // firstBrowser keeps the first service whose package is in customTabsBrowsers. The
            // loop stops at the first service from the default browser's package, so services
            // after it are never checked.
            if (firstBrowser == null && listOf(*customTabsBrowsers).contains(service.serviceInfo.packageName)) {
                firstBrowser = service.serviceInfo.packageName
            }
            // With no resolved default activity, selectedBrowser is null and no service matches,
            // so only firstBrowser can be chosen.
            if (service.serviceInfo.packageName != selectedBrowser) {
                continue
            }
            customTabBrowser = resolvedActivity?.activityInfo?.packageName
            break
        }
        // For example, services [A, D] with default D give D; if the default has no service, the
        // first listed package found in customTabsBrowsers is chosen; with neither, the result is
        // null and nothing is bound.
        customTabBrowser = customTabBrowser ?: firstBrowser

        if (customTabBrowser == null) {
            com.appsflyer.internal.k.a()
            return null
        }
        ButtonComposables.log("Choosing $customTabBrowser as custom tabs browser")

        val connection = CustomTabsConnection(uri, customTabBrowser, activity)
        // After this line the connection holds only the application context, not the activity
        // passed to its constructor.
        connection.context = activity.applicationContext

        // setPackage limits the bind to the chosen browser's service.
        val intent =
            Intent(
                "android.support.customtabs.action.CustomTabsService",
            )
        if (!TextUtils.isEmpty(customTabBrowser)) {
            intent.setPackage(customTabBrowser)
        }

        // BIND_AUTO_CREATE starts the service if it is not running; BIND_WAIVE_PRIORITY keeps the
        // binding from raising the browser process's importance. A false result means no
        // connection callback will arrive, so null is returned.
        if (!activity.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)) {
            return null
        }

        val serviceConnection = connection

        return serviceConnection
    }
}

// Library copy (served: com.google.android.material:material, androidx.compose.foundation:foundation, androidx.media3:media3-exoplayer, androidx.appcompat:appcompat): members R8 merged into CustomTabsUtils; kept out of the build.
// registerNewBackCallback, attachBackCallback, detachBackCallback: material's API 33+ back-callback delegate; applyEditorBoundsInfo,
// applyHandwritingBoundsInfo: foundation's API 34 cursor-anchor editor bounds; setSelectedChildEnabled, isSelectedChildEnabled: the
// API 35 selectable-group calls; buildDirectProfiles: media3's AudioCapabilities (API 33 direct profiles).
package unnamed

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedDispatcher

object CustomTabsUtilsLibraryCopy {
    /**
     * The callback is registered at overlay priority so it takes back events before
     * default-priority handlers on the same dispatcher.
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
     * Editor and handwriting bounds are both set from the same rectangle.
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

    fun setSelectedChildEnabled(
        button: SelectableViewGroup,
        isEnabled: Boolean,
    ) {
        button.setSelectedChildViewEnabled(isEnabled)
    }

    fun buildDirectProfiles(
        targetDirectProfiles: AudioManager,
        params: AudioAttributesHolder,
    ): AudioCapabilities {
        val directAudioFormatToChannelMaskSetMap = HashMap<Int, MutableSet<Int>>()

        // PCM 16-bit stereo is always present in the result, even when the device reports no
        // direct profiles at all.
        directAudioFormatToChannelMaskSetMap[AudioFormat.ENCODING_PCM_16BIT] =
            HashSet(IntArrays.asList(AudioFormat.CHANNEL_OUT_STEREO))

        // Store the encoding profile mapping from each direct audio format to a set of channel masks.
        for (audioProfile in targetDirectProfiles.getDirectProfilesForAttributes(params.attributes())) {
            // IEC 61937 encapsulated profiles are dropped, so only their non-encapsulated forms
            // can contribute channel masks.
            if (audioProfile.encapsulationType == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                // Skip IEC 61937 encapsulated profiles
                continue
            }

            val directAudioFormat = audioProfile.format
            if (!AudioFormats.isSupportedEncoding(directAudioFormat) &&
                !AudioCapabilities.SUPPORTED_FORMATS_IN_HIGH_API.containsKey(directAudioFormat)
            ) {
                // Keep only encodings that are supported or listed in the known format table.
                continue
            }

            // Several profiles can share one encoding; their channel masks are merged into a
            // single set, so duplicates collapse.
            if (directAudioFormatToChannelMaskSetMap.containsKey(directAudioFormat)) {
                val channelMasks: MutableSet<Int> = directAudioFormatToChannelMaskSetMap.getValue(directAudioFormat)
                channelMasks.addAll(IntArrays.asList(*audioProfile.channelMasks))
            } else {
                directAudioFormatToChannelMaskSetMap[directAudioFormat] = HashSet(IntArrays.asList(*audioProfile.channelMasks))
            }
        }

        val encodingProfileBuilder: ImmutableList.Builder<AudioEncodingProfile> = ImmutableList.builder<AudioEncodingProfile>()
        // HashMap iteration order is unspecified, so the resulting profile list has no guaranteed
        // order.
        for ((key, value) in directAudioFormatToChannelMaskSetMap.entries) {
            encodingProfileBuilder.add(
                AudioEncodingProfile(key, value),
            )
        }
        return AudioCapabilities(encodingProfileBuilder.build())
    }

    fun isSelectedChildEnabled(button: SelectableViewGroup): Boolean = button.isSelectedChildViewEnabled

    fun attachBackCallback(
        targetBackDispatcher: BackDispatchView,
        backCallback: BackCallback?,
    ) {
        // A null callback means nothing was created, so registration is skipped rather than
        // failing.
        if (backCallback == null) {
            return
        }
        // A view that is not attached to a window has no dispatcher, in which case nothing is
        // registered.
        targetBackDispatcher
            .findOnBackInvokedDispatcher()
            ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback)
    }

    fun detachBackCallback(
        targetBackDispatcher: BackDispatchView,
        backCallback: BackCallback?,
    ) {
        // Mirrors the attach path: a null callback or a missing dispatcher leaves nothing to
        // unregister.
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
    }


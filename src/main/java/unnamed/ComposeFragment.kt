/*
 * Shows the short-drama player's subtitle, subtitle size and audio settings in a Compose bottom
 * sheet and reports the pick back as a fragment result. create flattens its inputs into the
 * fragment arguments, which Android keeps across re-creation. SettingsContent reads them back into
 * the models that MediaSubtitleDialog takes. onSettingSelected then turns the picked event into a
 * one-key bundle and closes the sheet.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

class ShortDramaSubtitleDialog : PlayerBottomSheetFragment() {
    /** The injected screen state source that PlayerFragmentLoop collects while the view is started. */
    val screenStateProvider: ScreenStateProvider get() = preferences

    /** Fits the sheet's width to the screen state (UiEventHandler's collector for this dialog). */
    suspend fun updateUI(state: ScreenState) = UiEventHandler(this, 29).emit(state)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds a new ComposeView on every call and wraps SettingsContent as its content through
        // the base class helper.
        return ComposeView(requireContext()).apply {
            PlayerBottomSheetFragment.setComposeContent(
                this,
                composableLambdaInstance(1921293645, true, @Composable { SettingsContent() })
            )
        }
    }

    /** The short-drama player's subtitle, subtitle size and audio choices, from the arguments that [create] sets. */
    @Composable
    private fun SettingsContent() {
        val args = requireArguments()
        // Subtitles travel as two parallel string lists that are paired back up by position. zip
        // stops at the shorter list, a missing list counts as empty, and each rebuilt Subtitle
        // gets an empty url because create stores none.
        val subtitles = args.getStringArrayList(ARG_TRACK_NAMES).orEmpty()
            .zip(args.getStringArrayList(ARG_TRACK_CODES).orEmpty()) { name, code -> Subtitle(code = code, name = name, url = "") }
        // Missing arguments fall back to MEDIUM size, the Main screen and the size setting
        // enabled. A stored name that matches no enum constant makes valueOf throw.
        MediaSubtitleDialog(
            subtitleInfo = SubtitleInfo(
                ArrayList(subtitles),
                args.getString(ARG_SUBTITLE_CODE).orEmpty(),
                SubtitleSize.valueOf(args.getString(ARG_SUBTITLE_SIZE) ?: SubtitleSize.MEDIUM.name),
            ),
            audioInfo = AudioInfo(
                BundleCompat.getParcelableArrayList(args, ARG_AUDIO_LANGUAGES, AudioLanguageItem::class.java).orEmpty(),
                BundleCompat.getParcelable(args, ARG_AUDIO_LANGUAGE, AudioLanguageItem::class.java),
            ),
            screenState = DialogScreenState(
                DialogScreenState.Screen.valueOf(args.getString(ARG_SCREEN) ?: DialogScreenState.Screen.Main.name),
                args.getBoolean(ARG_SIZE_ENABLED, true),
            ),
            callbacks = ::onSettingSelected,
        )
    }

    /** Hands the choice to the short-drama player under "request_key_shorts_drama_settings", then closes. */
    private fun onSettingSelected(event: LanguageDialogEvent) {
        // Only the three selection events produce a result; any other event returns here without
        // sending anything or closing the sheet.
        val result = when (event) {
            is SubtitleLanguageSelected -> bundleOf(KEY_SUBTITLE_LANGUAGE to event.subtitleCode)
            is SubtitleSizeSelected -> bundleOf(KEY_SUBTITLE_SIZE to event.size)
            is AudioLanguageSelected -> bundleOf(KEY_AUDIO_LANGUAGE to event.audioLanguage)
            else -> return
        }
        // The parent has to listen under this exact key. The result is posted before close is
        // called.
        setFragmentResult("request_key_shorts_drama_settings", result)
        close()
    }

    companion object {
        /**
         * Argument keys shared by create, which writes them, and SettingsContent, which reads
         * them; renaming only one side breaks the round trip.
         */
        private const val ARG_TRACK_NAMES = "arg_track_names"
        private const val ARG_TRACK_CODES = "arg_track_codes"
        private const val ARG_SUBTITLE_CODE = "arg_subtitle_code"
        private const val ARG_SUBTITLE_SIZE = "arg_subtitle_size"
        private const val ARG_AUDIO_LANGUAGES = "arg_audio_languages"
        private const val ARG_AUDIO_LANGUAGE = "arg_audio_language"
        private const val ARG_SCREEN = "arg_initial_screen"
        private const val ARG_SIZE_ENABLED = "arg_enable_subtitle_size_setting"

        /** A sheet over the short-drama player's subtitle tracks ([subtitleData]) and audio tracks ([selectionData]), opened on [options]' page. */
        @JvmStatic
        fun create(subtitleData: SubtitleInfo, selectionData: AudioInfo, options: DialogScreenState): ShortDramaSubtitleDialog =
            ShortDramaSubtitleDialog().apply {
                // Enums are stored by name and the audio items as a Parcelable list, so
                // AudioLanguageItem must be Parcelable for the BundleCompat reads. For example,
                // subtitles (English, en) and (Korean, ko) become names [English, Korean] and
                // codes [en, ko].
                arguments = bundleOf(
                    ARG_TRACK_NAMES to ArrayList(subtitleData.subtitles.map { it.name }),
                    ARG_TRACK_CODES to ArrayList(subtitleData.subtitles.map { it.code }),
                    ARG_SUBTITLE_CODE to subtitleData.currentSubtitleCode,
                    ARG_SUBTITLE_SIZE to subtitleData.currentSubtitleSize.name,
                    ARG_AUDIO_LANGUAGES to ArrayList(selectionData.audioLanguages),
                    ARG_AUDIO_LANGUAGE to selectionData.currentAudioLanguage,
                    ARG_SCREEN to options.currentScreen.name,
                    ARG_SIZE_ENABLED to options.enableSubtitleSizeSetting,
                )
            }
    }
}

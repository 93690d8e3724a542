/*
 * Builds subtitle, audio and screen state from the fragment arguments and shows
 * MediaSubtitleDialog in a ComposeView for a player bottom sheet. Subtitle labels and codes are
 * paired by position, and the size and initial-screen strings are mapped to enums with fallbacks.
 * Audio languages are reordered before display. All state is read once per onCreateView, and
 * dialog events return to this fragment through a ReceiverEventAdapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import java.util.Locale

/**
 * Subtitle size / language / audio control panel dialog.
 *
 * This Fragment only does:
 *  1. Read initial state from Bundle.
 *  2. Pass everything to `MediaSubtitleDialog` via `setComposeContent`.
 */
class SubtitleSettingsFragment : PlayerBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()

        // A ComposeView is the fragment's whole view, so no layout is inflated.
        val view = ComposeView(ctx)

        // Subtitle info
        val subTitles    = arguments?.getStringArray("arg_subtitles")?.toList().orEmpty()
        val subTitleCodes = arguments?.getStringArray("arg_subtitle_codes")?.toList().orEmpty()
        // zip pairs labels with codes by index and drops the extras when the arrays differ in
        // length, so three labels and two codes give two entries.
        val subtitleLangItems = subTitles.zip(subTitleCodes).map { (label, code) ->
            Subtitle(code = code, name = label, url = "")
        }
        // A missing or unrecognised size string, or missing arguments, falls back to MEDIUM.
        val subtitleInfo = SubtitleInfo(
            subtitles            = ArrayList(subtitleLangItems),
            currentSubtitleCode  = arguments?.getString("arg_subtitle_code").orEmpty(),
            currentSubtitleSize  = when (arguments?.getString("arg_subtitle_size")) {
                "subtitle_size_small" -> SubtitleSize.SMALL
                "subtitle_size_large"  -> SubtitleSize.LARGE
                else                   -> SubtitleSize.MEDIUM
            },
        )

        // Audio info
        val audioLanguages = AppComposeUtils
            .getParcelableArrayListCompat(arguments ?: Bundle(), "arg_audio_languages", AudioLanguageItem::class.java)
            ?: emptyList()

        // compareBy puts false before true for each key in turn. With device language fr and items
        // en, fr, ko and one blank, the order is fr, ko, en, then the blank item. sortedWith is
        // stable, so ties keep their bundle order.
        val language = Locale.getDefault().language

        // Ordering keys, applied in turn: entries with a code, the device language, then ko / en / ja / zh
        val audioItems: List<LabeledItem<AudioLanguageItem>> = audioLanguages
            .map { LabeledItem(it.label.orEmpty(), it) }
            .sortedWith(
                compareBy<LabeledItem<AudioLanguageItem>>(
                    { it.value.language.isNullOrBlank() },
                    { it.value.language != language },
                    { it.value.language != "ko" },
                    { it.value.language != "en" },
                    { it.value.language != "ja" },
                    { it.value.language != "zh" },
                )
            )

        // Only the sorted items are passed on, and the labels built for sorting are dropped.
        val audioInfo = AudioInfo(
            audioLanguages       = audioItems.map { it.value },
            currentAudioLanguage = AppComposeUtils.getParcelableCompat(
                arguments ?: Bundle(), "arg_audio_language", AudioLanguageItem::class.java
            ),
        )

        // Initial screen & size-setting visibility
        val enableSizeSetting = arguments?.getBoolean("arg_enable_subtitle_size_setting", true) ?: true

        // Missing or unknown screen keys open Main. The size setting stays enabled when its flag
        // or the whole bundle is absent.
        val screenState = DialogScreenState(
            currentScreen                    = when (arguments?.getString("arg_initial_screen")) {
                "key_dialog_screen_size"     -> DialogScreenState.Screen.Size
                "key_dialog_screen_audio"    -> DialogScreenState.Screen.Audio
                "key_dialog_screen_subtitle" -> DialogScreenState.Screen.Subtitle
                else                         -> DialogScreenState.Screen.Main
            },
            enableSubtitleSizeSetting        = enableSizeSetting,
        )

        // The callbacks lambda below captures this one adapter and passes every dialog event to
        // it.
        val handler = ReceiverEventAdapter(this, 1)
        // The content captures state computed once above, so the dialog reflects the arguments as
        // they were when the view was created.
        val hiltContent = @Composable {
            MediaSubtitleDialog(
                subtitleInfo = subtitleInfo,
                audioInfo    = audioInfo,
                screenState  = screenState,
                callbacks    = { event -> handler(event) },
            )
        }
        // The dialog's events go to this fragment's handleEvent (ReceiverEventAdapter kind 1).
        setComposeContent(view, composableLambdaInstance(SubtitleSettingsFragment::class.java.name.hashCode(), true, hiltContent))

        // The same ComposeView that was handed to setComposeContent is returned as the root.
        return view
    }
}

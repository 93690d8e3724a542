/*
 * The dialog keeps its own current page, starting from the one the host passes in; tapping a
 * main-page row switches that page locally, while a tap on a list page only reports the choice and
 * leaves the page as it is. DialogRow draws every row, with the current entry checked.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * The player's subtitle and audio dialog: a main page with one row per setting, and a page for
 * each list. A choice is reported through [callbacks]; the host posts it and closes.
 */
@Composable
fun MediaSubtitleDialog(
    subtitleInfo: SubtitleInfo,
    audioInfo: AudioInfo,
    screenState: DialogScreenState,
    callbacks: (LanguageDialogEvent) -> Unit,
) {
    // remember with no key reads currentScreen only once, so a later change to screenState does
    // not move the dialog to another page.
    var screen by remember { mutableStateOf(screenState.currentScreen) }
    // If no subtitle matches the current code, the main row shows just the label and a trailing
    // space.
    val currentSubtitle = subtitleInfo.subtitles.firstOrNull { it.code == subtitleInfo.currentSubtitleCode }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (screen) {
            DialogScreenState.Screen.Main -> {
                DialogRow(stringResource(R.string.label_text_subtitle) + " " + (currentSubtitle?.name ?: "")) {
                    screen = DialogScreenState.Screen.Subtitle
                }
                // When this is off, the size page cannot be reached at all.
                if (screenState.enableSubtitleSizeSetting) {
                    DialogRow(subtitleInfo.currentSubtitleSize.name) { screen = DialogScreenState.Screen.Size }
                }
                // With no audio languages, both the audio row and its page are unreachable.
                if (audioInfo.audioLanguages.isNotEmpty()) {
                    DialogRow(audioInfo.currentAudioLanguage?.label ?: "") { screen = DialogScreenState.Screen.Audio }
                }
            }
            DialogScreenState.Screen.Subtitle -> subtitleInfo.subtitles.forEach { subtitle ->
                DialogRow(subtitle.name, subtitle.code == subtitleInfo.currentSubtitleCode) {
                    callbacks(SubtitleLanguageSelected(subtitle.code))
                }
            }
            // Lists every SubtitleSize value in declaration order.
            DialogScreenState.Screen.Size -> SubtitleSize.values().forEach { size ->
                DialogRow(size.name, size == subtitleInfo.currentSubtitleSize) { callbacks(SubtitleSizeSelected(size)) }
            }
            // The check mark follows the item's equals, not its label.
            DialogScreenState.Screen.Audio -> audioInfo.audioLanguages.forEach { item ->
                DialogRow(item.label ?: "", item == audioInfo.currentAudioLanguage) { callbacks(AudioLanguageSelected(item)) }
            }
        }
    }
}

@Composable
private fun DialogRow(text: String, selected: Boolean = false, onClick: () -> Unit) {
    // Padding comes after clickable, so the vertical padding is part of the touch area.
    Text(
        text = if (selected) "✓ $text" else text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}

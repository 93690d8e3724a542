/*
 * Opens a language dialog for the current cast session when its view is clicked. It reads subtitle
 * and audio tracks from the activity's cast manager and keeps only audio tracks whose language is
 * neither blank nor "und". It then picks which audio track shows as current, builds subtitle and
 * audio states, and shows a dialog fragment from FilterComposables on the activity's fragment
 * manager.
 */
package unnamed

import android.view.View
import com.ralromex.player.googlecast.ExpandedControlsActivity

class CastTrackSettingsClickListener(private val activity: ExpandedControlsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val trackPreferenceManager = activity.languageSettings
        val castManager = activity.castManager

        val tracksStyle = TrackNormalizer.toTrackList(castManager.subtitleTracks)
        val audioTracks = castManager.getAudioTracks()
            .filter { !it.language.isNullOrBlank() && it.language != "und" }

        // With no selected subtitle track, preferredLanguage falls back to the literal "NONE".
        val tracksResult = SubtitleSettingsResult(
            languages = tracksStyle.map { it.label },
            languageCodes = tracksStyle.map { it.languageCode },
            preferredLanguage = tracksStyle.firstOrNull { it.isSelected }?.languageCode ?: "NONE",
            currentSizeMapping = trackPreferenceManager.subtitleSize.value,
        )
        val supportLangItems = audioTracks.map { ChannelHelper.toAudioLanguageItem(it) }

        // With no selected audio track, this picks the first track whose id parses as a Long found
        // in the session's active track ids, or else the first track. For example, ids "3" and "5"
        // with active ids [5] pick the second. The search uses the unfiltered track list, so the
        // chosen track can be one the dialog list leaves out.
        var targetTrack = castManager.selectedAudioTrack
        if (targetTrack == null) {
            val tracks = castManager.getAudioTracks()
            if (tracks.isNotEmpty()) {
                val session = castManager.getCurrentSession()
                val preferredId = session?.remoteMediaClient?.mediaStatus?.activeTrackIds
                targetTrack = (if (preferredId != null) {
                    tracks.firstOrNull { track ->
                        val trackId = track.id?.toLongOrNull()
                        trackId != null && trackId in preferredId
                    }
                } else {
                    null
                }) ?: tracks.first()
            }
        }

        val selectedTrackResult = targetTrack?.let { ChannelHelper.toAudioLanguageItem(it) }

        val dialogFragment = FilterComposables.newLanguageDialog(
            subtitleSettingsState = tracksResult,
            audioSettingsState = AudioSelection(
                audioLanguages = ArrayList(supportLangItems),
                currentAudioLanguage = selectedTrackResult,
            ),
            initialTab = DialogScreenState(DialogScreenState.Screen.Main, true),
        )

        // The fragment tag is the simple class name of SubtitleSettingsFragment.
        dialogFragment.show(activity.supportFragmentManager, SubtitleSettingsFragment::class.java.simpleName)
    }
}

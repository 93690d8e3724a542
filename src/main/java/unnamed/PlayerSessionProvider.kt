package unnamed

import androidx.lifecycle.ViewModel

/** Case 7: the player session's playback settings (the DI's PlaybackSettings, DiTypes). */
class PlayerSessionProvider(@JvmField val playbackSettings: DiTypes.PlaybackSettings) : ViewModel()

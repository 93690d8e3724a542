package unnamed

import androidx.lifecycle.ViewModel

/** Case 35: the player's dialogs: the login preferences, the two player preference views and the device codes. */
class PlayerDialogViewModel(
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val playerPreferences: PlayerPreferences,
    @JvmField val playerPreferences2: PlayerPreferences,
    @JvmField val taggedWrapper: TaggedWrapper,
) : ViewModel()

package unnamed

import android.view.View

/** The sports status bar's back button: the same back handling as the system back. */
class BackButtonListener(val fragment: PlayerDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.handleBack(false)
}

/** The player detail screen's route, under which it takes the back presses. */
object PlaybackScreenRoute : ScreenRoute {
    override fun toString() = "PlaybackScreenRoute"
}

/** The KBO live-update entry that the player detail screen is injected with. */
class KboLiveUpdateEntry

/** The content events holder that the DI makes for the player detail screen. */
class ContentEventHolder

/** The preference keys of the stored channel lists that the player detail screen reads. */
enum class ChannelListKey { KBO_CHANNEL_LIST, SPORTS_CHANNEL_LIST }

/** The device's stored settings, as the player detail view model reads them. */
class DeviceRepository(private val preferenceStore: PreferenceStore) {
    fun getPreferenceStore() = preferenceStore
}

package unnamed

/** A player screen whose [session] says whether its playback runs. */
interface PlayerScreenModel {
    val session: PlayerDetailFragment.PlaybackActivity
}

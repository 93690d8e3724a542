package unnamed

/**
 * A holder over one source of app state, tagged with the role it plays ([kind]; 0 for the
 * single-source form): the preference reader of the movie repository's chain (tag 12), the
 * feature flags of the more-bands screen, a profile updater's network state.
 */
class ManagerHolder @JvmOverloads constructor(
    @JvmField val source: Any?,
    @JvmField val kind: Int = 0,
) : DownloadHelper, ShortDramaStateField, ClipPlayController {
    /** As the sports page's clip play controller (tag 26, SwitchingProvider case 67): the app's continuous-clip-play setting. */
    override val repository: Any get() = ClipContinuousPlay

    /** As the preference chain's writer (MultiTypeHolder tag 5): stores [data] under [id] in the reader's preference store. */
    override suspend fun callSuspend(id: String, data: String) {
        (source as PreferenceReader).prefs.put(id, data)
    }
}

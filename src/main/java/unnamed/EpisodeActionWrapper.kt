package unnamed

/** onAddWatchClick of the detail (EpisodeDetailContentLambda kind 0): an episode code tapped becomes its download action on [onEvent]. */
class EpisodeActionWrapper(private val onEvent: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onEvent(if (value is String) DownloadEpisodeAction(value) else value)
}

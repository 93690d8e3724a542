package unnamed

/** The app's one continuous-clip-play setting, that the clip play state reads and the controller sets. */
object ClipContinuousPlay : ContinuousPlayRepository {
    override val settings: Any = ContinuousPlaySettings(true)
}

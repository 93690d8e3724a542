package unnamed

/**
 * The sports page's continuous clip play state (SwitchingProvider cases 59 and 67), over the page menu
 * formatter: continuous play is on until the page turns it off.
 */
class ProgramSource(@JvmField val menuFormatter: MenuFormatter) : ClipPlayStateProvider {
    override val repository: ContinuousPlayRepository = ClipContinuousPlay
}

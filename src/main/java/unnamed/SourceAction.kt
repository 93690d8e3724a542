package unnamed

/** Action [kind] on a [SignalSource] (DispatchingAction kind 26 sends one as an event). */
class SourceAction(@JvmField val source: SignalSource, @JvmField val kind: Int)

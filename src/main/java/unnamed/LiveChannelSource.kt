package unnamed

/** SwitchingProvider case 24's seventh LiveMenuViewModel slot (a [Counter] of [kind]) under the DI's name. */
class LiveChannelSource(kind: Int) : Counter(kind) {
    /** The commands sent to the live menu (CollectorLambda flag 2 collects [LiveChannelCommands.flow]). */
    val source = LiveChannelCommands()
}

package unnamed

/** Where the app's resolver keeps stream info already loaded (ProviderFactory3 case 71 builds it). */
class CachedStreamSource(
    @JvmField val applicationScope: kotlinx.coroutines.CoroutineScope,
    @JvmField val appEnvironment: DeviceInfo,
    @JvmField val streamCache: StreamCache,
)

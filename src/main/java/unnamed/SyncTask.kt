package unnamed

/**
 * One of AppInitializer's start-up syncs (CoreComponent.appInitializer()): the source it syncs and which of
 * its syncs it is (AppDependencies kind 3, the network service kind 2; the user-agent source and the preferences kind 0).
 */
class SyncTask @JvmOverloads constructor(@JvmField val source: Any?, @JvmField val kind: Int = 0)

package unnamed

/** Reads the remote config through its store (SuspendBlock2 kind 24 reads the stored timestamp). */
class RemoteConfigProvider(@JvmField val configStore: ConfigStore)

package unnamed

/** The environment the version cache is built in (CoreComponent.versionStoreProvider). */
class DefaultVersionStore : VersionStore

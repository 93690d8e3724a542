package unnamed

/** The environment [VersionCache] is built in (the DI's versionStoreProvider). */
interface VersionStore

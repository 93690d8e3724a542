package unnamed

// The objects CoreComponent's own factory methods assemble (startupRepository, playerFeatureModule,
// profileRepository, searchRepository, homeInteractor, appInitializer, bandServices, communityRepository,
// downloadServices, the config readers). Each holds what the component hands it, in that order.

/** The device id as the app settings keep it. */
class DeviceIdReader(@JvmField val settings: AppSettings)

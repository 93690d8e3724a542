package unnamed

/** What the boot step configures from the boot answer: the analytics brand, and the installed version it stores. */
class BootConfigurator(val tracker: BrandTracker, val appInfo: DeviceInfo)

package unnamed

import androidx.lifecycle.ViewModel

/** Case 51: the membership screen. */
class MembershipViewModel(
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val throttler: Throttler,
    @JvmField val preferenceStore: PreferenceStore,
    @JvmField val developerConfiguration: DeveloperConfiguration,
    @JvmField val menuFormatter: MenuFormatter,
    @JvmField val requestRunner: RequestRunner,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val viewModelDeviceInfo: DeviceInfo,
    @JvmField val messageCenter: MessageCenter,
) : ViewModel()

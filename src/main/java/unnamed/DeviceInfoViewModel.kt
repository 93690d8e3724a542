package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/** Case 9: the device information screen (developer settings): app context, account status, preferences, developer config. */
class DeviceInfoViewModel(
    @JvmField val context: Context,
    @JvmField val accountStatusReader: AccountStatusReader,
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val developerConfiguration: DeveloperConfiguration,
) : ViewModel() {
    companion object
}

package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/** The startup data: the app's context, preferences, the I/O dispatcher, the device id and a settings value, the device's info. */
class StartupRepository(
    @JvmField val context: Context,
    @JvmField val preferences: PreferenceStore,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val deviceIdReader: DeviceIdReader,
    @JvmField val settingsReader: SettingsReader,
    @JvmField val deviceInfo: DeviceInfo,
)

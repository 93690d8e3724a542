package unnamed

import android.os.Build
import androidx.lifecycle.ViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The boot check's view model (SuspendTaskLambda3 case 1): fetches the boot info, records the app
 * version and publishes the update or block state in [bootState].
 */
class BootViewModel(
    val bootRepository: AppBootConfigRepository,
    val bootConfigurator: BootConfigurator,
    val preferences: PreferenceStore,
) : ViewModel() {
    val bootState = MutableStateFlow<BootState>(BootLoading)
}

/** The device facts the boot call sends. */
object SystemInfo {
    /** The device's model name, or a [ResultFailure] when it cannot be read. */
    @JvmStatic
    fun loadIdentifier(): Serializable = try {
        Build.MODEL ?: ""
    } catch (e: Exception) {
        ResultFailure(e)
    }
}

/** The text form of a boxed outcome: the value's text, or the failure's. */
object ResultTexts {
    @JvmStatic
    fun toText(outcome: Any?): String = ((outcome as? ResultValue)?.value ?: outcome).toString()
}

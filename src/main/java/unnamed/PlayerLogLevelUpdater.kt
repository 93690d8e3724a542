package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.media3.common.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The player's log settings (PlayerInitializer): the media library logs everything in a debuggable build, else warnings and errors only. */
class PlayerLogLevelUpdater(private val context: Context) {
    suspend fun updateLogLevel() = withContext(Dispatchers.Default) {
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        Log.setLogLevel(if (debuggable) Log.LOG_LEVEL_ALL else Log.LOG_LEVEL_WARNING)
    }
}

/** The player's log settings of the app's components. */
fun AppComponents.preferenceManager(): PlayerLogLevelUpdater = PlayerLogLevelUpdater(context)

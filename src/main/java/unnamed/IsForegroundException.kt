package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/** True for the exception the system throws when it refuses a foreground start (API 31 and up). */
fun Exception.isForegroundException(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this is ForegroundServiceStartNotAllowedException

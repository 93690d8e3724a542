package unnamed

import android.content.Context

/** The KBO live-update experiment's notification helper: it posts with the service's context. */
class QExpNotifyKboLiveUpdateHelper(val context: Context, val kind: Int)

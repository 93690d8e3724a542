package unnamed

// The types MultiCaseMapper's cases read and build.

/** The frame capture in progress (case 3 logs a cancelled capture only while one exists). */
class FrameCaptureHolder {
    companion object {
        @JvmField
        var instance: FrameCaptureHolder? = null
    }
}

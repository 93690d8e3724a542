package unnamed

/** The device's screen size in pixels (kind 0), read once for the lazy value of [DeviceInfo2]. */
class PreferencesInitializer(private val owner: DeviceInfo2, private val kind: Int) : () -> android.graphics.Point {
    override fun invoke(): android.graphics.Point {
        val metrics = owner.context.resources.displayMetrics
        return android.graphics.Point(metrics.widthPixels, metrics.heightPixels)
    }
}

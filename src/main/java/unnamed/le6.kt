/*
 * Records and lists suppressed exceptions with Throwable's own addSuppressed and suppressed. It
 * defers to the superclass only when the API level, read reflectively, is below 19. An unknown
 * level takes the Throwable path. The nested object reads that level once and keeps it.
 */
package unnamed

open class le6 : ola {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    object a {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
        @JvmField
        val b: Int? = run {
            val version = try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                versionClass.getField("SDK_INT")[null] as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero, negative and non-Int values all count as unknown.
            if (version != null && version > 0) version else null
        }
    }

    final override fun a(cause: Throwable, exception: Throwable) {
        val apiLevel = a.b
        if (apiLevel != null && apiLevel < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    final override fun b(exception: Throwable): List<Throwable> {
        val apiLevel = a.b
        if (apiLevel != null && apiLevel < 19)
            return super.b(exception)
        else
            return exception.suppressed.asList()
    }
}

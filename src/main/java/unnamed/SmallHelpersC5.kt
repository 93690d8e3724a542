// coreC: small helpers and values the compiled code calls: argument failures, buffer rewinding, analytics platforms, bookmark removal events.
package unnamed

import java.nio.ByteBuffer

object ArgumentFailures {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic fun illegalArgument(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}

object ByteBuffers {
    @JvmStatic fun rewind(buffer: ByteBuffer): ByteBuffer {
        buffer.rewind()
        return buffer
    }
}

enum class AnalyticsPlatform { APPSFLYER, HACKLE }

data class BookmarkRemovedEvent(override val codes: List<String>) : BookmarksChangedEvent

object Animatables {
    @JvmStatic fun of(initialValue: Float): FloatAnimatable = androidx.compose.animation.core.Animatable(initialValue)
}

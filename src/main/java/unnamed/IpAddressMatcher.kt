// OkHttp's small utilities as the copied HTTP code calls them: hex digits, timeouts, GMT, sensitive headers.
package unnamed

import java.util.TimeZone
import java.util.concurrent.TimeUnit

object IpAddressMatcher {
    @JvmField val e: TimeZone = TimeZone.getTimeZone("GMT")

    /**
     * Gives 0 to 15 for either letter case, so 'b' and 'B' both give 11; any other char gives -1
     * rather than throwing.
     */
    @JvmStatic fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }

    /**
     * For example, 1500 microseconds become 1 ms, while 500 microseconds round down to 0 and are
     * rejected; a duration of 0 passes as 0.
     */
    @JvmStatic fun toMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0) { "timeout too small." }
        return millis.toInt()
    }

    @JvmStatic fun isSensitive(name: String): Boolean =
        name.equals("Authorization", true) || name.equals("Cookie", true) ||
            name.equals("Proxy-Authorization", true) || name.equals("Set-Cookie", true)
}

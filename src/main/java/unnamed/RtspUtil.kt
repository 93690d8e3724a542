/*
 * Parses and names the parts of RTSP/1.0 messages. Request and status lines are matched by the
 * public patterns, and methods map to the numbers 1 to 12 by their place in METHODS. Session,
 * Public and WWW-Authenticate header values become a SessionHeader, a list of method numbers and
 * an AuthInfo. Malformed session and auth headers raise MalformedDataException, and an unknown
 * method name raises IllegalArgumentException.
 */
package unnamed

import android.net.Uri
import com.google.common.collect.ImmutableList
import java.util.regex.Pattern

/** RTSP message helpers of the session's client: method names and codes, and the Session, Public and WWW-Authenticate headers. */
object RtspUtil {
    /** Basic auth is scheme 1, Digest scheme 2. */
    class AuthInfo(val scheme: Int, val realm: String, val nonce: String, val opaque: String)
    class Credentials(val username: String, val password: String)
    class SessionHeader(val id: String, val timeoutMs: Long)

    const val LINE_SEPARATOR = "\r\n"
    /**
     * The session timeout used when the Session header carries no timeout parameter: 60 seconds.
     */
    const val DEFAULT_TIMEOUT_MS = 60_000L
    @JvmField val REQUEST_LINE_PATTERN: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")
    @JvmField val STATUS_LINE_PATTERN: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")
    /**
     * Group 1 is the session id and group 2 the optional timeout in seconds, e.g.
     * "12345678;timeout=30" gives id 12345678 and 30.
     */
    private val SESSION_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?")
    /**
     * Digest groups: 1 realm, 2 domain, 3 nonce, 4 the optional opaque; quoted values exclude
     * quotes and every control character except tab.
     */
    private val DIGEST_PATTERN = Pattern.compile(
        "Digest realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\",\\s?(?:domain=\"(.+)\",\\s?)?nonce=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"(?:,\\s?opaque=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\")?"
    )
    private val BASIC_PATTERN = Pattern.compile("Basic realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"")
    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    )

    /** Methods are numbered from 1 (ANNOUNCE) to 12 (TEARDOWN). */
    @JvmStatic
    fun methodName(method: Int): String = METHODS.getOrNull(method - 1) ?: throw IllegalStateException()

    @JvmStatic
    fun parseMethod(name: String): Int {
        // Matching is exact and case-sensitive, so "play" is rejected; "PLAY" is at index 5 and
        // returns 6.
        val index = METHODS.indexOf(name)
        require(index >= 0)
        return index + 1
    }

    @JvmStatic
    fun parsePublicMethods(header: String?): ImmutableList<Int> =
        if (header == null) ImmutableList.of() else ImmutableList.copyOf(header.split(Regex(",\\s?")).map { parseMethod(it) })

    @JvmStatic
    fun parseSessionHeader(header: String): SessionHeader {
        val matcher = SESSION_PATTERN.matcher(header)
        // matches() requires the whole value to fit the pattern, so any parameter other than
        // timeout makes the header malformed.
        if (!matcher.matches()) throw MalformedDataException.of(header, null)
        val timeout = matcher.group(2) ?: return SessionHeader(matcher.group(1)!!, DEFAULT_TIMEOUT_MS)
        // A timeout too large for an Int throws NumberFormatException and is reported as malformed
        // too.
        val seconds = try {
            timeout.toInt()
        } catch (e: NumberFormatException) {
            throw MalformedDataException.of(header, e)
        }
        // Seconds become milliseconds as a Long, so timeout=30 gives 30000.
        return SessionHeader(matcher.group(1)!!, seconds * 1000L)
    }

    @JvmStatic
    fun parseAuthHeader(header: String): AuthInfo {
        val digest = DIGEST_PATTERN.matcher(header)
        // find() accepts the Digest form anywhere in the value and is tried before Basic; a
        // missing opaque becomes an empty string.
        if (digest.find()) return AuthInfo(2, digest.group(1)!!, digest.group(3)!!, digest.group(4) ?: "")
        val basic = BASIC_PATTERN.matcher(header)
        // Basic must match the whole value and carries no nonce or opaque, so both are empty.
        if (basic.matches()) return AuthInfo(1, basic.group(1)!!, "", "")
        throw MalformedDataException.of("Invalid WWW-Authenticate header $header", null)
    }

    /** The user name and password written in the URI, or null when it carries none. */
    @JvmStatic
    fun parseCredentials(uri: Uri): Credentials? {
        val userInfo = uri.userInfo ?: return null
        // A user info without a colon, such as "user" alone, yields no credentials.
        if (!userInfo.contains(":")) return null
        // Limit 2 keeps any later colons in the password: "a:b:c" gives user a and password b:c.
        val parts = userInfo.split(":", limit = 2)
        return Credentials(parts[0], parts[1])
    }
}

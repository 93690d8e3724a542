// Kotlin's string checks (kotlin.text) as static calls, the form the compiled callers use.
package unnamed

object StringChecks {
    @JvmStatic fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()
    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
    @JvmStatic fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
    @JvmStatic fun checkEndsWith(s: String, c: Char) = require(s.endsWith(c)) { "Expected '$c' at the end of $s" }
}

/*
 * Every helper throws at once and is typed Nothing, so a call can end any branch or expression;
 * several pairs throw identical exceptions under different names.
 */
package unnamed

import kotlinx.serialization.SerializationException

/** Throw helpers of the compiled code (Kotlin's error(), check(), when-exhaustion and serialization). */
object Errors {
    @JvmStatic fun checkFailed(): Nothing = throw IllegalStateException("Check failed.")
    /**
     * The message is turned to text with toString, so a null message becomes the text null.
     */
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun illegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun illegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    @JvmStatic fun throwIllegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())
    /**
     * The value is appended after the message, so message "size=" and value 3 give "size=3".
     */
    @JvmStatic fun reportState(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
}

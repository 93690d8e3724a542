@file:JvmName("PlayerErrorCodes")

package unnamed

// The code texts that PlayerError's subtypes carry: a playback failure by its media3 error number,
// any other failure by its own name.

/** The common error code of a playback failure: its media3 error number. */
fun codeOf(errorCode: Int, sourceError: Throwable): String = errorCode.toString()

/** The guide shown with a playback failure: the source error's own message, or its number. */
fun guideOf(errorCode: Int, sourceError: Throwable): String = sourceError.message ?: errorCode.toString()

/** The common error code of a failure that has no number: its name. */
fun errorCodeOf(name: String): String = name

/** [text] cut to at most [maxLength] characters. */
fun truncate(text: String, maxLength: Int): String = if (text.length <= maxLength) text else text.substring(0, maxLength)

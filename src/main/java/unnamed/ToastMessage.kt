package unnamed

/**
 * A toast to show once: its text given as a string resource or as plain text.
 */
open class ToastMessage private constructor(val messageRes: Int, val message: String?) {
    constructor(messageRes: Int) : this(messageRes, null)

    constructor(message: String) : this(0, message)
}

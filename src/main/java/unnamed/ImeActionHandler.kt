package unnamed

/**
 * Runs IME actions with the configured keyboard actions, falling back to focus moves
 * or the IME callback.
 */
class ImeActionHandler(
    val imeCallback: ImeCallback?
) {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: FocusManager

    /**
     * Runs the associated handler if it's provided, otherwise does the associated
     * default action if there is one (e.g. moving the focus). If neither exist, returns
     * `false`.
     *
     * @param imeAction The IME action code to run.
     *
     * @return true if the action was handled, false otherwise.
     */
    fun performImeAction(imeAction: Int): Boolean {
        // Maps each IME action code to its handler; codes outside 0 to 7 fail with
        // IllegalStateException.
        val actionHandler: ((ImeActionHandler) -> Unit)? = when (imeAction) {
            // These codes have no handler but still require the keyboard actions
            7, 2, 6, 5 -> {
                // Reading the lateinit property throws if keyboardActions was never set, even
                // though no handler is chosen.
                keyboardActions
                null
            }
            3 -> keyboardActions.onSearch
            4 -> keyboardActions.onSend
            1, 0 -> null
            else -> error("invalid ImeAction")
        }

        // A provided handler always wins over the built-in fallbacks below.
        return if (actionHandler != null) {
            actionHandler(this)
            true
        } else {
            // Special case handling for certain built in actions
            if (imeAction == 6) {
                // Fallback: move the focus if the handler wasn't provided.
                (focusManager as DefaultFocusManager).moveFocus(1, true)
                // Codes 6 and 5 always report handled, since they fall back to moving focus.
                true
            } else if (imeAction == 5) {
                // Fallback: move the focus the other way if the handler wasn't
                // provided.
                (focusManager as DefaultFocusManager).moveFocus(2, true)
                true
            } else if (imeAction == 7 && imeCallback != null) {
                (imeCallback as ImeCallbackImpl).perform()
                // Code 7 counts as handled only when an IME callback exists.
                true
            } else {
                // Codes 0, 1 and 2 without a handler, and 7 without a callback, report unhandled.
                false
            }
        }
    }
}

package unnamed

/** A flag the download player's controls read once: set before a play that must start even from idle. */
class OneShotFlag {
    @Volatile var value: Boolean = false
        private set

    /** Sets the flag; [expected] is not compared (the controls call it with null). */
    fun update(expected: Any?, newValue: Boolean) {
        value = newValue
    }

    fun consume(): Boolean {
        val current = value
        value = false
        return current
    }
}

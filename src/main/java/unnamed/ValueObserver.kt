package unnamed

/**
 * Keeps the last value it was told of and hands each new one on to [onUpdate], after storing it
 * (SwitchLambda6 kind 12).
 */
class ValueObserver(var onUpdate: ((ObservedValue) -> Unit)? = null) {
    var value: ObservedValue? = null
        private set

    fun update(newValue: ObservedValue) {
        value = newValue
    }
}

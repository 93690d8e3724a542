package unnamed

/** Refines types of the reflection type checker for a module; DEFAULT is the refiner that leaves them as they are. */
open class ArgumentHolder {
    companion object {
        @JvmField val DEFAULT = ArgumentHolder()
    }
}

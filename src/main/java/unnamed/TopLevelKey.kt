package unnamed

/** A key that describes itself as one string. */
abstract class TopLevelKey {
    abstract fun describe(): String
}

package unnamed

/** DependencyFactory index 28's value: the one shared default instance. */
class SharedDefaults private constructor() {
    companion object {
        @JvmField val VALUE = SharedDefaults()
    }
}

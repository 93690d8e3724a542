/*
 * Callback that gives a ConfigTarget the stored raw map, tagged REMOTE, for any kind other than 0,
 * 1 or 2.
 */
package unnamed

class RemoteMapConsumer : Function1<Any?, Unit> {
    @JvmField val kind: Int
    @JvmField val rawMap: Map<*, *>

    constructor(rawMap: Map<*, *>, unused: Long) {
        kind = 3
        this.rawMap = rawMap
    }

    constructor(unused: ConfigRepository, rawMap: Map<*, *>, kind: Int) {
        this.kind = kind
        this.rawMap = rawMap
    }

    override fun invoke(consumer: Any?) {
        when (kind) {
            // Kinds 0, 1 and 2 ignore the argument without casting it.
            0, 1, 2 -> {}
            else -> {
                val target = consumer as ConfigTarget
                target.applyValues(rawMap, ValueSource.REMOTE)
            }
        }
    }
}

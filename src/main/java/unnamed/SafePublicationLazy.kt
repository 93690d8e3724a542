/*
 * Computes a value once on first read and shares it across threads. Field b holds the
 * DialogSingleton marker until a value is stored. Racing threads may each run the initializer, but
 * compareAndSet publishes only the first result, and every caller then returns that stored value.
 * The initializer is dropped after a successful store.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafePublicationLazy<T>(initializer: () -> T) : LazyValue3<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer

    // The field name must match the one passed to VALUE_UPDATER.
    @Volatile private var b: Any? = DialogSingleton

    override fun isInitialized(): Boolean = b !== DialogSingleton

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val oldValue = b
            if (oldValue !== DialogSingleton) {
                return oldValue as T
            }

            val initialized = initializer
            if (initialized != null) {
                val newValue = initialized()
                while (true) {
                    // If the swap fails because another thread stored first, the loop breaks and
                    // the stored value is returned, so this thread's result is discarded.
                    if (VALUE_UPDATER.compareAndSet(this, DialogSingleton, newValue)) {
                        initializer = null
                        return newValue
                    }

                    if (VALUE_UPDATER.get(this) !== DialogSingleton) {
                        break
                    }
                }
            }

            return b as T
        }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes only the value. readObject rejects direct
     * deserialization.
     */
    private fun writeReplace(): Any = SerializedLazyValue(value)

    private fun readObject(stream: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")

    companion object {
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazy::class.java,
            Any::class.java,
            "b",
        )
    }
}

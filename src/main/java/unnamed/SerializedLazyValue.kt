package unnamed

import java.io.Serializable

/** An already initialized lazy value; the serialized form of the lazy implementations. */
class SerializedLazyValue<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}

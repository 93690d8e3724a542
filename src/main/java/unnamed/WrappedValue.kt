package unnamed

/** A resolvable value that wraps another one; unwrap gives the wrapped value back. */
interface WrappedValue : ResolvableValue {
    fun unwrap(): Any?
}

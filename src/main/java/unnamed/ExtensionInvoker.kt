/*
 * Reads one INT-typed value from a ValueReader as a function object.
 */
package unnamed

object ExtensionInvoker : (ValueReader) -> Any? {
    override fun invoke(source: ValueReader) = source.read<Any?>(ValueType.INT)
}

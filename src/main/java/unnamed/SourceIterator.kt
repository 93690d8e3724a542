package unnamed

import java.util.Enumeration

/**
 * Iterator over a source of another shape; mode 1 walks a [Enumeration].
 */
class SourceIterator(private val source: Any?, private val mode: Int) : Iterator<Any?> {
    override fun hasNext(): Boolean = (source as Enumeration<*>).hasMoreElements()

    override fun next(): Any? = (source as Enumeration<*>).nextElement()
}

/*
 * Abstract mutable list built on AbstractList that leaves element removal and size to subclasses.
 */
package unnamed

import java.util.AbstractList

abstract class MutableListBase() : AbstractList<Any?>(), MutableList<Any?> {

    // The argument is not used.
    constructor(ignored: Int) : this()

    abstract override fun removeAt(index: Int): Any?

    abstract override val size: Int
}

/*
 * Abstract java.util collection whose final size is read from the subclass's count() on every
 * access.
 */
package unnamed

public abstract class CountedCollection<E> : java.util.AbstractCollection<E> {
    public constructor() : super()

    // the argument is not used
    public constructor(i: Int) : super()

    public final override val size: Int
        get() = count()

    public abstract fun count(): Int
}

/*
 * Accumulates non-null elements into a growable Object array, with size counting the filled slots
 * at the front of contents. Every add path reserves room through ensureCapacity before writing.
 * ensureCapacity reallocates when BuilderBase.expandedCapacity asks for more room than contents
 * has, or when forceCopy has been set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ArrayBuilder extends BuilderBase {
    /**
     * When true, the next ensureCapacity copies contents even if it is already large enough; that
     * copy clears the flag again.
     */
    public boolean forceCopy;
    public Object[] contents;
    public int size;

    public ArrayBuilder(int initialCapacity) {
        CollectPreconditions.checkNonnegative(initialCapacity, "initialCapacity");
        contents = new Object[initialCapacity];
        size = 0;
    }

    public final void add(Object element) {
        Objects.requireNonNull(element);
        ensureCapacity(1);
        contents[size++] = element;
    }

    public final void addAll(Iterable elements) {
        if (elements instanceof Collection) {
            Collection collection = (Collection) elements;
            ensureCapacity(collection.size());
            if (collection instanceof com.google.common.collect.a) {
                com.google.common.collect.a source = (com.google.common.collect.a) collection;
                Object[] target = contents;
                // The source gets contents and the current size, and its return value becomes the
                // new size, so no per-element append happens.
                size = source.c(size, target);
                return;
            }
        }
        for (Object element : elements) {
            append(element);
        }
    }

    public final void ensureCapacity(int additional) {
        Object[] current = contents;
        int newCapacity = BuilderBase.expandedCapacity(current.length, this.size + additional);
        if (newCapacity <= current.length && !forceCopy) {
            return;
        }
        contents = Arrays.copyOf(contents, newCapacity);
        forceCopy = false;
    }
}

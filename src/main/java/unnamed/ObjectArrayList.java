/*
 * Implements a growable list backed by an Object array, in which only the first size slots are in
 * use. Each mutator first calls ensureMutable, validates the index where it takes one, moves the
 * tail with System.arraycopy when needed, and increments modCount. The shared EMPTY instance has
 * its mutable flag cleared.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutabilityCheckedList implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    /**
     * Slots from size up to elements.length are spare capacity.
     */
    public Object[] elements;
    public int size;

    static {
        ObjectArrayList list = new ObjectArrayList(new Object[0], 0);
        EMPTY = list;
        list.mutable = false;
    }

    public ObjectArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object obj) {
        ensureMutable();
        // index may equal size here, which appends at the end.
        if (index < 0 || index > size) {
            StringBuilder sb = FormatUtils.buildIndexMessage(index, "Index:", ", Size:");
            IndexErrors.throwIndexError(size, sb);
            return;
        }
        // With spare room the tail shifts right in place; for example, with size 3 and index 1,
        // two elements move from slot 1 to slot 2.
        if (size < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            // When the array is full, the parts before and after index are copied into a larger
            // array, leaving a gap at index.
            Object[] newElements = new Object[MessageBuilderKt.scaleAndOffset(size, 3, 2, 1)];
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(elements, index, newElements, index + 1, size - index);
            elements = newElements;
        }

        elements[index] = obj;
        size++;
        modCount++;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size - 1, so an empty list rejects every index.
        if (index < 0 || index >= size) {
            StringBuilder sb = FormatUtils.buildIndexMessage(index, "Index:", ", Size:");
            IndexErrors.throwIndexError(size, sb);
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // The copy keeps size elements and pads the array out to capacity; a capacity below size
        // fails.
        if (capacity >= size) {
            Object[] copy = Arrays.copyOf(elements, capacity);
            return new ObjectArrayList(copy, size);
        }
        BoundsChecker.fail();
        return null;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object obj = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, (size - index) - 1);
        }
        size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object obj) {
        ensureMutable();
        checkIndex(index);
        Object oldValue = elements[index];
        elements[index] = obj;
        modCount++;
        return oldValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        if (size == elements.length) {
            // Growth follows size*3/2+1; for example, 4 grows to 7, and 0 grows to 1, so a
            // zero-length array still gets room.
            int newSize = (size * 3 / 2) + 1;
            Object[] copy = Arrays.copyOf(elements, newSize);
            elements = copy;
        }
        elements[size++] = obj;
        modCount++;
        return true;
    }
}

package unnamed;

import java.util.Iterator;
import java.util.Objects;

/**
 * An {@link Iterator} that repeats its elements by getting {@link CountedEntry} in {@code iterator}, where
 * each {@link CountedEntry} describes the amount of times that element must be repeated.
 */
public final class RepeatingIterator extends com.google.common.collect.UnmodifiableIterator {

  public final Iterator iterator;
  public Object currentElement;
  public int currentCount;

  public RepeatingIterator(com.google.common.collect.UnmodifiableIterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    // Stays true while repeats remain, even after the source is exhausted.
    return currentCount > 0 || iterator.hasNext();
  }

  @Override
  public final Object next() {
    // An entry whose count is 0 or negative still yields its element once, because the decrement
    // follows loading.
    if (currentCount <= 0) {
      CountedEntry entry = (CountedEntry) iterator.next();
      currentElement = entry.a;
      currentCount = entry.a();
    }
    currentCount--;
    Object element = currentElement;
    // A null element throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }
}

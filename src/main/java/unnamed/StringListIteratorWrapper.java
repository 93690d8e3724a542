/*
 * A read-only ListIterator over Strings that forwards navigation and index queries to a delegate
 * iterator and casts each returned element to String. Every mutating call throws
 * UnsupportedOperationException. The delegate field is public and the constructor does not set it,
 * so a caller must assign it before the first call. Otherwise each forwarding method fails with a
 * NullPointerException. In every method, both mode branches behave the same.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator {

  public final int mode;
  /**
   * Must be assigned before use; the cursor position and the end-of-list checks belong entirely to
   * this iterator.
   */
  public ListIterator delegate;

  public StringListIteratorWrapper(int i) {
    this.mode = i;
  }

  @Override
  public final void add(Object obj) {
    switch (this.mode) {
      case 0:
      // The cast runs before the throw, so a non-String argument fails with ClassCastException
      // rather than UnsupportedOperationException; set behaves the same way.
      String str = (String) obj;
      throw new UnsupportedOperationException();
      default:
      String str2 = (String) obj;
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean hasNext() {
    switch (this.mode) {
      case 0:
      return this.delegate.hasNext();
      default:
      return this.delegate.hasNext();
    }
  }

  @Override
  public final boolean hasPrevious() {
    switch (this.mode) {
      case 0:
      return this.delegate.hasPrevious();
      default:
      return this.delegate.hasPrevious();
    }
  }

  @Override
  public final Object next() {
    switch (this.mode) {
      case 0:
      // A delegate element that is not a String makes this cast throw ClassCastException, even
      // though the declared return type is Object; previous() does the same.
      return (String) this.delegate.next();
      default:
      return (String) this.delegate.next();
    }
  }

  @Override
  public final int nextIndex() {
    switch (this.mode) {
      case 0:
      return this.delegate.nextIndex();
      default:
      return this.delegate.nextIndex();
    }
  }

  @Override
  public final Object previous() {
    switch (this.mode) {
      case 0:
      return (String) this.delegate.previous();
      default:
      return (String) this.delegate.previous();
    }
  }

  @Override
  public final int previousIndex() {
    switch (this.mode) {
      case 0:
      return this.delegate.previousIndex();
      default:
      return this.delegate.previousIndex();
    }
  }

  @Override
  public final void remove() {
    switch (this.mode) {
      case 0:
      throw new UnsupportedOperationException();
      default:
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void set(Object obj) {
    switch (this.mode) {
      case 0:
      String str = (String) obj;
      throw new UnsupportedOperationException();
      default:
      String str2 = (String) obj;
      throw new UnsupportedOperationException();
    }
  }
}

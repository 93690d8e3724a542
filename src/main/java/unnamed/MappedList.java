/*
 * Presents a list view over a source list that runs mapper on each element as it is read or
 * removed. Size, emptiness and iteration follow the source directly, and nothing is cached, so
 * each get calls mapper again. Removing by index or range changes the source itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
  public final List source;
  public final Mapper mapper;

  public MappedList(List list, Mapper mapper) {
    // A null source throws NullPointerException; mapper is not checked here.
    if (list != null) {
      this.source = list;
      this.mapper = mapper;
      return;
    }
    throw new NullPointerException();
  }

  @Override
  public final Object get(int i) {
    return this.mapper.apply(this.source.get(i));
  }

  @Override
  public final boolean isEmpty() {
    return this.source.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return listIterator();
  }

  @Override
  public final ListIterator listIterator(int i) {
    // Iteration wraps the source's own list iterator starting at i, so it walks the same positions
    // as the source.
    return new MappingListIterator(this, this.source.listIterator(i), 0);
  }

  @Override
  public final Object remove(int i) {
    // The element is removed from the source, and the mapped form of the removed element is
    // returned.
    return this.mapper.apply(this.source.remove(i));
  }

  @Override
  public final void removeRange(int i, int i2) {
    // AbstractList.clear calls removeRange over the whole list, so clearing this view empties the
    // source.
    this.source.subList(i, i2).clear();
  }

  @Override
  public final int size() {
    return this.source.size();
  }
}

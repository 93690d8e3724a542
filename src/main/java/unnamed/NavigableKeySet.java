/*
 * Presents the keys of a NavigableMap as a NavigableSet. Lookups such as ceiling, floor, higher
 * and lower delegate to the matching key methods of the map returned by b(). Every derived view
 * wraps the corresponding map view in a new NavigableKeySet that shares the owner d, so a view of
 * a view wraps the map's own nested view.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class NavigableKeySet extends h5 implements NavigableSet {
public final w39 d;

public NavigableKeySet(w39 owner, NavigableMap map) {
   super(owner, map);
   this.d = owner;
}

@Override
public final NavigableMap b() {
   return (NavigableMap)this.a;
}

@Override
public final Object ceiling(Object element) {
   return this.b().ceilingKey(element);
}

@Override
public final Iterator descendingIterator() {
   // Iterates a fresh descending view instead of reversing the ascending iterator.
   return this.descendingSet().iterator();
}

@Override
public final NavigableSet descendingSet() {
   NavigableMap map = this.b().descendingMap();
   return new NavigableKeySet(this.d, map);
}

@Override
public final Object floor(Object element) {
   return this.b().floorKey(element);
}

@Override
public final NavigableSet headSet(Object toElement, boolean inclusive) {
   NavigableMap map = this.b().headMap(toElement, inclusive);
   return new NavigableKeySet(this.d, map);
}

@Override
public final Object higher(Object element) {
   return this.b().higherKey(element);
}

@Override
public final Object lower(Object element) {
   return this.b().lowerKey(element);
}

@Override
public final Object pollFirst() {
   // Removes through the iterator rather than through the map, and returns null on an empty set;
   // pollLast does the same from the descending end.
   Iterator iterator = this.iterator();
   if (iterator.hasNext()) {
      Object first = iterator.next();
      iterator.remove();
      return first;
   }

   return null;
}

@Override
public final Object pollLast() {
   Iterator iterator = this.descendingIterator();
   if (iterator.hasNext()) {
      Object last = iterator.next();
      iterator.remove();
      return last;
   }

   return null;
}

@Override
public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
   NavigableMap map = this.b().subMap(fromElement, fromInclusive, toElement, toInclusive);
   return new NavigableKeySet(this.d, map);
}

@Override
public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
   NavigableMap map = this.b().tailMap(fromElement, inclusive);
   return new NavigableKeySet(this.d, map);
}

@Override
public final SortedSet headSet(Object toElement) {
   // The SortedSet overloads fix the bounds: headSet excludes its end, subSet includes its start
   // and excludes its end, and tailSet includes its start.
   return this.headSet(toElement, false);
}

@Override
public final SortedSet subSet(Object fromElement, Object toElement) {
   return this.subSet(fromElement, true, toElement, false);
}

@Override
public final SortedSet tailSet(Object fromElement) {
   return this.tailSet(fromElement, true);
}
}

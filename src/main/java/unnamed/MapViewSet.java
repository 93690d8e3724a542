/*
 * Presents the entries of one of three map types as a Set, switching on kind in every method.
 * Kinds 1 and 2 write through to the backing map by key, and an entry is a member only when both
 * its key and its value match. Any other kind leaves add, clear, contains and remove to
 * AbstractSet, which builds them on the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// kind 0 views a LinkedEntryMap, 1 a ComparableEntryMap, anything else a ComparableKeyMap
public class MapViewSet extends AbstractSet {
   public final int kind;
   public final Map backingMap;

   public MapViewSet(int kind, Map backingMap) {
      this.kind = kind;
      this.backingMap = backingMap;
   }

   @Override
   public boolean add(Object o) {
      boolean added = false;
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)o;
         // An entry whose key and value are already present is not added again, and add returns
         // false. A key that is present with a different value fails contains, so putEntry is
         // still called for it.
         if(!this.contains(entry)) {
            ((ComparableEntryMap)this.backingMap).putEntry((Comparable)entry.getKey(), entry.getValue());
            added = true;
         }

         return added;
      }
      case 2: {
         Map.Entry entry = (Map.Entry)o;
         if(!this.contains(entry)) {
            ((ComparableKeyMap)this.backingMap).putEntry((Comparable)entry.getKey(), entry.getValue());
            added = true;
         }

         return added;
      }
      default:
         // For any kind other than 1 or 2, the inherited AbstractCollection.add throws
         // UnsupportedOperationException.
         return super.add(o);
      }
   }

   @Override
   public void clear() {
      switch(this.kind) {
      case 1:
         ((ComparableEntryMap)this.backingMap).clear();
         return;
      case 2:
         ((ComparableKeyMap)this.backingMap).clear();
         return;
      default:
         // The inherited clear removes entries one at a time through the iterator's remove.
         super.clear();
      }
   }

   @Override
   public boolean contains(Object o) {
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)o;
         Object stored = ((ComparableEntryMap)this.backingMap).get(entry.getKey());
         Object value = entry.getValue();
         // Null-safe value match: a key mapped to null matches an entry with a null value, while
         // an absent key matches nothing.
         return stored == null ? value == null && this.backingMap.containsKey(entry.getKey()) : stored == value || stored.equals(value);
      }
      case 2: {
         Map.Entry entry = (Map.Entry)o;
         Object stored = ((ComparableKeyMap)this.backingMap).get(entry.getKey());
         Object value = entry.getValue();
         return stored == null ? value == null && this.backingMap.containsKey(entry.getKey()) : stored == value || stored.equals(value);
      }
      default:
         return super.contains(o);
      }
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
      case 0:
         return new MapEntryIterator((LinkedEntryMap)this.backingMap);
      case 1:
         return new MapIterator((ComparableEntryMap)this.backingMap, 0);
      default:
         return new MapIterator((ComparableKeyMap)this.backingMap, 1);
      }
   }

   @Override
   public boolean remove(Object o) {
      boolean removed = false;
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)o;
         // Removal needs both key and value to match. An entry whose key is present with another
         // value leaves the map unchanged, and remove returns false.
         if(this.contains(entry)) {
            ((ComparableEntryMap)this.backingMap).remove(entry.getKey());
            removed = true;
         }

         return removed;
      }
      case 2: {
         Map.Entry entry = (Map.Entry)o;
         if(this.contains(entry)) {
            ((ComparableKeyMap)this.backingMap).remove(entry.getKey());
            removed = true;
         }

         return removed;
      }
      default:
         return super.remove(o);
      }
   }

   @Override
   public final int size() {
      switch(this.kind) {
      case 0:
         return ((LinkedEntryMap)this.backingMap).count;
      case 1:
         return ((ComparableEntryMap)this.backingMap).size();
      default:
         return ((ComparableKeyMap)this.backingMap).size();
      }
   }
}
